/*
 * Built from one JSON object: missing keys give an empty text and an enabled button, and the
 * action comes from PersonDetailInfo.action.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A button of a person's page: its text, whether it is enabled and the action it opens. */
public class DetailButton implements Serializable {
	public String text;
	public boolean enabled;
	public ActionItem action;

	public DetailButton(JSONObject json) {
		text = json.optString("text");
		enabled = json.optBoolean("enabled", true);
		action = PersonDetailInfo.action(json, "action");
	}
}
