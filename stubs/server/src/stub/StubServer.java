/*
 * Stand-in for the app's own server, which is not here: a small working replacement on the JDK's
 * HTTP server. It answers the requests the app builds (path + "." + page extension + query) with
 * JSON replies that carry "StatusInfo", keeps accounts, sessions and each area's state in memory,
 * and serves placeholder images and sounds and its web pages. Each area registers its paths in its own *Routes class.
 * Standalone: java ... stub.StubServer PORT (see README).
 */
package stub;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StubServer {
	/** Answers one request of a path. */
	public interface Handler {
		JSONObject handle(Request request) throws Exception;
	}

	/** One request: its path, its parameters (query and form body) and its uploaded files. */
	public static final class Request {
		public final String path;
		public final Map<String, String> params = new HashMap<>();
		public final Map<String, byte[]> files = new HashMap<>();
		public final StubServer server;

		Request(StubServer server, String path) {
			this.server = server;
			this.path = path;
		}

		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public int intParam(String name, int defValue) {
			try {
				return Integer.parseInt(param(name));
			} catch (NumberFormatException e) {
				return defValue;
			}
		}

		/** The signed-in user named by the request's loginstr, or null. */
		public String user() {
			return server.sessions.get(param("loginstr"));
		}
	}

	private final HttpServer http;
	private final ExecutorService executor = Executors.newFixedThreadPool(4);
	private final Map<String, Handler> routes = new ConcurrentHashMap<>();
	/** Session string to user name. */
	public final Map<String, String> sessions = new ConcurrentHashMap<>();
	/** User name to password. */
	public final Map<String, String> passwords = new ConcurrentHashMap<>();
	public final AtomicInteger ids = new AtomicInteger(1000);
	/** Path (without its page extension) to the raw query of its latest request. */
	public final Map<String, String> queries = new ConcurrentHashMap<>();

	private StubServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(executor);
		CoreRoutes.register(this);
		ComponentsRoutes.register(this);
		ListsRoutes.register(this);
		MapRoutes.register(this);
		ContentRoutes.register(this);
		PagesRoutes.register(this);
		AccountRoutes.register(this);
		ShopitemRoutes.register(this);
		OrderRoutes.register(this);
		AddressRoutes.register(this);
	}

	/** Starts a server on the port (0 picks a free one). */
	public static StubServer start(int port) throws IOException {
		StubServer server = new StubServer(port);
		server.http.start();
		return server;
	}

	/** Stops the HTTP server, its threads and the push endpoint, and lets go of the areas' state. */
	public void stop() {
		http.stop(0);
		executor.shutdownNow();
		AccountRoutes.stop(this);
		ShopitemRoutes.stop(this);
		OrderRoutes.stop(this);
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** Answers the path (without its page extension) with the handler. */
	public void route(String path, Handler handler) {
		routes.put(path, handler);
	}

	/** The handler of the path, or null. */
	public Handler handler(String path) {
		return routes.get(path);
	}

	/** A reply with the status and nothing else. */
	public static JSONObject status(boolean success, String message) {
		JSONObject reply = new JSONObject();
		JSONObject status = new JSONObject();
		try {
			status.put("success", success);
			status.put("message", message);
			reply.put("StatusInfo", status);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return reply;
	}

	/** The refusal of the data: its message, its actions and whether a retry makes sense. */
	public static JSONObject refusal(JSONObject data) throws Exception {
		JSONObject reply = status(false, data.getString("message"));
		reply.getJSONObject("StatusInfo").put("actions", data.optJSONArray("actions")).put("noRetry", data.optBoolean("noRetry"));
		return reply;
	}

	/** The data file stubs/server/data/NAME.json. */
	public static JSONObject data(String name) throws Exception {
		File dir = new File(System.getProperty("stub.data", "stubs/server/data"));
		return new JSONObject(new String(Files.readAllBytes(new File(dir, name + ".json").toPath()), StandardCharsets.UTF_8));
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/img/")) {
				send(exchange, "image/png", placeholder(path, exchange.getRequestURI().getRawQuery()));
				return;
			}
			if (path.startsWith("/media/")) {
				send(exchange, "audio/wav", silence());
				return;
			}
			if (path.startsWith("/web/")) {
				Request request = new Request(this, path);
				parse(request, exchange.getRequestURI().getRawQuery());
				String page = ContentRoutes.webPage(request);
				if (page == null) {
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
				} else
					send(exchange, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
				return;
			}
			int dot = path.lastIndexOf('.');
			Request request = new Request(this, dot > path.lastIndexOf('/') ? path.substring(0, dot) : path);
			parse(request, exchange.getRequestURI().getRawQuery());
			queries.put(request.path, String.valueOf(exchange.getRequestURI().getRawQuery()));
			readBody(request, exchange);
			Handler handler = routes.get(request.path);
			JSONObject reply = handler == null ? status(false, "Unknown request " + request.path) : handler.handle(request);
			send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			byte[] body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(500, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		}
	}

	private static void parse(Request request, String query) {
		if (query == null)
			return;
		for (String pair : query.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			request.params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** Form bodies add parameters; multipart bodies add parameters and files. */
	private static void readBody(Request request, HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		byte[] body = in.readAllBytes();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (body.length == 0 || type == null)
			return;
		if (type.startsWith("application/x-www-form-urlencoded")) {
			parse(request, new String(body, StandardCharsets.ISO_8859_1));
		} else if (type.startsWith("multipart/form-data")) {
			String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
			String text = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : text.split(Pattern.quote(boundary))) {
				int headEnd = part.indexOf("\r\n\r\n");
				if (headEnd < 0)
					continue;
				String head = part.substring(0, headEnd);
				String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
				Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
				if (!name.find())
					continue;
				if (head.contains("filename="))
					request.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
				else
					request.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	/** A plain image of one colour, the colour taken from the path, sized by w and h (64 by default). */
	private static byte[] placeholder(String path, String query) throws IOException {
		Request sizes = new Request(null, path);
		parse(sizes, query);
		int width = Math.min(1024, Math.max(1, sizes.intParam("w", 64)));
		int height = Math.min(1024, Math.max(1, sizes.intParam("h", 64)));
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** A placeholder sound: three seconds of silence as WAV. */
	private static byte[] silence() throws IOException {
		byte[] samples = new byte[3 * 8000];
		Arrays.fill(samples, (byte) 128);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), new AudioFormat(8000, 8, 1, false, false), samples.length), AudioFileFormat.Type.WAVE, out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws Exception {
		StubServer server = start(Integer.parseInt(args[0]));
		System.out.println("stub server at " + server.baseUrl());
	}
}
