/*
 * Parses items and paging directly from the reply root, whereas the order results read a named
 * child.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of the personal center's entries, and which page of how many it is. */
public class PageListResult {
	/** The page's index (from 1) and the number of pages. */
	public static class Paging {
		public int pageIndex;
		public int pageCount;
	}

	public ResponseStatus status;
	public ArrayList items = new ArrayList();
	/**
	 * Never null; pageIndex and pageCount stay 0 when the reply has no paging object.
	 */
	public Paging paging = new Paging();

	public PageListResult(ResponseNode reply) {
		status = reply.getStatus();
		// Each element becomes a PageItem; a missing array leaves items empty.
		JSONArray array = reply.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new PageItem(array.optJSONObject(i)));
		JSONObject paging = reply.optJSONObject("paging");
		if (paging != null) {
			this.paging.pageIndex = paging.optInt("pageIndex");
			this.paging.pageCount = paging.optInt("pageCount");
		}
	}
}
