package unnamed;

import org.json.JSONObject;

/** The user of the personal center and the day's sign-in: done or not, the days so far, the action that signs in. */
public class SignState {
	public String nickName = "";
	public boolean signed;
	public int signDays;
	public String signInfo = "";
	public ActionItem action = new ActionItem();

	public SignState(ResponseNode reply) {
		JSONObject center = reply.getChild("Center");
		if (center == null)
			return;
		nickName = center.optString("nickName");
		signed = center.optBoolean("signed");
		signDays = center.optInt("signDays");
		action.url = center.optString("signUrl");
	}
}
