/*
 * value stays null when the JSON has no value key; the has check means a Price is only built when
 * the key is present.
 */
package unnamed;

import org.json.JSONObject;

/** A shop's freight: code 1 with the fee, 0 or -1 with a message why there is none. */
public class FreightFee {
	public int code;
	public String message;
	public Price value;

	public FreightFee(JSONObject json) {
		code = json.optInt("code");
		message = json.optString("message");
		if (json.has("value"))
			value = new Price(json.optJSONObject("value"));
	}
}
