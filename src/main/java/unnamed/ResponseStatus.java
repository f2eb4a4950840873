/*
 * Built from the "StatusInfo" object. With null, every field keeps its default: success false,
 * message empty, actions an empty list, noRetry false.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The status every reply of the server carries under "StatusInfo": the success flag, the message,
 * the actions offered with it and whether a retry makes sense.
 */
public class ResponseStatus implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList actions = new ArrayList();
	public boolean noRetry;

	public ResponseStatus(JSONObject statusInfo) {
		if (statusInfo == null)
			return;
		success = statusInfo.optBoolean("success");
		message = statusInfo.optString("message");
		// The list is replaced by whatever ActionItem.list returns. optJSONArray passes it null
		// when "actions" is absent.
		actions = ActionItem.list(statusInfo.optJSONArray("actions"));
		noRetry = statusInfo.optBoolean("noRetry");
	}
}
