/*
 * Reads one product object. The ids, count, stock and max default to 0, and the strings default to
 * empty, when absent.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The item bought now: its spec, price, the confirmed count, its stock and the most one may buy. */
public class OrderProduct implements Serializable {
	public long productId;
	public int specId;
	public String title;
	public String imageUrl;
	/**
	 * OrderCountPriceUpdater parses price.amount as a double when it recomputes the total.
	 */
	public Price price;
	public int count;
	public int stock;
	public int max;

	public OrderProduct(JSONObject json) {
		productId = json.optLong("productId");
		specId = json.optInt("specId");
		title = json.optString("title");
		imageUrl = json.optString("imageUrl");
		price = new Price(json.optJSONObject("price"));
		count = json.optInt("count");
		stock = json.optInt("stock");
		max = json.optInt("max");
	}
}
