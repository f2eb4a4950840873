/*
 * Builds one cart row from its JSON object, reading each field by its key name. The price and the
 * action are only built when their keys exist.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A row of the cart: a shop's header (no priceInfo) or a line of goods in that shop. */
public class CartItem implements Serializable {
	public long cartId;
	public long shopId;
	public String shopName;
	public String title;
	public String subtitle;
	public String imageUrl;
	public Price priceInfo;
	public int count;
	public int stock;
	/**
	 * Not read from the JSON, so every parsed row starts unchecked.
	 */
	public boolean checked;
	/** Opens the item's page. */
	public ActionItem action;

	public CartItem(JSONObject json) {
		cartId = json.optLong("cartId");
		shopId = json.optLong("shopId");
		shopName = json.optString("shopName");
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		imageUrl = json.optString("imageUrl");
		// A shop header has no "price", so priceInfo stays null; that null is what tells a header
		// row from a goods line.
		if (json.has("price"))
			priceInfo = new Price(json.optJSONObject("price"));
		count = json.optInt("count");
		stock = json.optInt("stock");
		// With no "action" key, action stays null.
		if (json.has("action"))
			action = new ActionItem(json.optJSONObject("action"));
	}
}
