package stub;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The requests of the account screens: registration, login, name and password change, logout,
 * the update check and new-message polling; and the push endpoint, a socket on this machine (port:
 * the system property stub.push.port, else a free one) that sends each new message to the
 * connected apps as a JSON line.
 */
public final class AccountRoutes {
	/** One server's account state. */
	static final class State {
		final Map<String, JSONObject> profiles = new ConcurrentHashMap<>();
		final List<JSONObject> messages = new CopyOnWriteArrayList<>();
		final List<OutputStream> pushClients = new CopyOnWriteArrayList<>();
		JSONObject release;
		ServerSocket push;
	}

	private static final Map<StubServer, State> STATES = new ConcurrentHashMap<>();

	private AccountRoutes() {
	}

	static void register(StubServer server) {
		State state = new State();
		STATES.put(server, state);
		try {
			state.release = StubServer.data("account_update");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		server.route("/passport/UserReg", r -> {
			String name = r.param("UserName"), password = r.param("PassWord");
			if (name.isEmpty() || password.isEmpty())
				return StubServer.status(false, "Please enter a user name and a password.");
			if (server.passwords.putIfAbsent(name, password) != null)
				return StubServer.status(false, "The user name " + name + " is taken.");
			state.profiles.put(name, new JSONObject().put("id", server.ids.incrementAndGet()).put("phone", r.param("UserPhone")).put("email", r.param("UserEmail")));
			return session(server, name, "Registered.");
		});
		server.route("/passport/UserLogin", r -> {
			String name = r.param("u");
			if (name.isEmpty() || !r.param("p").equals(server.passwords.get(name)))
				return StubServer.status(false, "Wrong user name or password.");
			return session(server, name, "Logged in.");
		});
		server.route("/passport/UserNameEdit", r -> {
			String name = r.user(), newName = r.param("NewUserName");
			if (name == null)
				return StubServer.status(false, "Please log in first.");
			if (!r.param("PassWord").equals(server.passwords.get(name)))
				return StubServer.status(false, "Wrong password.");
			if (newName.isEmpty() || server.passwords.putIfAbsent(newName, server.passwords.get(name)) != null)
				return StubServer.status(false, "The user name " + newName + " is taken.");
			server.passwords.remove(name);
			JSONObject profile = state.profiles.remove(name);
			if (profile != null)
				state.profiles.put(newName, profile);
			ShopitemRoutes.rename(server, name, newName);
			server.sessions.values().removeIf(name::equals);
			return session(server, newName, "Your user name is now " + newName + ".");
		});
		server.route("/passport/UserPswEdit", r -> {
			String name = r.user(), newPassword = r.param("NewPassWord");
			if (name == null)
				return StubServer.status(false, "Please log in first.");
			if (!r.param("OldPassWord").equals(server.passwords.get(name)))
				return StubServer.status(false, "Wrong password.");
			if (newPassword.isEmpty())
				return StubServer.status(false, "Please enter a new password.");
			server.passwords.put(name, newPassword);
			return StubServer.status(true, "Your password has been changed.");
		});
		server.route("/weshop/login/WsUserLogout", r -> {
			if (server.sessions.remove(r.param("loginstr")) == null)
				return StubServer.status(false, "Not logged in.");
			return StubServer.status(true, "Logged out.");
		});
		server.route("/utility/Update", r -> {
			JSONObject release = state.release.optJSONObject(r.param("appid"));
			if (release == null || compare(release.getString("version"), release.getString("installed")) <= 0)
				return StubServer.status(false, "You have the latest version.");
			JSONObject reply = StubServer.status(true, "A new version is available.");
			String url = release.getString("downloadUrl");
			return reply.put("version", release.getString("version")).put("description", release.getString("description")).put("downloadUrl", url.startsWith("/") ? server.baseUrl() + url : url);
		});
		server.route("/utility/CheckNew", r -> {
			long lastId = r.param("lastid").isEmpty() ? 0 : Long.parseLong(r.param("lastid"));
			JSONObject newest = null;
			for (JSONObject message : state.messages)
				if (message.getLong("NewLastID") > lastId)
					newest = message;
			if (newest == null)
				return StubServer.status(false, "No new message.");
			JSONObject reply = StubServer.status(true, "");
			for (Iterator<String> keys = newest.keys(); keys.hasNext();) {
				String key = keys.next();
				reply.put(key, newest.get(key));
			}
			return reply;
		});
		startPush(state);
	}

	private static JSONObject session(StubServer server, String name, String message) throws Exception {
		String session = UUID.randomUUID().toString();
		server.sessions.put(session, name);
		return StubServer.status(true, message).put("loginStr", session);
	}

	/** Compares dotted version numbers. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0)
				return d;
		}
		return 0;
	}

	/** Publishes a release of the app: the update check offers it where it is newer than the installed one. */
	public static void release(StubServer server, String appId, String version, String description, String downloadUrl) throws Exception {
		JSONObject release = STATES.get(server).release.getJSONObject(appId);
		release.put("version", version).put("description", description).put("downloadUrl", downloadUrl);
	}

	/**
	 * Posts a new message: polling finds it and the push endpoint sends it to every connected app.
	 * ZhuiType and ZhuiID are the ActionID and SourceID of the action its Open shows (an item's page:
	 * 200001 and an item of data/shopitem_catalogue.json; a shop's page: 223 and a shop of it).
	 */
	public static void postMessage(StubServer server, String content, int zhuiType, int zhuiId) throws Exception {
		State state = STATES.get(server);
		JSONObject message = new JSONObject().put("NewLastID", server.ids.incrementAndGet()).put("NewContent", content).put("ZhuiType", zhuiType).put("ZhuiID", zhuiId).put("SCID", 1).put("SoftID", 2669515);
		state.messages.add(message);
		for (OutputStream out : state.pushClients)
			send(state, out, message);
	}

	/** The accounts registered on the server, by user name: each one's id, phone and email. */
	static Map<String, JSONObject> accounts(StubServer server) {
		return STATES.get(server).profiles;
	}

	/** Closes the server's push endpoint and its connections and lets go of its account state. */
	static void stop(StubServer server) {
		State state = STATES.remove(server);
		if (state == null)
			return;
		try {
			state.push.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (OutputStream out : state.pushClients) {
			try {
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		state.pushClients.clear();
	}

	/** The port of the server's push endpoint. */
	public static int pushPort(StubServer server) {
		return STATES.get(server).push.getLocalPort();
	}

	/** The number of apps connected to the push endpoint. */
	public static int pushClients(StubServer server) {
		return STATES.get(server).pushClients.size();
	}

	private static void startPush(State state) {
		try {
			state.push = new ServerSocket(Integer.getInteger("stub.push.port", 0), 50, InetAddress.getLoopbackAddress());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Thread accept = new Thread(() -> {
			// Ends when stop() closes the endpoint.
			while (!state.push.isClosed()) {
				try {
					Socket client = state.push.accept();
					// The app first sends "APPID TSID"; an app without a TSID gets one.
					String[] hello = (new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine() + " ").split(" ", -1);
					OutputStream out = client.getOutputStream();
					if (hello[1].isEmpty())
						send(state, out, new JSONObject().put("TSID", UUID.randomUUID().toString()));
					state.pushClients.add(out);
				} catch (Exception e) {
					if (!state.push.isClosed())
						e.printStackTrace();
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	private static void send(State state, OutputStream out, JSONObject message) {
		try {
			out.write((message + "\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
		} catch (Exception e) {
			state.pushClients.remove(out);
		}
	}
}
