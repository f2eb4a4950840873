/*
 * Reads the status from "StatusInfo" and the count from "CartCount", which is 0 when the key is
 * absent.
 */
package unnamed;

/** The reply to adding to the cart: its status and the cart's new item count. */
public class ShopCartResponse {
	public ResponseStatus status;
	public int count;

	public ShopCartResponse(ResponseNode reply) {
		status = reply.getStatus();
		count = reply.optInt("CartCount");
	}
}
