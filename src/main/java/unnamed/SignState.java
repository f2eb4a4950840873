/*
 * Parsed from the Center child of a server reply. Every field has a default, so a reply without
 * Center leaves an unsigned state with zero days and empty strings.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The user of the personal center (avatar, VIP mark, level, points and balance) and the day's
 * sign-in: done or not, the days so far, the action that signs in.
 */
public class SignState {
	public String nickName = "";
	public boolean signed;
	public int signDays;
	public String signInfo = "";
	public ActionItem action = new ActionItem();
	public String avatarUrl = "";
	public boolean vip;
	public int level;
	public int points;
	/**
	 * Built from null, which is also what the constructor passes when Center has no balance
	 * object, because optJSONObject returns null then.
	 */
	public Price balance = new Price(null);

	public SignState(ResponseNode reply) {
		JSONObject center = reply.getChild("Center");
		if (center == null)
			return;
		nickName = center.optString("nickName");
		signed = center.optBoolean("signed");
		signDays = center.optInt("signDays");
		// Only the action's URL is filled, and SignInTask sends the sign-in to it.
		action.url = center.optString("signUrl");
		avatarUrl = center.optString("avatarUrl");
		vip = center.optBoolean("vip");
		level = center.optInt("level");
		points = center.optInt("points");
		balance = new Price(center.optJSONObject("balance"));
	}
}
