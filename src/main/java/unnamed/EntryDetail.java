package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The details of a list entry: its place on the map. */
public class EntryDetail implements Serializable {
	public MapItem mapItem;

	public EntryDetail(JSONObject json) {
		mapItem = new MapItem(json == null ? null : json.optJSONObject("mapItem"));
	}
}
