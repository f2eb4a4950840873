/*
 * Parses the raw reply text into a JSONObject subclass. The constructor throws JSONException on
 * malformed text. getStatus always returns a ResponseStatus, with its defaults when "StatusInfo"
 * is missing.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A reply of the server: the JSON object, with its parts reached by name. */
public class ResponseNode extends JSONObject {
	public ResponseNode(String json) throws JSONException {
		super(json);
	}

	/** The object under the name, or null. */
	public JSONObject getChild(String name) {
		return optJSONObject(name);
	}

	/** The status of the reply. */
	public ResponseStatus getStatus() {
		return new ResponseStatus(getChild("StatusInfo"));
	}
}
