/*
 * Reads the ids, name and image URL of one order item. Missing ids become 0 and missing strings
 * become empty.
 */
package unnamed;

import org.json.JSONObject;

/** An item of an order. */
public class OrderItem {
	public long itemId;
	public long orderId;
	public String name;
	public String imageUrl;

	public OrderItem(JSONObject json) {
		itemId = json.optLong("itemId");
		orderId = json.optLong("orderId");
		name = json.optString("name");
		imageUrl = json.optString("imageUrl");
	}
}
