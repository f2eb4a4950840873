/*
 * Parses one comment from JSON, with the images attached to it. The static list builds many
 * comments from an array. CommentPage uses list to fill its pages, and ApiResult uses the
 * constructor for a single posted comment.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One comment of an item or a shop, read from the server's JSON under the same names. */
public class Comment implements Serializable {
	public long commentId;
	public long userId;
	public String userName;
	public String avatarUrl;
	public String content;
	public String subContent;
	public String time;
	/** 0: no level icon, 1: the expert icon, other: the base icon. */
	public int level;
	public int approvalCount;
	/** The signed-in user wrote it, so it may be deleted. */
	public boolean deletable;
	/** The user a reply to this comment is addressed to. */
	public long replyUserId;
	public ArrayList images = new ArrayList();

	public Comment(JSONObject json) {
		// Missing keys give 0, false or an empty string, so the fields are never null.
		commentId = json.optLong("commentId");
		userId = json.optLong("userId");
		userName = json.optString("userName");
		avatarUrl = json.optString("avatarUrl");
		content = json.optString("content");
		subContent = json.optString("subContent");
		time = json.optString("time");
		level = json.optInt("level");
		approvalCount = json.optInt("approvalCount");
		deletable = json.optBoolean("deletable");
		replyUserId = json.optLong("replyUserId");
		JSONArray pics = json.optJSONArray("images");
		// Each image becomes a SourceInfo; with no "images" array, the list stays empty.
		for (int i = 0; pics != null && i < pics.length(); i++)
			images.add(new SourceInfo(pics.optJSONObject(i)));
	}

	/** The comments of a JSON array; a missing array gives an empty list. */
	public static ArrayList list(JSONArray array) {
		ArrayList comments = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			comments.add(new Comment(array.optJSONObject(i)));
		return comments;
	}
}
