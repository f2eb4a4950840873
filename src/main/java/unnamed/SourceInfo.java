/*
 * Built from one JSON object. A missing id or url becomes an empty string through optString, never
 * null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One image of a comment or an item: its source id (opens it) and its URL. */
public class SourceInfo implements Serializable {
	public String id;
	public String url;

	public SourceInfo(JSONObject json) {
		id = json.optString("id");
		url = json.optString("url");
	}
}
