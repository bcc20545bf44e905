package com.rennolia.wallpaper.bird.hd;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as Android's host: builds MainActivity, lets its tasks finish
 * and prints the rows that its list shows, one a line. Kept out of the normal test run; the README
 * runs it with -Dtest=Launch and flickr.url.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		for (String row : rows(activity)) {
			System.out.println(row);
		}
	}

	/**
	 * Waits until no AsyncTask runs or waits and the main looper has delivered every result.
	 */
	public static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		do {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		} while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
				|| !shadowOf(Looper.getMainLooper()).isIdle());
	}

	/**
	 * The rows that MainActivity's list shows, in order.
	 */
	public static List<String> rows(MainActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		ListAdapter adapter = ((ListView) content.getChildAt(0)).getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add((String) adapter.getItem(i));
		}
		return rows;
	}
}
