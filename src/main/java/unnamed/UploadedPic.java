package unnamed;

import org.json.JSONObject;

/** A picture the server stored: a its id, b the media id it was uploaded from. */
public class UploadedPic {
	public String a;
	public long b;

	public UploadedPic(JSONObject json) {
		a = json.optString("id");
		b = json.optLong("source");
	}
}
