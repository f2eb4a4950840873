/*
 * Reads one personal center entry from JSON: its title, an optional detail and an action.
 */
package unnamed;

import org.json.JSONObject;

/** An entry of the personal center: its title, its detail (e.g. a count) and the action it opens. */
public class PersonalCenterItem {
	public String title;
	public String detail;
	public ActionItem action;

	public PersonalCenterItem(JSONObject json) {
		title = json.optString("title");
		// detail stays null when the key is absent, while title becomes an empty string.
		detail = json.has("detail") ? json.optString("detail") : null;
		action = new ActionItem(json.optJSONObject("action"));
	}
}
