/*
 * Holds one sizes reply: the parsed ImageInfo entries and whether the reply said ok. Both stay
 * null until a task sets them.
 */
package com.rennolia.wallpaper.bird.hd.flicker.sizes;

import java.util.ArrayList;

public class ImageInfoContainer {
	
	private ArrayList<ImageInfo> imageinfoList;
	private Boolean stats;

	public ArrayList<ImageInfo> getImageinfoList() {
		return imageinfoList;
	}
	
	public void setImageinfoList(ArrayList<ImageInfo> imageinfoList) {
		this.imageinfoList = imageinfoList;
	}
	
	public Boolean getStats() {
		return stats;
	}
	
	public void setStats(Boolean stats) {
		this.stats = stats;
	}
	
}
