/*
 * TuisongService builds one from each pushed JSON object that carries no TSID. Every field is read
 * with an opt getter, so missing keys give 0 or an empty string.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A new message the server announced, with the ids that open it. */
public final class AlarmInfo implements Serializable {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	public AlarmInfo(JSONObject message) {
		scid = message.optInt("SCID");
		softId = message.optInt("SoftID");
		newLastId = message.optLong("NewLastID");
		newContent = message.optString("NewContent");
		zhuiType = message.optInt("ZhuiType");
		zhuiId = message.optInt("ZhuiID");
	}
}
