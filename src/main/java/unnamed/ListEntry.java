package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** One entry of a list: its actions and its details. */
public class ListEntry implements Serializable {
	public ArrayList actions;
	public EntryDetail detail;

	public ListEntry(JSONObject json) {
		actions = ActionItem.list(json.optJSONArray("actions"));
		detail = new EntryDetail(json.optJSONObject("detail"));
	}
}
