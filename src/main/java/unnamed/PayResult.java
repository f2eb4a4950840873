/*
 * Reads orderInfo and signKey from the PayInfo child. When that child is missing, both stay empty
 * strings, but the status is still set.
 */
package unnamed;

/** The payment data the server gives for orders: the order info the payment SDK takes and its key. */
public class PayResult {
	public ResponseStatus status;
	public String orderInfo = "";
	public String signKey = "";

	public PayResult(ResponseNode reply) {
		status = reply.getStatus();
		org.json.JSONObject info = reply.getChild("PayInfo");
		if (info == null)
			return;
		orderInfo = info.optString("orderInfo");
		signKey = info.optString("signKey");
	}
}
