package stub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The requests of the content screens: content pages (HTML or text, page by page, optimised for
 * the reader's width unless asked not to), visits, images, the splashes (web app's ad, HTML app's
 * icon), the share request (its page: a card, with the shared image, that says the page was
 * shared) and the web pages (with the catalogue's search).
 */
final class ContentRoutes {
	private ContentRoutes() {
	}

	static void register(StubServer server) {
		Map<String, Integer> reads = new ConcurrentHashMap<>();
		Map<String, Integer> visits = new ConcurrentHashMap<>();
		AtomicInteger shares = new AtomicInteger();
		server.route("/content/ContentShow", r -> {
			JSONObject source = StubServer.data("content_pages").getJSONObject("pages").optJSONObject(r.param("sourceid"));
			if (source == null)
				return StubServer.status(false, "No content " + r.param("sourceid"));
			JSONArray pages = source.getJSONArray("pages");
			int page = r.intParam("page", 1);
			if (page < 1 || page > pages.length())
				return StubServer.status(false, "No page " + page);
			String html = pages.getString(page - 1).replace("src=\"/", "src=\"" + server.baseUrl() + "/");
			if (r.intParam("nooptimize", 0) != 1)
				html = html.replace("<img ", "<img style=\"max-width:" + r.intParam("width", 280) + "px\" ");
			int read = reads.merge(r.param("sourceid"), 1, Integer::sum);
			JSONObject reply = StubServer.status(true, "");
			reply.put("HtmlPage", new JSONObject().put("title", source.getString("title")).put("html", html).put("pageCount", pages.length()).put("orgUrl", source.getString("orgUrl"))
					.put("info", source.getString("info") + ", read " + read + " times").put("actionItems", source.getJSONArray("actionItems")));
			return reply;
		});
		server.route("/content/VisitLog", r -> {
			JSONObject reply = StubServer.status(true, "");
			reply.put("count", visits.merge(r.param("url"), 1, Integer::sum));
			return reply;
		});
		server.route("/content/ImageShow", r -> {
			JSONObject image = StubServer.data("content_pages").getJSONObject("images").optJSONObject(r.param("sourceid"));
			if (image == null)
				return StubServer.status(false, "No image " + r.param("sourceid"));
			JSONObject reply = StubServer.status(true, "");
			reply.put("ImageInfo", new JSONObject().put("title", image.getString("title")).put("imageUrl", server.baseUrl() + image.getString("imageUrl")).put("actions", image.getJSONArray("actions")));
			return reply;
		});
		server.route("/content/Splash", r -> {
			JSONObject splash = StubServer.data("content_pages").getJSONObject("splash").optJSONObject(r.param("kind"));
			JSONObject reply = StubServer.status(splash != null, splash != null ? "" : "No splash " + r.param("kind"));
			if (splash != null)
				reply.put("Splash", splash.put("imageUrl", server.baseUrl() + splash.getString("imageUrl")));
			return reply;
		});
		server.route("/content/share2aiidnew", r -> {
			JSONObject item = new JSONObject(r.param("ActionItem").isEmpty() ? "{}" : r.param("ActionItem"));
			int type = r.intParam("sharetype", 0);
			if (r.param("title").isEmpty())
				return StubServer.status(false, "Nothing to share: the page has no title.");
			if (type < 1 || type > 3)
				return StubServer.status(false, "Unknown share target " + r.param("sharetype"));
			String message = "Shared \"" + r.param("title") + "\" (" + shares.incrementAndGet() + " shares).";
			JSONObject reply = StubServer.status(true, message);
			reply.put("rows", new JSONArray().put(new JSONObject().put("type", "card").put("title", r.param("title")).put("text", message).put("iconUrl", r.param("imgurl"))));
			reply.put("url", server.baseUrl() + "/content/ContentShow.aspx?sourceid=" + item.optString("sourceId"));
			return reply;
		});
	}

	/**
	 * The web page of the path (/web/NAME, data/content_pages.json "web"), or null: search.html lists
	 * the catalogue's items whose title holds the word q.
	 */
	static String webPage(StubServer.Request request) throws Exception {
		String name = request.path.substring("/web/".length());
		if (!name.equals("search.html"))
			return StubServer.data("content_pages").getJSONObject("web").optString(name, null);
		String word = request.param("q").trim().toLowerCase();
		StringBuilder found = new StringBuilder();
		JSONArray items = StubServer.data("shopitem_catalogue").getJSONArray("items");
		for (int i = 0; i < items.length(); i++)
			if (items.getJSONObject(i).getString("title").toLowerCase().contains(word))
				found.append("<li>").append(items.getJSONObject(i).getString("title")).append(": ").append(items.getJSONObject(i).getString("price")).append("</li>");
		return "<html><body><h1>" + (found.length() == 0 ? "Nothing found" : "Found") + " for \"" + request.param("q").replace("&", "&amp;").replace("<", "&lt;")
				+ "\"</h1><ul>" + found + "</ul></body></html>";
	}
}
