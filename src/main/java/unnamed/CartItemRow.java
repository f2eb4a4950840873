/*
 * Holds one row of the order summary: an id plus the label and value texts the row shows.
 */
package unnamed;

/** A row of the order of cart lines: a line (title and price) or a shop's freight (itemId = shop). */
public class CartItemRow {
	public long itemId;
	public String label;
	public String value;

	public CartItemRow(long itemId, String label, String value) {
		this.itemId = itemId;
		this.label = label;
		this.value = value;
	}
}
