/*
 * Parses the OrderPrice child into the shipping data and an optional coupon.
 */
package unnamed;

import org.json.JSONObject;

/** The freight (and a coupon, when one applies) of the item bought now for the receiver and count. */
public class OrderPriceResult {
	/** The freight: count above 0 when there is one. */
	public static class Shipping {
		public int count;
		public Price fee;
	}

	public static class Coupon {
		public Price value;
	}

	public ResponseStatus status;
	/**
	 * Never null, so readers can test shipping.count without a null check. When the reply has no
	 * shipping, count stays 0 and fee stays null.
	 */
	public Shipping shipping = new Shipping();
	/**
	 * Null when the reply has no coupon key.
	 */
	public Coupon coupon;

	public OrderPriceResult(ResponseNode reply) {
		status = reply.getStatus();
		JSONObject price = reply.getChild("OrderPrice");
		if (price == null)
			return;
		JSONObject shippingJson = price.optJSONObject("shipping");
		if (shippingJson != null) {
			shipping.count = shippingJson.optInt("count");
			shipping.fee = new Price(shippingJson.optJSONObject("fee"));
		}
		// has is used rather than optJSONObject, so a coupon is created whenever the key is
		// present, even if its value is not an object.
		if (price.has("coupon")) {
			coupon = new Coupon();
			coupon.value = new Price(price.optJSONObject("coupon"));
		}
	}
}
