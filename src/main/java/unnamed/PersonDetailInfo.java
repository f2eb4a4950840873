/*
 * Parses a person's page object. Each of profile, leftButton, rightButton and section is built
 * only when its key holds a JSON object. PersonDetailItem and PersonProfile.Stat also use the
 * static action helper.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A person's page: the header (profile and two buttons) and the section of their items. */
public class PersonDetailInfo implements Serializable {
	/**
	 * The header itself always exists, even when all of its fields are null.
	 */
	public Header header = new Header();
	/**
	 * Null when the object has no section.
	 */
	public PersonSection section;

	/** The profile and the buttons; each is null when the server gives none. */
	public static class Header implements Serializable {
		public PersonProfile profile;
		public DetailButton leftButton;
		public DetailButton rightButton;
	}

	public PersonDetailInfo(JSONObject json) {
		if (json.optJSONObject("profile") != null)
			header.profile = new PersonProfile(json.optJSONObject("profile"));
		if (json.optJSONObject("leftButton") != null)
			header.leftButton = new DetailButton(json.optJSONObject("leftButton"));
		if (json.optJSONObject("rightButton") != null)
			header.rightButton = new DetailButton(json.optJSONObject("rightButton"));
		if (json.optJSONObject("section") != null)
			section = new PersonSection(json.optJSONObject("section"));
	}

	/** The action of the object under the name, or null. */
	static ActionItem action(JSONObject json, String name) {
		// optJSONObject is called twice, once to test and once to build. A value that is not an
		// object also gives null.
		return json.optJSONObject(name) == null ? null : new ActionItem(json.optJSONObject(name));
	}
}
