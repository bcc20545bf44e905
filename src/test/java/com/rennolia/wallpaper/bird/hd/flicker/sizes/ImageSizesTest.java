/*
 * Checks which source each ImageSizes picker takes from a list of labeled sizes, with no Android
 * host needed.
 */
package com.rennolia.wallpaper.bird.hd.flicker.sizes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.junit.Test;

public class ImageSizesTest {

	/** One size per label, whose source is "src " and the label. */
	private static ArrayList<ImageInfo> sizes(String... labels) {
		ArrayList<ImageInfo> list = new ArrayList<>();
		for (String label : labels) {
			ImageInfo size = new ImageInfo();
			size.setLabel(label);
			size.setSource("src " + label);
			list.add(size);
		}
		return list;
	}

	@Test
	public void smallAndMediumTakeTheFirstMatchInListOrder() {
		// Thumbnail counts as small and comes before Small, and "Medium 800" counts as medium
		// ahead of the later "Medium": the first match in list order wins.
		ArrayList<ImageInfo> list = sizes("Original", "Medium 800", "Thumbnail", "Small", "Medium");
		assertEquals("src Thumbnail", ImageSizes.getSmallImage(list));
		assertEquals("src Medium 800", ImageSizes.getMediumImage(list));
	}

	@Test
	public void largePrefersOriginalThenTheLargestLargeIgnoringCase() {
		// Original wins even when it is last and in capitals; without it, "Large 2048" beats
		// "Large 1600", which beats a bare "Large".
		assertEquals("src ORIGINAL", ImageSizes.getLargeImage(sizes("Large", "Large 2048", "ORIGINAL")));
		assertEquals("src large 2048", ImageSizes.getLargeImage(sizes("Large 1600", "large 2048")));
		assertEquals("src Large 1600", ImageSizes.getLargeImage(sizes("Large", "Large 1600", "Medium")));
		assertEquals("src Large", ImageSizes.getLargeImage(sizes("Medium", "Large")));
	}

	@Test
	public void eachGivesNullWhenNoLabelMatches() {
		// No match gives null, not another size.
		assertNull(ImageSizes.getSmallImage(sizes("Medium", "Original")));
		assertNull(ImageSizes.getMediumImage(sizes("Small", "Large")));
		assertNull(ImageSizes.getLargeImage(sizes("Small", "Medium 800")));
	}
}
