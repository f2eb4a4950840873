package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A list entry's place, shown as a marker and on the map card: title, address, phone, distance,
 * image, and latitude and longitude in degrees ("" when the entry has none).
 */
public class MapItem implements Serializable {
	public String title = "";
	public String address = "";
	public String phone = "";
	public String distance = "";
	public String imageUrl = "";
	public String latitude = "";
	public String longitude = "";

	public MapItem(JSONObject json) {
		if (json == null)
			return;
		title = json.optString("title");
		address = json.optString("address");
		phone = json.optString("phone");
		distance = json.optString("distance");
		imageUrl = json.optString("imageUrl");
		latitude = json.optString("latitude");
		longitude = json.optString("longitude");
	}
}
