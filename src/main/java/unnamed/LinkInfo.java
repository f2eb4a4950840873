/*
 * Parses an image item's link: its type and, when present, a nested image item.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** What an image item links to: type 2 is a content whose image stands in for the item's own. */
public class LinkInfo implements Serializable {
	public int type;
	public ImageItem content;

	public LinkInfo(JSONObject json) {
		type = json.optInt("type");
		JSONObject contentJson = json.optJSONObject("content");
		// The nested item parses its own linkInfo, so this recurses until a level has no content
		// object.
		content = contentJson == null ? null : new ImageItem(contentJson);
	}
}
