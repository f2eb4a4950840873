/*
 * Reads a main-screen category from JSON: its title, its icon URL and its list of actions.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A category of the main screen: its title, icon and actions. */
public class CategoryItem implements Serializable {
	public String title;
	public String iconUrl;
	public ArrayList actions;

	public CategoryItem(JSONObject json) {
		title = json.optString("title");
		iconUrl = json.optString("iconUrl");
		// optJSONArray gives null when "actions" is missing, and that null is passed on to
		// ActionItem.list.
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}
