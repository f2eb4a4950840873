/*
 * Reads the status and the "count" field of a cart reply; a missing count reads as 0.
 */
package unnamed;

/** The reply to the cart's short list: its status and the number of items in the cart. */
public class CartCountResult {
	public ResponseStatus status;
	public int count;

	public CartCountResult(ResponseNode reply) {
		status = reply.getStatus();
		count = reply.optInt("count");
	}
}
