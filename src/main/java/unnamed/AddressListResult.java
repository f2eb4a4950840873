/*
 * Built from a reply: each object of "Receivers" becomes a ReceiverInfo. hasData is set once,
 * after parsing, so it reflects the list as parsed.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/** The user's saved receivers ("Receivers") with the reply's status. */
public class AddressListResult implements Serializable {
	public ResponseStatus status;
	public ArrayList receivers = new ArrayList();
	public boolean hasData;

	public AddressListResult(ResponseNode reply) {
		status = reply.getStatus();
		JSONArray array = reply.optJSONArray("Receivers");
		for (int i = 0; array != null && i < array.length(); i++)
			receivers.add(new ReceiverInfo(array.optJSONObject(i)));
		// A missing or empty array gives hasData false.
		hasData = !receivers.isEmpty();
	}
}
