package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The requests of the lists screens. The lists are in data/lists_pages.json by SourceID: a list
 * gives its entries a page at a time (pageSize a page), only those of the category the parameter
 * names ("cat=..."), with its categories; a list with gallery images gives them instead of entries
 * until a category is picked; a list with a "message" is refused with it and its actions.
 */
final class ListsRoutes {
	private ListsRoutes() {
	}

	static void register(StubServer server) {
		server.route("/list/GetList", ListsRoutes::list);
	}

	private static JSONObject list(StubServer.Request request) throws Exception {
		JSONObject list = StubServer.data("lists_pages").optJSONObject(request.param("sourceid"));
		if (list == null)
			return StubServer.status(false, "No list " + request.param("sourceid"));
		if (list.has("message"))
			return StubServer.refusal(list);
		String param = request.param("param");
		String category = param.startsWith("cat=") ? param.substring(4) : "";
		boolean images = category.isEmpty() && list.has("images");
		JSONArray all = images ? null : list.optJSONArray("entries"), entries = new JSONArray();
		for (int i = 0; all != null && i < all.length(); i++)
			if (category.isEmpty() || category.equals(all.getJSONObject(i).optString("cat")))
				entries.put(entry(all.getJSONObject(i), request.param("sourceid") + "/" + i));
		int size = list.optInt("pageSize", 10);
		int total = Math.max(1, (entries.length() + size - 1) / size);
		int page = Math.max(1, request.intParam("page", 1));
		JSONArray pageEntries = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(entries.length(), page * size); i++)
			pageEntries.put(entries.get(i));
		JSONObject reply = StubServer.status(true, "");
		reply.put("pageInfo", new JSONObject().put("index", page).put("total", total));
		reply.put("notice", list.optString("notice"));
		reply.put("entries", pageEntries);
		reply.put("images", images ? list.getJSONArray("images") : new JSONArray());
		reply.put("categories", list.optJSONArray("categories"));
		return reply;
	}

	/** The entry with its image: the data's, else a placeholder of its own (the data is read afresh each request). */
	private static JSONObject entry(JSONObject entry, String key) throws Exception {
		if (!entry.has("imageUrl"))
			entry.put("imageUrl", "/img/list/" + key);
		return entry;
	}
}
