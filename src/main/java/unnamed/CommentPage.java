/*
 * Parses one page of comments from a reply: its status, its comments and its paging position.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** One page of comments: its status, the comments and where the page is among all. */
public class CommentPage {
	public ResponseStatus status;
	public ArrayList comments;
	/**
	 * Created up front, so paging is never null; without a "Paging" object, both values stay 0.
	 */
	public Paging paging = new Paging();

	public static class Paging {
		public int pageIndex;
		public int pageCount;
	}

	public CommentPage(ResponseNode reply) {
		status = reply.getStatus();
		// Comment.list turns a missing "Comments" array into an empty list.
		comments = Comment.list(reply.optJSONArray("Comments"));
		JSONObject paging = reply.optJSONObject("Paging");
		if (paging != null) {
			this.paging.pageIndex = paging.optInt("pageIndex");
			this.paging.pageCount = paging.optInt("pageCount");
		}
	}
}
