/*
 * Parsed from JSON with opt getters, so missing keys give 0, "" or false. keepHistory defaults to
 * true both there and in the no-argument constructor. serialize writes back only six fields, so a
 * round trip through the JSON constructor resets layout, viewType, uiControl and the other display
 * fields. list turns an array into ActionItems for callers such as ActionData.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action of the server: ZID, ActionID, SourceID and ActionParam say what to open; the other
 * fields say how to show it. Read from the JSON object of the server under the same names.
 */
public class ActionItem implements Serializable {
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public String title = "";
	public String iconUrl = "";
	public String url = "";
	public String label = "";
	public int menuType;
	public int viewType;
	public int moduleType;
	public int uiControl;
	public int layout;
	public int toolbarMode;
	public int badgeType;
	public int choiceType;
	public boolean keepHistory = true;
	public boolean isDefault;
	/**
	 * Neither read from JSON nor written by serialize; it stays false until code sets it.
	 */
	public boolean handled;

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		zid = json.optInt("zid");
		actionId = json.optInt("actionId");
		// optString gives "" for a missing key, so these fields are not null when keys are absent.
		sourceId = json.optString("sourceId");
		actionParam = json.optString("actionParam");
		title = json.optString("title");
		iconUrl = json.optString("iconUrl");
		url = json.optString("url");
		label = json.optString("label");
		menuType = json.optInt("menuType");
		viewType = json.optInt("viewType");
		moduleType = json.optInt("moduleType");
		uiControl = json.optInt("uiControl");
		layout = json.optInt("layout");
		toolbarMode = json.optInt("toolbarMode");
		badgeType = json.optInt("badgeType");
		choiceType = json.optInt("choiceType");
		keepHistory = json.optBoolean("keepHistory", true);
		isDefault = json.optBoolean("isDefault");
	}

	/** The actions of a JSON array; a missing array gives an empty list. */
	public static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}

	/** An action that opens the web address in the embedded web view (ActionID 701). */
	public ActionItem(UrlSource source) {
		// Only actionId and url are set; zid and sourceId keep their defaults. ActionDispatcher's
		// 701 case then opens url in BaseActivity.
		actionId = 701;
		url = source.url;
	}

	/** The action's ZID, ActionID, SourceID, ActionParam, title and URL as a JSON object, under the names it is read by. */
	public String serialize() {
		try {
			return new JSONObject().put("zid", zid).put("actionId", actionId).put("sourceId", sourceId).put("actionParam", actionParam).put("title", title).put("url", url).toString();
		} catch (JSONException e) {
			// put throws only for a null name or a non-finite number, and none of these fields can
			// give either. The wrap only turns the checked exception into an unchecked one.
			throw new IllegalStateException(e);
		}
	}
}
