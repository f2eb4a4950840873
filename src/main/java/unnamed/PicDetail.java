package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A buyer's picture on the item page: a is the user's id, b the picture's URL. */
public class PicDetail implements Serializable {
	public long a;
	public String b;

	public PicDetail(JSONObject json) {
		a = json.optLong("userId");
		b = json.optString("url");
	}
}
