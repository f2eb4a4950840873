package unnamed;

import android.content.Context;
import android.util.Log;

/** The app's requests to its server: each builds its URL, sends it and reads the reply's model. */
public final class ApiRequest {
	private ApiRequest() {
	}

	/** Sends a request for the path with the query (each parameter led by '&') and the common parameters. */
	public static ResponseNode get(Context context, String path, String query) throws Exception {
		return HttpClient.request(context, url(context, path, query), 0, true, false);
	}

	/** The URL of the path on the server with the query and the common parameters. */
	public static String url(Context context, String path, String query) {
		return ApiUrls.getBaseUrl(context, "") + path + "." + ApiUrls.pageExtension + "?" + query + ApiUrls.getCommonParams(context);
	}

	/**
	 * The URL of an image: a path of the server gets the base URL, and a width and height above 0
	 * ask the server for that size.
	 */
	public static String buildImageUrl(Context context, String imageUrl, int width, int height) {
		if (imageUrl == null || imageUrl.equals(""))
			return "";
		String url = imageUrl.startsWith("/") ? ApiUrls.getBaseUrl(context, imageUrl) : imageUrl;
		if (width > 0 && height > 0)
			url += (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
		return url;
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	// core

	// components

	// lists
	/**
	 * A page of the action's list, the query added; imageSize asks for images of that size (0:
	 * the server's), refresh skips what the server holds ready.
	 */
	public static ListData loadList(Context context, ActionItem item, String query, int page, int imageSize, boolean refresh) throws Exception {
		return new ListData(get(context, "/list/GetList", "&zid=" + item.zid + "&actionid=" + item.actionId + "&sourceid=" + java.net.URLEncoder.encode(item.sourceId, "UTF-8")
				+ "&param=" + java.net.URLEncoder.encode(item.actionParam, "UTF-8") + query + "&page=" + page + "&imgsize=" + imageSize + (refresh ? "&refresh=1" : "")));
	}

	/** Page 1 of the list of the screen's action, loaded afresh. */
	public static ListData reloadList(Context context) throws Exception {
		return loadList(context, ((cn.zhui.client2669515.BaseActivity) context).actionItem, "", 1, 0, true);
	}

	// map

	// content

	// pages

	// account

	// shopitem

	// order

	// address

}
