/*
 * Picks an image URL of a wanted size class from a photo's size entries by matching their labels.
 * It returns null when no label matches.
 */
package com.rennolia.wallpaper.bird.hd.flicker.sizes;

import java.util.ArrayList;

public class ImageSizes {

	private static final String Thumbnail = "Thumbnail";
	private static final String Medium = "Medium";
	private static final String Medium_640 = "Medium 640";
	private static final String Medium_800 = "Medium 800";
	private static final String Small = "Small";
	private static final String Small_320 = "Small 320";
	private static final String Large = "Large";
	private static final String Large_Square = "Large Square";
	private static final String Large_1600 = "Large 1600";
	private static final String Large_2048 = "Large 2048";
	private static final String Square = "Square";
	private static final String Original = "Original";

	/**
	 * Returns the first entry in list order whose label is any small label, not the smallest one;
	 * [Large Square, Small] yields the Large Square source. Matching is case-sensitive, and a null
	 * label throws from the switch.
	 */
	public static String getSmallImage(ArrayList<ImageInfo> imageInfoList) {

		for (int i = 0; i < imageInfoList.size(); i++) {
			
			switch (imageInfoList.get(i).getLabel()) {
			case Small:
				return imageInfoList.get(i).getSource();

			case Small_320:
				return imageInfoList.get(i).getSource();

			case Square:
				return imageInfoList.get(i).getSource();

			case Thumbnail:
				return imageInfoList.get(i).getSource();

			case Large_Square:
				return imageInfoList.get(i).getSource();
			}
		}
		return null;
	}
	/**
	 * Same first-match-in-list-order rule, across the three medium labels; an empty list returns
	 * null.
	 */
	public static String getMediumImage(ArrayList<ImageInfo> imageInfoList) {

		for (int i = 0; i < imageInfoList.size(); i++) {
			
			switch (imageInfoList.get(i).getLabel()) {
			case Medium:
				return imageInfoList.get(i).getSource();

			case Medium_640:
				return imageInfoList.get(i).getSource();

			case Medium_800:
				return imageInfoList.get(i).getSource();
			}
		}
		return null;
	}
	/**
	 * Unlike the other two methods, this ranks by preference, using one pass per label: Original,
	 * then Large 2048, Large 1600, then Large, each compared ignoring case. [Large, Original]
	 * yields the Original source, and an empty list returns null.
	 */
	public static String getLargeImage(ArrayList<ImageInfo> imageInfoList) {

		for (int i = 0; i < imageInfoList.size(); i++) {
			
			if (imageInfoList.get(i).getLabel().equalsIgnoreCase(Original)) {
				return imageInfoList.get(i).getSource();
			}
		}
		
		for (int i = 0; i < imageInfoList.size(); i++) {
			
			if (imageInfoList.get(i).getLabel().equalsIgnoreCase(Large_2048)) {
				return imageInfoList.get(i).getSource();
			}
		}
		
		for (int i = 0; i < imageInfoList.size(); i++) {
			
			if (imageInfoList.get(i).getLabel().equalsIgnoreCase(Large_1600)) {
				return imageInfoList.get(i).getSource();
			}
		}
		
		for (int i = 0; i < imageInfoList.size(); i++) {
			
			if (imageInfoList.get(i).getLabel().equalsIgnoreCase(Large)) {
				return imageInfoList.get(i).getSource();
			}
		}
		
		return null;
	}
	
}
