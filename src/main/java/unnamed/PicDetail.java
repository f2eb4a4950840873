/*
 * Reads a buyer's picture from JSON. A missing userId becomes 0 and a missing url an empty string.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A buyer's picture on the item page: the user's id and the picture's URL. */
public class PicDetail implements Serializable {
	public long userId;
	public String url;

	public PicDetail(JSONObject json) {
		userId = json.optLong("userId");
		url = json.optString("url");
	}
}
