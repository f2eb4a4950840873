/*
 * Builds a person page section from JSON. Each element of the "items" array becomes a
 * PersonDetailItem, in array order, and the "moreAction" entry becomes the section's action.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The items of a person's page (PersonDetailItem) and the action that shows more of them. */
public class PersonSection implements Serializable {
	public ArrayList items = new ArrayList();
	public ActionItem moreAction;

	public PersonSection(JSONObject json) {
		JSONArray array = json.optJSONArray("items");
		// A missing "items" array leaves the list empty, because the null check in the loop
		// condition runs before length() is called.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new PersonDetailItem(array.optJSONObject(i)));
		moreAction = PersonDetailInfo.action(json, "moreAction");
	}
}
