/*
 * Built from one JSON row. A missing name or content becomes an empty string, never null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A row of a detail page's tab: who wrote it and what. */
public class TabItem implements Serializable {
	public String name;
	public String content;

	public TabItem(JSONObject json) {
		name = json.optString("name");
		content = json.optString("content");
	}
}
