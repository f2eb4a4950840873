/*
 * Builds a feed page from a reply. The reply's status goes into Header, the page and total of the
 * Paging object go into Paging, and each element of Feed becomes a FeedItem. The keys here are
 * capitalised, Paging and Feed.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of the friends' feed: its status (header), where it is among the pages and its entries. */
public class PageResponse implements Serializable {
	public Header header = new Header();
	public Paging paging = new Paging();
	public ArrayList<FeedItem> items = new ArrayList<FeedItem>();

	public static class Header implements Serializable {
		public boolean ok;
		public String message;
	}

	public static class Paging implements Serializable {
		public int page;
		public int total;
	}

	public PageResponse(ResponseNode reply) {
		// Both header fields come from the reply's status, read once for each field.
		header.ok = reply.getStatus().success;
		header.message = reply.getStatus().message;
		// Without a Paging object, page and total stay 0.
		JSONObject paging = reply.optJSONObject("Paging");
		if (paging != null) {
			this.paging.page = paging.optInt("page");
			this.paging.total = paging.optInt("total");
		}
		JSONArray list = reply.optJSONArray("Feed");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new FeedItem(list.optJSONObject(i)));
	}
}
