/*
 * Serializable holder of a comma-joined string of order ids and a result code. Because it is
 * Serializable, it can be put into an Intent or a Bundle.
 */
package unnamed;

import java.io.Serializable;

/** Orders to pay at once ("1001,1002") and the result code their screen closes with. */
public class PayItem implements Serializable {
	public String orderIds;
	public int resultCode;

	public PayItem(String orderIds, int resultCode) {
		this.orderIds = orderIds;
		this.resultCode = resultCode;
	}
}
