/*
 * Parses the HtmlPage child of a reply; without that child only the status is set, and the other
 * fields keep their defaults of empty strings, one page and no actions.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A content page of the server ("HtmlPage" in the reply): its title, its HTML (one page of it), its
 * number of pages, the original URL, its details, and the actions its links name by index.
 */
public class HtmlPage implements Serializable {
	public ResponseStatus status;
	public String title = "";
	public String html = "";
	public int pageCount = 1;
	public String orgUrl = "";
	public String info = "";
	public ArrayList actionItems = new ArrayList();

	public HtmlPage(ResponseNode reply) {
		status = reply.getStatus();
		JSONObject page = reply.getChild("HtmlPage");
		if (page == null)
			return;
		title = page.optString("title");
		html = page.optString("html");
		// A missing pageCount reads as 1, the same as the field's default.
		pageCount = page.optInt("pageCount", 1);
		orgUrl = page.optString("orgUrl");
		info = page.optString("info");
		actionItems = ActionItem.list(page.optJSONArray("actionItems"));
	}

	/** A detail page's parts (ApiRequest.getDetailPage): the person's details and a commodity's sections. */
	public PersonDetailInfo person;
	/**
	 * The constructor never fills this list, so it stays empty unless set afterwards.
	 */
	public ArrayList<ModuleConfig> sections = new ArrayList<ModuleConfig>();
}
