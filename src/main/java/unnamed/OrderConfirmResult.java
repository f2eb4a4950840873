/*
 * Parses the OrderConfirm child of a reply. The status is always set; the other fields are set
 * only when that child exists.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** Buying an item now: the item, whether the user has saved receivers, the currency and the order's identity. */
public class OrderConfirmResult implements Serializable {
	public ResponseStatus status;
	public OrderProduct product;
	public boolean hasAddress;
	public String symbol = "";
	public String orderIdentity = "";

	public OrderConfirmResult(ResponseNode reply) {
		status = reply.getStatus();
		JSONObject confirm = reply.getChild("OrderConfirm");
		// Without the child, product stays null, symbol and orderIdentity stay empty strings, and
		// hasAddress stays false.
		if (confirm == null)
			return;
		product = new OrderProduct(confirm.optJSONObject("product"));
		hasAddress = confirm.optBoolean("hasAddress");
		symbol = confirm.optString("symbol");
		orderIdentity = confirm.optString("orderIdentity");
	}
}
