/*
 * Checks the query each task sends to FlickrServer and how each task parses the reply, including
 * stat "fail" replies. Callbacks save the last result into fields, and each helper runs one task
 * and waits with Launch.settle before the asserts read those fields.
 */
package com.rennolia.wallpaper.bird.hd.flicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rennolia.wallpaper.bird.hd.FlickrServer;
import com.rennolia.wallpaper.bird.hd.Launch;
import com.rennolia.wallpaper.bird.hd.flicker.sizes.GetImageSizeTask;
import com.rennolia.wallpaper.bird.hd.flicker.sizes.ImageInfo;
import com.rennolia.wallpaper.bird.hd.flicker.sizes.ImageInfoContainer;
import com.rennolia.wallpaper.bird.hd.interfaces.OnReceiveImageSizes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlickerTasksTest {

	private FlickerImages images;
	private ImageInfoContainer sizes;
	private int position;

	private final OnReceiveImageSizes receiver = new OnReceiveImageSizes() {
		@Override
		public void onImageSizeReceive(ImageInfoContainer result, int position) {
			sizes = result;
			// Qualified because the parameter hides the field.
			FlickerTasksTest.this.position = position;
		}
	};

	private void search() throws InterruptedException {
		// The arguments 40 and 2 show up at the query's end as per_page=40&page=2.
		new GetFlickerImagesTask(RuntimeEnvironment.getApplication(), result -> images = result, 40, 2).execute();
		Launch.settle();
	}

	private void getSizes() throws InterruptedException {
		// Position 7 means nothing to the task; it must come back unchanged to the receiver, while
		// "42" is sent as photo_id.
		new GetImageSizeTask(7, receiver, "42").execute();
		Launch.settle();
	}

	@Test
	public void searchAsksForAPageOfBirdsAndReadsTheWrappedReply() throws Exception {
		// farm is a JSON number here, yet getFarm gives the text "1", as the joined string below
		// shows.
		FlickrServer.answer = query -> "jsonFlickrApi({\"photos\":{\"page\":2,\"pages\":5,\"photo\":["
				+ "{\"id\":\"11\",\"owner\":\"o1\",\"secret\":\"s1\",\"server\":\"v1\",\"farm\":1},"
				+ "{\"id\":\"12\",\"owner\":\"o2\",\"secret\":\"s2\",\"server\":\"v2\",\"farm\":2}]},\"stat\":\"ok\"})";
		search();
		assertTrue(FlickrServer.query.matches(
				".*method=flickr.photos.search.*&text=bird&.*&per_page=40&page=2"));
		// The search asks for the wrapped jsonFlickrApi(...) reply, while the sizes request ends
		// with nojsoncallback=1 for bare JSON.
		assertFalse(FlickrServer.query.contains("nojsoncallback"));
		assertEquals(Boolean.TRUE, images.getStats());
		assertEquals(2, images.getPageNo());
		assertEquals(5, images.getTotalPages());
		StringBuilder photos = new StringBuilder();
		for (FlickerData photo : images.getImagesList()) {
			photos.append(String.join(" ", photo.getId(), photo.getOwner(), photo.getSecret(),
					photo.getServer(), photo.getFarm(), ";"));
		}
		// Each photo joins to "id owner secret server farm ;", for example "11 o1 s1 v1 1 ;".
		assertEquals("11 o1 s1 v1 1 ;12 o2 s2 v2 2 ;", photos.toString());
	}

	@Test
	public void getSizesAsksForBareJsonAndHandsBackThePosition() throws Exception {
		// Widths and heights are JSON numbers, read back as "75" and "800".
		FlickrServer.answer = query -> "{\"sizes\":{\"size\":["
				+ "{\"label\":\"Square\",\"width\":75,\"height\":75,\"source\":\"q.jpg\"},"
				+ "{\"label\":\"Original\",\"width\":800,\"height\":600,\"source\":\"o.jpg\"}]},\"stat\":\"ok\"}";
		getSizes();
		assertTrue(FlickrServer.query.contains("&photo_id=42&"));
		assertTrue(FlickrServer.query.endsWith("&nojsoncallback=1"));
		assertEquals(7, position);
		assertEquals(Boolean.TRUE, sizes.getStats());
		StringBuilder found = new StringBuilder();
		for (ImageInfo size : sizes.getImageinfoList()) {
			found.append(String.join(" ", size.getLabel(), size.getWidth(), size.getHeight(),
					size.getSource(), ";"));
		}
		assertEquals("Square 75 75 q.jpg ;Original 800 600 o.jpg ;", found.toString());
	}

	@Test
	public void failRepliesGiveFalseStatsAndNoList() throws Exception {
		// A fail reply has no photos, so stats turns FALSE and the list stays null, which is the
		// case MainActivity's null check handles.
		FlickrServer.answer = query -> "jsonFlickrApi({\"stat\":\"fail\",\"code\":100,\"message\":\"Invalid API Key\"})";
		search();
		assertEquals(Boolean.FALSE, images.getStats());
		assertNull(images.getImagesList());

		// The same holds for sizes, with a bare reply.
		FlickrServer.answer = query -> "{\"stat\":\"fail\",\"code\":1,\"message\":\"Photo not found\"}";
		getSizes();
		assertEquals(Boolean.FALSE, sizes.getStats());
		assertNull(sizes.getImageinfoList());
	}
}
