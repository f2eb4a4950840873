/*
 * Pairs a seller id with the note for that seller; the text starts empty rather than null.
 */
package unnamed;

/** The buyer's note to a seller, sent with the order. */
public class CartComment {
	public long sellerId;
	public String text = "";

	public CartComment(long sellerId) {
		this.sellerId = sellerId;
	}
}
