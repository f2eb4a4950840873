package stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The core requests: the app's configuration and main list, the menu bar, the form pages of the
 * actions (ActionID 600, SourceID = the form's name) and their submits, and the user's info. Each
 * form keeps what was sent to it: the guestbook its messages, the vote its votes.
 */
final class CoreRoutes {
	/** Per form: the fields of each accepted submit, in order. */
	private final Map<String, List<JSONObject>> posts = new ConcurrentHashMap<>();

	private CoreRoutes() {
	}

	static void register(StubServer server) {
		CoreRoutes state = new CoreRoutes();
		server.route("/client/AppInit", state::appInit);
		server.route("/client/MenuBar", state::menuBar);
		server.route("/client/ActionShow", state::actionShow);
		server.route("/client/ActionSubmit", state::actionSubmit);
		server.route("/passport/UserInfo", CoreRoutes::userInfo);
	}

	private JSONObject appInit(StubServer.Request request) throws Exception {
		return StubServer.data("core_config").put("StatusInfo", StubServer.status(true, "").getJSONObject("StatusInfo"));
	}

	/** The entries with their icons and web addresses as full URLs, as the menu shows and opens them. */
	private JSONObject menuBar(StubServer.Request request) throws Exception {
		JSONArray actions = StubServer.data("core_menubar").getJSONArray("actions");
		for (int i = 0; i < actions.length(); i++) {
			JSONObject action = actions.getJSONObject(i);
			for (String key : new String[] { "iconUrl", "url" })
				if (action.optString(key).startsWith("/"))
					action.put(key, request.server.baseUrl() + action.getString(key));
		}
		return StubServer.status(true, "").put("actions", actions);
	}

	private static JSONObject form(StubServer.Request request) throws Exception {
		if (request.intParam("actionid", 0) != 600)
			return null;
		return StubServer.data("core_forms").optJSONObject(request.param("sourceid"));
	}

	/** The form's page: its card tells what was sent so far, then its inputs and check boxes. */
	private JSONObject actionShow(StubServer.Request request) throws Exception {
		JSONObject form = form(request);
		if (form == null)
			return StubServer.status(false, "This page does not exist.");
		if (form.optBoolean("signedIn") && request.user() == null) {
			JSONObject reply = StubServer.status(false, "Please sign in first, or leave us a message.");
			reply.getJSONObject("StatusInfo").put("actions", new JSONArray().put(new JSONObject().put("zid", 1).put("actionId", 600).put("sourceId", "guestbook").put("title", "Guestbook")));
			return reply;
		}
		List<JSONObject> sent = posts.getOrDefault(request.param("sourceid"), new ArrayList<>());
		JSONObject card = form.getJSONObject("card");
		if (!sent.isEmpty())
			card.put("text", summary(request.param("sourceid"), form, sent));
		JSONArray rows = new JSONArray().put(card.put("type", "card"));
		JSONArray inputs = form.optJSONArray("inputs");
		for (int i = 0; inputs != null && i < inputs.length(); i++)
			rows.put(inputs.getJSONObject(i).put("type", "input"));
		JSONArray checks = form.optJSONArray("checks");
		for (int i = 0; checks != null && i < checks.length(); i++)
			rows.put(checks.getJSONObject(i).put("type", "check"));
		if (form.has("image"))
			rows.put(form.getJSONObject("image").put("type", "image"));
		if (form.has("file"))
			rows.put(form.getJSONObject("file").put("type", "file"));
		JSONObject reply = StubServer.status(true, "").put("title", form.getString("title")).put("rows", rows)
				.put("extra", "ref=" + request.param("sourceid"));
		if (form.has("items"))
			reply.put("items", form.getJSONArray("items"));
		if (form.has("target"))
			reply.put("target", form.getJSONObject("target"));
		return reply;
	}

	/** The guestbook: the count and the latest message; the vote: the votes of each choice. */
	private static String summary(String name, JSONObject form, List<JSONObject> sent) throws Exception {
		if (!name.equals("vote")) {
			JSONObject last = sent.get(sent.size() - 1);
			return sent.size() + " messages. Latest from " + last.optString("from") + ": " + last.optString("content")
					+ (last.optString("image").isEmpty() ? "" : ", stamped") + (last.optString("file").isEmpty() ? "" : " (file: " + last.optString("file") + ")");
		}
		StringBuilder text = new StringBuilder();
		JSONArray checks = form.optJSONArray("checks");
		for (int i = 0; i < checks.length(); i++) {
			String choice = checks.getJSONObject(i).getString("name");
			int votes = 0;
			for (JSONObject post : sent)
				if (post.optString(choice).equals("1"))
					votes++;
			text.append(i > 0 ? ", " : "").append(checks.getJSONObject(i).getString("title")).append(": ").append(votes);
		}
		return text.toString();
	}

	/** Checks the required inputs and the length limit, then keeps the submit. */
	private JSONObject actionSubmit(StubServer.Request request) throws Exception {
		JSONObject form = form(request);
		if (form == null || form.optJSONArray("inputs") == null)
			return StubServer.status(false, "This page takes no input.");
		JSONObject post = new JSONObject();
		JSONArray inputs = form.getJSONArray("inputs");
		for (int i = 0; i < inputs.length(); i++) {
			JSONObject input = inputs.getJSONObject(i);
			String value = request.param(input.getString("name")).trim();
			if (input.optBoolean("required") && value.isEmpty())
				return StubServer.status(false, input.optString("message"));
			if (value.length() > 140)
				return StubServer.status(false, "At most 140 characters, please.");
			post.put(input.getString("name"), value);
		}
		JSONArray checks = form.optJSONArray("checks");
		boolean chosen = false;
		for (int i = 0; checks != null && i < checks.length(); i++) {
			String name = checks.getJSONObject(i).getString("name");
			post.put(name, request.param(name));
			chosen |= request.param(name).equals("1");
		}
		String sourceId = request.param("sourceid");
		if (sourceId.equals("vote") && !chosen)
			return StubServer.status(false, "Please choose at least one.");
		if (form.has("image"))
			post.put("image", request.param("image"));
		if (form.has("file"))
			post.put("file", request.param("file"));
		String user = request.user();
		post.put("from", user == null || post.optString("anonymous").equals("1") ? "a guest" : user);
		List<JSONObject> sent = posts.computeIfAbsent(sourceId, k -> new ArrayList<>());
		synchronized (sent) {
			sent.add(post);
			return StubServer.status(true, form.getString("thanks").replace("{0}", String.valueOf(sent.size())));
		}
	}

	private static JSONObject userInfo(StubServer.Request request) throws Exception {
		String user = request.user();
		if (user == null)
			return StubServer.status(false, "Please sign in first.");
		return StubServer.status(true, "").put("userName", user).put("nickName", user).put("avatarUrl", "/img/avatar_" + user + ".png");
	}
}
