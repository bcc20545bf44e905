/*
 * Fetches the list of available sizes for one Flickr photo in the background. It passes that list,
 * together with the caller's position, to OnReceiveImageSizes on the UI thread. doInBackground
 * requests API.getSizeAPI and parses the bare JSON reply into ImageInfo entries inside an
 * ImageInfoContainer. Failures are swallowed, so the container may come back partly filled.
 */
package com.rennolia.wallpaper.bird.hd.flicker.sizes;

import android.os.AsyncTask;

import com.rennolia.wallpaper.bird.hd.flicker.API;
import com.rennolia.wallpaper.bird.hd.interfaces.OnReceiveImageSizes;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetImageSizeTask extends
		AsyncTask<Void, Void, ImageInfoContainer> {

	private String photoID;
	private OnReceiveImageSizes onReceiveImageSizes;
	/**
	 * Carried unchanged from the constructor to the callback so the receiver can tell which image
	 * the sizes belong to.
	 */
	private int position;

	/**
	 * imgNo is stored as the position; photo_id selects the photo whose sizes are requested.
	 */
	public GetImageSizeTask(int imgNo,OnReceiveImageSizes onReceiveImageSizes,
			String photo_id) {
		super();
		this.photoID = photo_id;
		this.onReceiveImageSizes = onReceiveImageSizes;
		this.position = imgNo;
	}

	@Override
	protected ImageInfoContainer doInBackground(Void... params) {

		String postUrl = API.getSizeAPI(photoID);
		ImageInfoContainer imageInfoContainer = new ImageInfoContainer();
		HttpClient httpclient = new DefaultHttpClient();
		try {
			HttpPost httppost = new HttpPost(postUrl);

			HttpResponse response = httpclient.execute(httppost);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent(), "UTF-8"));
			StringBuilder s = new StringBuilder();
			while (true) {
				String sResponse = reader.readLine();
				if (sResponse == null) {
					break;
				} else {
					s.append(sResponse);
				}
			}

			// No unwrapping is needed here, unlike the search task, because the size URL asks for
			// nojsoncallback=1.
			String result = s.toString();

			JSONObject jsonResponse = new JSONObject(result);
			String stat = "";

			ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
			// Stats remain null when the reply lacks "stat". Any value other than "ok", in any
			// case, gives false.
			if (jsonResponse.has("stat")) {
				stat = jsonResponse.getString("stat");
				if (stat.equalsIgnoreCase("ok")) {
					imageInfoContainer.setStats(true);
				} else {
					imageInfoContainer.setStats(false);
				}
			}

			// The list is set only if "sizes" exists and the whole "size" array parses. Otherwise
			// getImageinfoList returns null.
			if (jsonResponse.has("sizes")) {
				JSONObject jobj = jsonResponse.getJSONObject("sizes");
				JSONArray jsonArray = jobj.getJSONArray("size");
				for (int i = 0; i < jsonArray.length(); i++) {
					ImageInfo image = new ImageInfo();
					JSONObject jsonObj = jsonArray.getJSONObject(i);

					if (jsonObj.has("height") && !jsonObj.isNull("height")) {
						image.setHeight(jsonObj.getString("height"));
					}
					if (jsonObj.has("label") && !jsonObj.isNull("label")) {
						image.setLabel(jsonObj.getString("label"));
					}
					if (jsonObj.has("source") && !jsonObj.isNull("source")) {
						image.setSource(jsonObj.getString("source"));
					}

					if (jsonObj.has("width") && !jsonObj.isNull("width")) {
						image.setWidth(jsonObj.getString("width"));
					}

					imageInfoList.add(image);
				}
				imageInfoContainer.setImageinfoList(imageInfoList);
			}
		} catch (Exception e) {
			// Failures return whatever was parsed so far
		} finally {
			// Closes the connection, and with it the reply's stream, also after a failure.
			httpclient.getConnectionManager().shutdown();
		}
		return imageInfoContainer;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(ImageInfoContainer result) {
		super.onPostExecute(result);
		// Delivers the container, filled or partial, along with the position given at
		// construction.
		onReceiveImageSizes.onImageSizeReceive(result,position);
	}
}
