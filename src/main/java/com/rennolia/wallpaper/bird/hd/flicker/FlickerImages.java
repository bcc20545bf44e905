package com.rennolia.wallpaper.bird.hd.flicker;

import java.util.ArrayList;

/**
 * stats is null when the reply had no "stat", and imagesList is null when it had no "photos".
 */
public class FlickerImages {

	private ArrayList<FlickerData> imagesList;
	private Boolean stats;
	private int pageNo;
	private int totalPages;

	public ArrayList<FlickerData> getImagesList() {
		return imagesList;
	}

	public void setImagesList(ArrayList<FlickerData> imagesList) {
		this.imagesList = imagesList;
	}

	public Boolean getStats() {
		return stats;
	}

	public void setStats(Boolean stats) {
		this.stats = stats;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

}
