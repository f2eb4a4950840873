/*
 * Parses one order object from the list reply. Strings and numbers are read with opt getters,
 * which default to empty or zero. The price becomes a Price, each item an OrderItem, and the
 * actions come from ActionItem.list.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An order of one shop in the order list: its items, state, price and the actions it offers. */
public class OrderGroup {
	public String title;
	public String subtitle;
	/** The order's state; only orders above 0 show. */
	public int status;
	public long sellerId;
	public Price price;
	public ArrayList items = new ArrayList();
	/**
	 * A raw list filled by ActionItem.list. The row listeners read index 0 and index 1 from it,
	 * cast to ActionItem.
	 */
	public ArrayList actions;

	public OrderGroup(JSONObject json) {
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		status = json.optInt("status");
		sellerId = json.optLong("sellerId");
		// Price receives null when the price key is missing or not an object.
		price = new Price(json.optJSONObject("price"));
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new OrderItem(array.optJSONObject(i)));
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}
