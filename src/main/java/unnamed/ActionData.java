/*
 * Built from a server reply. Rows are kept as JSON text, so the object holds no JSONObject and can
 * stay Serializable. Items and target become ActionItems, and a missing rows or items array gives
 * an empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The data of an action's form page: its status, rows (card, input, check box), the actions its
 * card opens, the toolbar's target action and the extra parameter its actions carry on.
 */
public class ActionData implements Serializable {
	public ResponseStatus status;
	public String title;
	/** Each row as its JSON text ("type": card, input or check). */
	public ArrayList rows = new ArrayList();
	public ArrayList items;
	public ActionItem target;
	public String extra;

	public ActionData(ResponseNode reply) {
		status = reply.getStatus();
		title = reply.optString("title");
		JSONArray array = reply.optJSONArray("rows");
		for (int i = 0; array != null && i < array.length(); i++)
			rows.add(array.optJSONObject(i).toString());
		items = ActionItem.list(reply.optJSONArray("items"));
		JSONObject target = reply.optJSONObject("target");
		// target stays null when the reply has no target object, so readers must check it.
		this.target = target == null ? null : new ActionItem(target);
		extra = reply.optString("extra");
	}
}
