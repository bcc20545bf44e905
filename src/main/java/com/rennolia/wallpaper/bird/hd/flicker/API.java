/*
 * Builds the Flickr REST request URLs as plain strings: a paged photo search by text, and a size
 * listing for one photo id. Both start from a base URL that the flickr.url system property can
 * replace.
 */
package com.rennolia.wallpaper.bird.hd.flicker;

public class API {

	private static final String API_KEY = "&api_key=YOUR_FLICKR_API_KEY";
	private static final String METHOD_PHOTOS = "&method=flickr.photos.search";
	private static final String METHOD_SIZES = "&method=flickr.photos.getSizes";
	private static final String FORMAT = "&format=json";
	private static final String CALL_BACK = "&nojsoncallback=1";
	/**
	 * Read once when the class loads. The default ends in "?", so each "&"-prefixed parameter
	 * below can be appended directly.
	 */
	private static final String BASE_URL = System.getProperty("flickr.url", "https://api.flickr.com/services/rest/?");
	private static final String SEARCH_TEXT = "&text=";
	private static final String PHOTO_ID = "&photo_id=";
	private static final String PER_PAGE = "&per_page=";
	private static final String PAGE_NO = "&page=";

	/**
	 * Example: ("bird", 2, 40) gives the base URL, then the search method and key, then
	 * "&text=bird&format=json&per_page=40&page=2". No nojsoncallback parameter is added, so the
	 * reply comes wrapped in jsonFlickrApi(...). A null text is appended as "null".
	 */
	public static String getFlickerAPI(String gallary, int pageNo, int perPage) {
		return BASE_URL.concat(METHOD_PHOTOS).concat(API_KEY)
				.concat(SEARCH_TEXT).concat(String.valueOf(gallary)).concat(FORMAT)
				.concat(PER_PAGE).concat(String.valueOf(perPage)).concat(PAGE_NO).concat(String.valueOf(pageNo));
	}

	/**
	 * Adds nojsoncallback=1, so the sizes reply is bare JSON that can be parsed without
	 * unwrapping.
	 */
	public static String getSizeAPI(String photo_id) {
		return BASE_URL.concat(METHOD_SIZES).concat(API_KEY)
				.concat(PHOTO_ID).concat(String.valueOf(photo_id)).concat(FORMAT)
				.concat(CALL_BACK);
	}
}
