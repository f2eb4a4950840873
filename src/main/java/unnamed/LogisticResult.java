/*
 * Parses the status, then company, number and lines from the Logistic child.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An order's shipment: the carrier, the tracking number and the carrier's lines so far. */
public class LogisticResult implements Serializable {
	public ResponseStatus status;
	public String company = "";
	public String number = "";
	public ArrayList lines = new ArrayList();

	public LogisticResult(ResponseNode reply) {
		status = reply.getStatus();
		JSONObject logistic = reply.getChild("Logistic");
		// Without a Logistic child the status is still set, and company, number and lines stay
		// empty.
		if (logistic == null)
			return;
		company = logistic.optString("company");
		number = logistic.optString("number");
		JSONArray array = logistic.optJSONArray("lines");
		// Each line is kept as a string; a missing lines array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
			lines.add(array.optString(i));
	}
}
