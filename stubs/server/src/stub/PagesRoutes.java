package stub;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The requests of the pages screens: module pages by module type (data/pages_modules.json), detail
 * pages by their action parameter (data/pages_details.json: posts with their tabs, persons,
 * commodities), the rows of the tabs a page at a time (data/pages_tabs.json) and the shake lists
 * (data/pages_shake.json), which give their entries one a shake in turn. A search bar's path becomes
 * a full URL, as the app opens it. A commodity's content page (asked with its parameter and no
 * SourceID) is its title; other content pages and lists go on to the content and lists routes.
 */
final class PagesRoutes {
	private PagesRoutes() {
	}

	static final int TAB_PAGE_SIZE = 3;

	static void register(StubServer server) {
		AtomicInteger shakes = new AtomicInteger();
		server.route("/module/ModulePage", r -> {
			JSONObject page = StubServer.data("pages_modules").optJSONObject(r.param("moduletype"));
			if (page == null)
				return StubServer.status(false, "No module page " + r.param("moduletype"));
			if (page.has("message"))
				return StubServer.refusal(page);
			JSONObject reply = StubServer.status(true, "");
			page.put("html", page.optString("html").replace("src=\"/", "src=\"" + server.baseUrl() + "/"));
			JSONArray modules = page.optJSONArray("modules");
			for (int i = 0; modules != null && i < modules.length(); i++)
				if (modules.getJSONObject(i).optString("searchUrl").startsWith("/"))
					modules.getJSONObject(i).put("searchUrl", server.baseUrl() + modules.getJSONObject(i).getString("searchUrl"));
			return reply.put("ModulePage", page);
		});
		server.route("/content/DetailShow", r -> {
			JSONObject detail = StubServer.data("pages_details").optJSONObject(r.param("actionparam"));
			if (detail == null)
				return StubServer.status(false, "No detail page " + r.param("actionparam"));
			if (detail.has("message"))
				return StubServer.refusal(detail);
			JSONArray tabs = detail.optJSONArray("tabs");
			JSONObject data = StubServer.data("pages_tabs");
			StringBuilder counts = new StringBuilder();
			for (int i = 0; tabs != null && i < tabs.length(); i++) {
				JSONObject tab = tabs.getJSONObject(i);
				counts.append(" ").append(tab.getString("title")).append(" ").append(data.optJSONArray(tab.getString("sourceId")).length());
			}
			JSONObject person = detail.optJSONObject("person");
			if (person != null)
				person.getJSONObject("profile").put("leftStat", new JSONObject().put("label", "Posts").put("count", person.getJSONObject("section").getJSONArray("items").length())
						.put("action", person.getJSONObject("section").get("moreAction")));
			JSONObject page = new JSONObject().put("title", detail.getString("title")).put("actionItems", tabs != null ? tabs : new JSONArray())
					.put("html", detail.optString("html") + (counts.length() > 0 ? "<p>" + counts.toString().trim() + "</p>" : ""))
					.put("person", person).put("sections", detail.optJSONArray("sections"));
			return StubServer.status(true, "").put("HtmlPage", page);
		});
		server.route("/content/DetailTab", r -> {
			JSONArray rows = StubServer.data("pages_tabs").optJSONArray(r.param("itemid"));
			if (rows == null)
				return StubServer.status(false, "No tab " + r.param("itemid"));
			int page = Math.max(1, r.intParam("page", 1));
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * TAB_PAGE_SIZE; i < Math.min(rows.length(), page * TAB_PAGE_SIZE); i++)
				items.put(rows.get(i));
			JSONObject reply = StubServer.status(true, "").put("items", items).put("currentPage", page);
			if (page * TAB_PAGE_SIZE < rows.length())
				reply.put("nextPage", page + 1);
			return reply;
		});
		StubServer.Handler content = server.handler("/content/ContentShow");
		server.route("/content/ContentShow", r -> {
			if (!r.param("sourceid").isEmpty())
				return content.handle(r);
			JSONObject detail = StubServer.data("pages_details").optJSONObject(r.param("actionparam"));
			if (detail == null || !detail.has("sections"))
				return content.handle(r);
			return StubServer.status(true, "").put("HtmlPage", new JSONObject().put("title", detail.getString("title")));
		});
		StubServer.Handler lists = server.handler("/list/GetList");
		server.route("/list/GetList", r -> {
			JSONArray entries = StubServer.data("pages_shake").optJSONArray(r.param("sourceid"));
			if (entries == null)
				return lists.handle(r);
			JSONArray found = new JSONArray();
			if (entries.length() > 0) {
				found.put(entries.getJSONObject(shakes.getAndIncrement() % entries.length()));
			}
			return StubServer.status(true, "").put("entries", found);
		});
	}
}
