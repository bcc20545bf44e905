/*
 * Shows the photos of a search as a list. onCreate backs a ListView with rows and starts one
 * search task, whose result comes back through onComplete. onComplete adds each photo's id as a
 * row and starts a size task for each photo, passing that row's index. The shared receiver then
 * overwrites the row with the small image source and refreshes the list. Back opens a dialog whose
 * yes button closes the activity.
 */
package com.rennolia.wallpaper.bird.hd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rennolia.wallpaper.bird.hd.dialogs.DialogInfo;
import com.rennolia.wallpaper.bird.hd.flicker.FlickerImages;
import com.rennolia.wallpaper.bird.hd.flicker.GetFlickerImagesTask;
import com.rennolia.wallpaper.bird.hd.flicker.sizes.GetImageSizeTask;
import com.rennolia.wallpaper.bird.hd.flicker.sizes.ImageInfoContainer;
import com.rennolia.wallpaper.bird.hd.flicker.sizes.ImageSizes;
import com.rennolia.wallpaper.bird.hd.interfaces.OnReceiveImageSizes;
import com.rennolia.wallpaper.bird.hd.interfaces.OnTaskComplete;

import java.util.ArrayList;

/**
 * Lists one row per photo of the first search page: its id, replaced by its small image URL once
 * the photo's sizes arrive.
 */
public class MainActivity extends Activity implements OnTaskComplete {

	/**
	 * The adapter's backing list: adapter.add appends here, but rows.set edits it without the
	 * adapter knowing, hence the notifyDataSetChanged after it.
	 */
	private ArrayList<String> rows = new ArrayList<>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
		list.setAdapter(adapter);
		setContentView(list);
		// Asks for 40 photos per page, first page.
		new GetFlickerImagesTask(this, this, 40, 1).execute();
	}

	@Override
	public void onComplete(FlickerImages result) {
		// The list is null when the search failed before "photos" was read.
		if (result.getImagesList() == null) {
			return;
		}
		OnReceiveImageSizes receiver = new OnReceiveImageSizes() {
			@Override
			public void onImageSizeReceive(ImageInfoContainer sizes, int position) {
				if (sizes.getImageinfoList() != null) {
					rows.set(position, ImageSizes.getSmallImage(sizes.getImageinfoList()));
					adapter.notifyDataSetChanged();
				}
			}
		};
		for (int i = 0; i < result.getImagesList().size(); i++) {
			String id = result.getImagesList().get(i).getId();
			// The row must exist before its task reports, since rows.set(i, ...) fails on a
			// shorter list.
			adapter.add(id);
			new GetImageSizeTask(i, receiver, id).execute();
		}
	}

	@Override
	public void onBackPressed() {
		final DialogInfo dialog = new DialogInfo(this);
		dialog.getText().setText(R.string.exit_message);
		dialog.getButtonYes().setOnClickListener(v -> {
			dialog.dismiss();
			finish();
		});
		dialog.show();
	}
}
