/*
 * Read once from a reply. When Splash is absent the constructor returns early and every field
 * keeps its default, including an empty image URL, an empty action list and a zero duration.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A splash of the server ("Splash" in the reply): the image shown over the start, how long and how
 * it shows, and the actions a tap opens (the first). Empty (no image) when the server has none.
 */
public class SplashConfig {
	/** 0: a tap opens the first action; 1: the image only. */
	public int adType;
	/** The icon's link mode: 0 opens the first action on a tap. */
	public int linkMode;
	public String imageUrl = "";
	public ArrayList actionItems = new ArrayList();
	/** Milliseconds shown before hiding by itself. */
	public int showDuration;
	public boolean closeOnTouch;
	public int backgroundColor;
	/** Minutes before the ad shows again. */
	public int popupInterval;

	public SplashConfig(ResponseNode reply) {
		JSONObject splash = reply.getChild("Splash");
		if (splash == null)
			return;
		adType = splash.optInt("adType");
		linkMode = splash.optInt("linkMode");
		imageUrl = splash.optString("imageUrl");
		actionItems = ActionItem.list(splash.optJSONArray("actionItems"));
		// Without showDuration the splash stays 3000 ms.
		showDuration = splash.optInt("showDuration", 3000);
		closeOnTouch = splash.optBoolean("closeOnTouch");
		// Eight hex digits can exceed int, so the string is parsed as a long and then cast. The
		// cast keeps the low 32 bits, so ff000000 becomes -16777216. Text that is not hex throws
		// NumberFormatException out of the constructor.
		backgroundColor = (int) Long.parseLong(splash.optString("backgroundColor", "ff000000"), 16);
		popupInterval = splash.optInt("popupInterval");
	}
}
