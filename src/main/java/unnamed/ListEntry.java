package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** One row of a list page: its actions, and its place on the map where the server gives one. */
public class ListEntry implements Serializable {
	public ArrayList actions = new ArrayList();
	public Detail detail = new Detail(null);

	public ListEntry(JSONObject json) {
		actions = ActionItem.list(json.optJSONArray("actions"));
		detail = new Detail(json.optJSONObject("detail"));
	}

	/** The details of an entry: its place on the map. */
	public static class Detail implements Serializable {
		public MapItem mapItem = new MapItem(null);

		Detail(JSONObject json) {
			if (json == null)
				return;
			mapItem = new MapItem(json.optJSONObject("mapItem"));
		}
	}

	/**
	 * A named point on the map (empty coordinates when the entry has none) with what its card
	 * shows: address, phone, distance and image.
	 */
	public static class MapItem implements Serializable {
		public String name = "";
		public String latitude = "";
		public String longitude = "";
		public String address = "";
		public String phone = "";
		public String distance = "";
		public String imageUrl = "";

		MapItem(JSONObject json) {
			if (json == null)
				return;
			name = json.optString("name");
			latitude = json.optString("latitude");
			longitude = json.optString("longitude");
			address = json.optString("address");
			phone = json.optString("phone");
			distance = json.optString("distance");
			imageUrl = json.optString("imageUrl");
		}
	}
}
