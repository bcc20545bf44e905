/*
 * Runs MainActivity against FlickrServer's canned replies and checks its rows and exit dialog,
 * then checks DialogInfo on a plain Activity.
 */
package com.rennolia.wallpaper.bird.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.rennolia.wallpaper.bird.hd.dialogs.DialogInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listsEachPhotoBySmallImageAndBackAsksBeforeLeaving() throws Exception {
		// Size replies list Medium before Small and name the source after photo_id, so photo_id=21
		// gives "21_s.jpg", and a row reads that value only if the Small entry was picked; search
		// replies come wrapped in jsonFlickrApi(...).
		FlickrServer.answer = query -> query.contains("getSizes")
				? "{\"sizes\":{\"size\":[{\"label\":\"Medium\",\"source\":\"m.jpg\"},{\"label\":\"Small\",\"source\":\""
						+ query.replaceAll(".*photo_id=(\\w+).*", "$1") + "_s.jpg\"}]},\"stat\":\"ok\"}"
				: "jsonFlickrApi({\"photos\":{\"photo\":[{\"id\":\"21\"},{\"id\":\"22\"}]},\"stat\":\"ok\"})";
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits for the search and both size tasks, else the rows may still be ids.
		Launch.settle();
		assertEquals(Arrays.asList("21_s.jpg", "22_s.jpg"), Launch.rows(activity));

		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_yes).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dialogShowsTextAndYesAndNoDismissesIt() {
		// A bare Activity is enough to host DialogInfo.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DialogInfo dialog = new DialogInfo(activity);
		dialog.show();
		assertTrue(dialog.getText().isShown());
		Button yes = dialog.findViewById(R.id.btn_yes);
		assertTrue(yes.isShown());
		assertEquals("Yes", yes.getText().toString());
		// No dismisses the dialog.
		dialog.findViewById(R.id.btn_no).performClick();
		assertFalse(dialog.isShowing());
	}
}
