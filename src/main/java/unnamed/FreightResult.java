/*
 * Reads the reply's Freight child and builds one FreightItem per entry of its items array; a
 * missing child or array leaves items empty while status is still set.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The freight of each shop of the order to the receiver's city. */
public class FreightResult {
	public ResponseStatus status;
	public ArrayList items = new ArrayList();

	public FreightResult(ResponseNode reply) {
		status = reply.getStatus();
		JSONObject freight = reply.getChild("Freight");
		JSONArray array = freight == null ? null : freight.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new FreightItem(array.optJSONObject(i)));
	}
}
