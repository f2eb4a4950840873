/*
 * Parses the items of the OrderList child into OrderGroup objects. The status is always read.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of the user's orders. */
public class OrderListResult {
	public ResponseStatus status;
	public ArrayList items = new ArrayList();

	public OrderListResult(ResponseNode reply) {
		status = reply.getStatus();
		JSONObject list = reply.getChild("OrderList");
		// A missing child becomes a null array, so the loop runs zero times and items stays empty.
		JSONArray array = list == null ? null : list.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new OrderGroup(array.optJSONObject(i)));
	}
}
