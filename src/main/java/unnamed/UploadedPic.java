package unnamed;

import org.json.JSONObject;

/** A picture the server stored: its id and the media id it was uploaded from. */
public class UploadedPic {
	public String id;
	public long mediaId;

	public UploadedPic(JSONObject json) {
		id = json.optString("id");
		// mediaId is read from the source key and is 0 when that key is missing.
		mediaId = json.optLong("source");
	}
}
