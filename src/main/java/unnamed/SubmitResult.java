/*
 * The status is read first, so it is set even when the reply lacks a Submit child. In that case
 * needPay stays false and tids stays empty.
 */
package unnamed;

import org.json.JSONObject;

/** The orders a submit made ("1001,1002") and whether they wait for payment. */
public class SubmitResult {
	public ResponseStatus status;
	public boolean needPay;
	public String tids = "";

	public SubmitResult(ResponseNode reply) {
		status = reply.getStatus();
		JSONObject submit = reply.getChild("Submit");
		if (submit == null)
			return;
		needPay = submit.optBoolean("needPay");
		tids = submit.optString("tids");
	}
}
