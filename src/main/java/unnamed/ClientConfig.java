/*
 * Parses the app's startup configuration from one reply: the splash screen, the categories, the
 * main actions and three switches. Missing parts fall back to defaults.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The app's configuration from the server: the splash, the main screen's entries and its switches. */
public class ClientConfig {
	public ResponseStatus status;
	public Splash splash;
	public ArrayList categories = new ArrayList();
	/** The main list of actions. */
	public ArrayList actions;
	public int appMode;
	public boolean hideAccount;
	public boolean badge;

	/** The splash screen: its icon, how long it shows, whether the icon opens its first action. */
	public static class Splash {
		public String iconUrl;
		public int clickMode;
		public int showTime;
		public ArrayList actions;

		Splash(JSONObject json) {
			iconUrl = json.optString("iconUrl");
			clickMode = json.optInt("clickMode");
			// A missing showTime reads as 2000.
			showTime = json.optInt("showTime", 2000);
			actions = ActionItem.list(json.optJSONArray("actions"));
		}
	}

	public ClientConfig(ResponseNode reply) {
		status = reply.getStatus();
		JSONObject splash = reply.optJSONObject("splash");
		// A missing "splash" object is parsed as an empty one, so splash is never null. Its
		// defaults are an empty iconUrl, a clickMode of 0 and a showTime of 2000.
		this.splash = new Splash(splash == null ? new JSONObject() : splash);
		JSONArray array = reply.optJSONArray("categories");
		for (int i = 0; array != null && i < array.length(); i++)
			categories.add(new CategoryItem(array.optJSONObject(i)));
		actions = ActionItem.list(reply.optJSONArray("actions"));
		// Missing switches read as 0 or false.
		appMode = reply.optInt("appMode");
		hideAccount = reply.optBoolean("hideAccount");
		badge = reply.optBoolean("badge");
	}
}
