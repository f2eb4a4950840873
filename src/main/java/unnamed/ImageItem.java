/*
 * Reads one image item from server JSON; missing strings become empty and missing numbers zero.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class ImageItem implements Serializable {
	public String title;
	public String imageUrl;
	public int width;
	public int height;
	public ArrayList<ActionItem> actions;
	public String comment;
	public LinkInfo linkInfo;
	public SourceInfo thumbnail;

	public ImageItem(JSONObject json) {
		title = json.optString("title");
		imageUrl = json.optString("imageUrl");
		width = json.optInt("width");
		height = json.optInt("height");
		actions = ActionItem.list(json.optJSONArray("actions"));
		comment = json.optString("comment");
		JSONObject link = json.optJSONObject("linkInfo");
		// An absent linkInfo is still parsed from an empty object, so linkInfo is never null and
		// its type is then 0.
		linkInfo = new LinkInfo(link != null ? link : new JSONObject());
		JSONObject thumb = json.optJSONObject("thumbnail");
		// Unlike linkInfo, thumbnail stays null when absent.
		thumbnail = thumb != null ? new SourceInfo(thumb) : null;
	}
}
