/*
 * Fetches one page of Flickr search results on a background thread and hands them to an
 * OnTaskComplete callback on the UI thread. doInBackground builds the search URL through
 * API.getFlickerAPI and reads the whole reply. It then strips the JSONP wrapper and copies the
 * status, page counts and each photo's fields into a FlickerImages object. A failure leaves that
 * object partly filled rather than throwing, so the callback must cope with missing fields.
 */
package com.rennolia.wallpaper.bird.hd.flicker;

import android.content.Context;
import android.os.AsyncTask;

import com.rennolia.wallpaper.bird.hd.flicker.sizes.ImageInfo;
import com.rennolia.wallpaper.bird.hd.flicker.sizes.ImageInfoContainer;
import com.rennolia.wallpaper.bird.hd.interfaces.OnTaskComplete;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetFlickerImagesTask extends AsyncTask<Void, Void, FlickerImages> {

	private Context context;
	private int imagesToLoad = 40;
	private int pageNo =1;

	private OnTaskComplete onTaskComplete;

	/**
	 * imagesToLoad becomes the per_page parameter and pageNo the page parameter of the search; no
	 * range check is made here.
	 */
	public GetFlickerImagesTask(Context context,
			OnTaskComplete onTaskComplete, int imagesToLoad, int pageNo) {
		super();
		this.pageNo  = pageNo;
		this.imagesToLoad = imagesToLoad;
		this.context = context;
		this.onTaskComplete = onTaskComplete;
	}

	@Override
	protected FlickerImages doInBackground(Void... params) {

		// The search text is fixed, so every task queries the same term and only the paging
		// differs.
		String postUrl = API.getFlickerAPI("bird",pageNo,imagesToLoad);
		FlickerImages flicker = new FlickerImages();
		HttpClient httpclient = new DefaultHttpClient();
		try {
			// All parameters travel in the URL query; the POST carries no body.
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

			// Strip the JSONP wrapper "jsonFlickrApi(...)"
			String result = s.toString();
			result = result.replace("jsonFlickrApi(", "");
			// Removes the trailing ")", so jsonFlickrApi({"stat":"ok"}) becomes {"stat":"ok"}. An
			// empty reply makes this substring(0, -1), which throws and is absorbed by the catch
			// below.
			result = result.substring(0, result.length() - 1);

			JSONObject jsonResponse = new JSONObject(result);
			String stat = "";
			// Stats stay unset when the reply has no "stat" key. Any value other than "ok",
			// compared ignoring case, is recorded as false.
			if (jsonResponse.has("stat")) {
				stat = jsonResponse.getString("stat");
				if (stat.equalsIgnoreCase("ok")) {
					flicker.setStats(true);
				} else {
					flicker.setStats(false);
				}
			}

			ArrayList<FlickerData> imagesList = new ArrayList<>();

			// Page and page count are stored before the photo array is read. If "photo" is
			// missing, the result still carries them but has no image list.
			if (jsonResponse.has("photos")) {
				JSONObject jobj = jsonResponse.getJSONObject("photos");
				if (jobj.has("page")) {
					flicker.setPageNo(jobj.getInt("page"));
				}

				if (jobj.has("pages")) {
					flicker.setTotalPages(jobj.getInt("pages"));
				}

				JSONArray jsonArray = jobj.getJSONArray("photo");
				for (int i = 0; i < jsonArray.length(); i++) {
					FlickerData image = new FlickerData();
					JSONObject jsonObj = jsonArray.getJSONObject(i);

					// Each field is copied only when present and not JSON null; the entry is added
					// to the list either way.
					if (jsonObj.has("owner") && !jsonObj.isNull("owner")) {
						image.setOwner(jsonObj.getString("owner"));
					}
					if (jsonObj.has("id") && !jsonObj.isNull("id")) {
						image.setId(jsonObj.getString("id"));
					}
					if (jsonObj.has("server") && !jsonObj.isNull("server")) {
						image.setServer(jsonObj.getString("server"));
					}

					if (jsonObj.has("secret") && !jsonObj.isNull("secret")) {
						image.setSecret(jsonObj.getString("secret"));
					}

					if (jsonObj.has("farm") && !jsonObj.isNull("farm")) {
						image.setFarm(jsonObj.getString("farm"));
					}

					imagesList.add(image);
				}
				// The list is attached only after the loop finishes, so a failure on any one entry
				// drops the whole page's images.
				flicker.setImagesList(imagesList);
			}
		} catch (Exception e) {
			// Failures return whatever was parsed so far
		} finally {
			// Closes the connection, and with it the reply's stream, also after a failure.
			httpclient.getConnectionManager().shutdown();
		}
		return flicker;
	}
	
	private ImageInfoContainer getImageSize(String photo_id)
	{
		String postUrl = API.getSizeAPI(photo_id);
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

			String result = s.toString();

			JSONObject jsonResponse = new JSONObject(result);
			String stat = "";
			
			ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
			if (jsonResponse.has("stat")) {
				stat = jsonResponse.getString("stat");
				if (stat.equalsIgnoreCase("ok")) {
					imageInfoContainer.setStats(true);
				} else {
					imageInfoContainer.setStats(false);
				}
			}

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
	protected void onPostExecute(FlickerImages result) {
		super.onPostExecute(result);
		// Runs on the UI thread. doInBackground returns the object it created even after a
		// failure, so the callback gets a filled or partial result.
		onTaskComplete.onComplete(result);
	}
}
