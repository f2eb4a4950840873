/*
 * Builds a page from a server reply. The status is always copied. The ModulePage child, when
 * present, fills html, the background colour and image, and the modules, each parsed by
 * ModuleConfig.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A module page of the server ("ModulePage" in the reply): its HTML, or else its modules on the
 * background colour and image.
 */
public class ModulePage implements Serializable {
	public ResponseStatus status;
	public String html = "";
	public int backgroundColor;
	public String backgroundImageUrl = "";
	public ArrayList<ModuleConfig> modules = new ArrayList<ModuleConfig>();

	public ModulePage(ResponseNode reply) {
		status = reply.getStatus();
		JSONObject page = reply.getChild("ModulePage");
		// With no ModulePage child the defaults stay: empty html and image URL, colour 0 and no
		// modules.
		if (page == null)
			return;
		html = page.optString("html");
		// Colour 0 is the fallback whenever the value does not start with #.
		backgroundColor = ModuleConfig.color(page, "backgroundColor", 0);
		backgroundImageUrl = page.optString("backgroundImageUrl");
		JSONArray array = page.optJSONArray("modules");
		for (int i = 0; array != null && i < array.length(); i++)
			modules.add(new ModuleConfig(array.optJSONObject(i)));
	}
}
