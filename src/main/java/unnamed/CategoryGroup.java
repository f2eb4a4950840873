/*
 * Builds a tree of shop categories from JSON. Each node parses its own "children" array into nodes
 * of the same type.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A category of a shop and its sub-categories (children, empty for a leaf). */
public class CategoryGroup {
	public long id;
	public String name;
	public ArrayList children = new ArrayList();

	public CategoryGroup(JSONObject json) {
		id = json.optLong("id");
		name = json.optString("name");
		JSONArray list = json.optJSONArray("children");
		// The recursion ends wherever "children" is missing or empty; that node keeps an empty
		// list, never null.
		for (int i = 0; list != null && i < list.length(); i++)
			children.add(new CategoryGroup(list.optJSONObject(i)));
	}
}
