/*
 * Parses one entry of the freight items array; the fee object goes to FreightFee unchecked.
 */
package unnamed;

import org.json.JSONObject;

/** The freight of one shop (id) of the order. */
public class FreightItem {
	public long id;
	public FreightFee fee;

	public FreightItem(JSONObject json) {
		id = json.optLong("id");
		fee = new FreightFee(json.optJSONObject("fee"));
	}
}
