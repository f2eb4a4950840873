/*
 * Parses the profile object; the strings default to empty and male defaults to false. Each of the
 * three stats is always built, using an empty JSONObject when its key is missing. So
 * MiddleStatClickListener and other readers can use any stat without a null check.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The header of a person's page: avatar, name, gender, subtitle, description and three stats. */
public class PersonProfile implements Serializable {
	public String avatarUrl;
	public String name;
	public boolean male;
	public String subtitle;
	public String description;
	public Stat leftStat;
	public Stat middleStat;
	public Stat rightStat;

	/** A count with its label; a tap opens its action. */
	public static class Stat implements Serializable {
		public int count;
		public String label;
		public ActionItem action;

		Stat(JSONObject json) {
			count = json.optInt("count");
			label = json.optString("label");
			// action is null when the stat has no action object.
			action = PersonDetailInfo.action(json, "action");
		}
	}

	public PersonProfile(JSONObject json) {
		avatarUrl = json.optString("avatarUrl");
		name = json.optString("name");
		male = json.optBoolean("male");
		subtitle = json.optString("subtitle");
		description = json.optString("description");
		// An empty object gives count 0, an empty label and a null action.
		leftStat = new Stat(json.optJSONObject("leftStat") != null ? json.optJSONObject("leftStat") : new JSONObject());
		middleStat = new Stat(json.optJSONObject("middleStat") != null ? json.optJSONObject("middleStat") : new JSONObject());
		rightStat = new Stat(json.optJSONObject("rightStat") != null ? json.optJSONObject("rightStat") : new JSONObject());
	}
}
