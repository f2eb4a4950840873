/*
 * Builds one list page from a server reply: reads the status, copies the pageInfo numbers, and
 * turns the entries and images arrays into ListEntry and GalleryImageItem objects.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of a list as the server gives it: the status, the page index and count, a notice, the
 * entries (ListEntry), the gallery images (GalleryImageItem) and the categories (ActionItem).
 */
public class ListData implements Serializable {
	public ResponseStatus status;
	/**
	 * Index and total start at 0 and stay so when the reply has no pageInfo.
	 */
	public PageInfo pageInfo = new PageInfo();
	public String notice;
	public ArrayList entries = new ArrayList();
	public ArrayList images = new ArrayList();
	public ArrayList categories;

	public ListData(ResponseNode reply) {
		status = reply.getStatus();
		JSONObject page = reply.optJSONObject("pageInfo");
		if (page != null) {
			pageInfo.index = page.optInt("index");
			pageInfo.total = page.optInt("total");
		}
		notice = reply.optString("notice");
		JSONArray array = reply.optJSONArray("entries");
		// The null check in the loop condition turns a missing array into an empty list.
		for (int i = 0; array != null && i < array.length(); i++)
			entries.add(new ListEntry(array.optJSONObject(i)));
		array = reply.optJSONArray("images");
		for (int i = 0; array != null && i < array.length(); i++)
			images.add(new GalleryImageItem(array.optJSONObject(i)));
		// Unlike entries and images, categories holds whatever ActionItem.list returns, not a
		// preset list.
		categories = ActionItem.list(reply.optJSONArray("categories"));
	}

	/** The index of the page and the number of pages. */
	public static class PageInfo implements Serializable {
		public int index;
		public int total;
	}
}
