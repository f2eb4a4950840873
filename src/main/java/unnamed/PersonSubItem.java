/*
 * Copies five string fields of one JSON object into public fields. optString gives an empty string
 * for an absent key, so no field is left null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** What an item of a person's page refers to: title, content, image and two values. */
public class PersonSubItem implements Serializable {
	public String title;
	public String content;
	public String image;
	public String primaryValue;
	public String secondaryValue;

	public PersonSubItem(JSONObject json) {
		title = json.optString("title");
		content = json.optString("content");
		image = json.optString("image");
		primaryValue = json.optString("primaryValue");
		secondaryValue = json.optString("secondaryValue");
	}
}
