/*
 * Holds the order's query string exactly as given, for the order's actions to carry.
 */
package unnamed;

import java.io.Serializable;

/** An order as its actions name it: the query ("OID=1001") its requests carry. */
public class WeShopOrder implements Serializable {
	public String queryParams;

	public WeShopOrder(String queryParams) {
		this.queryParams = queryParams;
	}
}
