/*
 * Parses one feed JSON object. user and detail are never null, and a missing user object leaves
 * userId at 0 and the user's strings null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One entry of the friends' feed: its type, its user and its content (detail.body, null when it has none). */
public class FeedItem implements Serializable {
	public int type;
	public User user = new User();
	public Detail detail = new Detail();

	public static class User implements Serializable {
		public long userId;
		public String name;
		public String avatarUrl;
	}

	public static class Detail implements Serializable {
		public String body;
	}

	public FeedItem(JSONObject json) {
		type = json.optInt("type");
		JSONObject user = json.optJSONObject("user");
		if (user != null) {
			this.user.userId = user.optLong("userId");
			this.user.name = user.optString("name");
			this.user.avatarUrl = user.optString("avatarUrl");
		}
		// isNull is true both for a missing key and for an explicit JSON null, so either one gives
		// null instead of an empty string.
		detail.body = json.isNull("body") ? null : json.optString("body");
	}
}
