package com.rennolia.wallpaper.bird.hd.flicker.sizes;

/**
 * One size of a photo; a field stays null when the reply had no value for it.
 */
public class ImageInfo {

	private String height;
	private String label;
	private String source;
	private String width;

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

}
