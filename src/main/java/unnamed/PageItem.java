/*
 * Wraps the content object of an entry in a PersonalCenterItem.
 */
package unnamed;

import org.json.JSONObject;

/** An entry of a page of the personal center. */
public class PageItem {
	public PersonalCenterItem content;

	public PageItem(JSONObject json) {
		content = new PersonalCenterItem(json.optJSONObject("content"));
	}
}
