/*
 * Parsed from the reply's top level rather than from a child, filling the nested holders that
 * start empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of a detail page's tab: its rows (TabItem), the next page if any, and the page number. */
public class TabResult {
	public ResponseStatus status;
	public Body body = new Body();
	public Paging paging = new Paging();

	public static class Body {
		public Page page = new Page();
	}

	public static class Page {
		public ArrayList items = new ArrayList();
		/** The number of the next page; null on the last. */
		public Integer nextPage;
	}

	public static class Paging {
		public int currentPage;
	}

	public TabResult(ResponseNode reply) {
		status = reply.getStatus();
		JSONArray array = reply.optJSONArray("items");
		// A missing items array leaves the list empty, because the null check sits in the loop
		// condition.
		for (int i = 0; array != null && i < array.length(); i++)
			body.page.items.add(new TabItem(array.optJSONObject(i)));
		// nextPage stays null unless the key exists, and that null is what marks the last page.
		if (reply.has("nextPage"))
			body.page.nextPage = reply.optInt("nextPage");
		// Without currentPage the page counts as 1.
		paging.currentPage = reply.optInt("currentPage", 1);
	}
}
