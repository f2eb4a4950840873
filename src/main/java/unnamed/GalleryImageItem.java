/*
 * Both fields default to empty strings, and the JSON constructor uses optString, so missing keys
 * also give empty strings and not null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** An image of a list's header gallery: picking it lists the action again with its parameter. */
public class GalleryImageItem implements Serializable {
	public String imageUrl = "";
	public String actionParam = "";

	public GalleryImageItem() {
	}

	public GalleryImageItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		actionParam = json.optString("actionParam");
	}
}
