/*
 * Parses one item of a person's page. The strings default to empty; subItem and action stay null
 * when their objects are absent.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One item of a person's page: avatar, name, content, note and either an image or a sub item; a
 * tap opens its action.
 */
public class PersonDetailItem implements Serializable {
	public String avatar;
	public String name;
	public String content;
	public String image;
	public String note;
	public PersonSubItem subItem;
	public ActionItem action;

	public PersonDetailItem(JSONObject json) {
		avatar = json.optString("avatar");
		name = json.optString("name");
		content = json.optString("content");
		image = json.optString("image");
		note = json.optString("note");
		if (json.optJSONObject("subItem") != null)
			subItem = new PersonSubItem(json.optJSONObject("subItem"));
		// A null action here makes PersonItemClickListener ignore taps on the item.
		action = PersonDetailInfo.action(json, "action");
	}
}
