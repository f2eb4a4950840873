/*
 * Parses one module object into public display fields and a list of ImageItem entries. Numeric and
 * boolean keys fall back to 0 and false when absent. The four colour keys go through color, which
 * falls back to a fixed colour for each. ModulePage also uses the static color helper, for its
 * background colour.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One module of a module page: how it shows (JSON keys are the field names) and its items. */
public class ModuleConfig implements Serializable {
	public int type;
	public int displayType;
	public int columns;
	public int imageSize;
	public int imageRatio;
	public int iconSize;
	public int alignment;
	public int backgroundStyle;
	public int dividerStyle;
	public boolean hideTitle;
	public int textColor;
	public int selectedTextColor;
	public int titleColor;
	public int commentColor;
	public String searchUrl;
	public String layout;
	public ArrayList<ImageItem> items = new ArrayList<ImageItem>();

	public ModuleConfig(JSONObject json) {
		type = json.optInt("type");
		displayType = json.optInt("displayType");
		columns = json.optInt("columns");
		imageSize = json.optInt("imageSize");
		imageRatio = json.optInt("imageRatio");
		iconSize = json.optInt("iconSize");
		alignment = json.optInt("alignment");
		backgroundStyle = json.optInt("backgroundStyle");
		dividerStyle = json.optInt("dividerStyle");
		hideTitle = json.optBoolean("hideTitle");
		textColor = color(json, "textColor", Color.DKGRAY);
		selectedTextColor = color(json, "selectedTextColor", Color.RED);
		titleColor = color(json, "titleColor", Color.BLACK);
		commentColor = color(json, "commentColor", Color.GRAY);
		searchUrl = json.optString("searchUrl");
		layout = json.optString("layout");
		// The array != null test in the loop condition makes a missing or non-array items key give
		// an empty list.
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ImageItem(array.optJSONObject(i)));
	}

	/** A colour given as "#rrggbb". */
	static int color(JSONObject json, String key, int fallback) {
		// optString returns an empty string for a missing key, which fails the # test and yields
		// fallback. Color.parseColor takes #RRGGBB or #AARRGGBB, so "#FF0000" gives opaque red;
		// other text after # makes it throw IllegalArgumentException.
		String value = json.optString(key);
		return value.startsWith("#") ? Color.parseColor(value) : fallback;
	}
}
