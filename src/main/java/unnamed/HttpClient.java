/*
 * Static wrappers over HttpURLConnection, with 15 s connect and 30 s read timeouts where they are
 * set. request and downloadBitmap read the whole body into memory through download. post and
 * upload write a fixed-length body first, then parse the reply as UTF-8 JSON into a ResponseNode.
 * Every connection is disconnected in a finally block, so it is released even when an IOException
 * is thrown.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

/** The app's HTTP requests: JSON replies, forms, files and images. */
public final class HttpClient {
	private HttpClient() {
	}

	/**
	 * Requests the URL and reads the JSON reply. The cache time and the two flags callers pass are
	 * kept for their calls; every reply is read fresh.
	 */
	public static ResponseNode request(Context context, String url, int cacheTime, boolean showError, boolean noCache) throws IOException, JSONException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A non-200 status from download comes back as an IOException before any parsing.
		download(context, url, out);
		return new ResponseNode(out.toString("UTF-8"));
	}

	/** Posts the form (a query string) to the URL and reads the JSON reply; a status other than 200 throws. */
	public static ResponseNode post(Context context, String url, String form) throws IOException, JSONException {
		byte[] bytes = form.getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		// Fixed-length streaming sends Content-Length up front; bytes.length is the size in UTF-8
		// bytes, not the string's length.
		connection.setFixedLengthStreamingMode(bytes.length);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try {
			OutputStream out = connection.getOutputStream();
			out.write(bytes);
			out.close();
			// getResponseCode completes the request, so it has to follow writing and closing the
			// body.
			if (connection.getResponseCode() != 200)
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			copy(connection.getInputStream(), reply);
			return new ResponseNode(reply.toString("UTF-8"));
		} finally {
			connection.disconnect();
		}
	}

	/** Copies the body at the URL to the stream; a status other than 200 throws. */
	public static void download(Context context, String url, OutputStream out) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (connection.getResponseCode() != 200)
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			copy(connection.getInputStream(), out);
		} finally {
			connection.disconnect();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		// read returns -1 at the end of the stream, and the loop stops on any value not above 0.
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		// Only the input stream is closed here; out stays open for the caller.
		in.close();
	}

	/** The image at the URL, or null where it is no image. */
	public static Bitmap downloadBitmap(Context context, String url) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		download(context, url, out);
		// The whole image is buffered before decoding, so a large image costs its full size in
		// memory.
		byte[] bytes = out.toByteArray();
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/**
	 * Uploads the files as multipart to the URL with the fields (a query string); the item's
	 * progress (c, below 100 until the reply) follows the bytes sent and the adapter redraws on the
	 * handler.
	 */
	public static ResponseNode upload(Context context, String url, String fields, FilePart[] files, Handler handler, PicGridAdapter adapter, PicItem item) throws IOException, JSONException {
		// nanoTime makes the boundary differ between uploads; the boundary must not occur inside
		// any file's bytes.
		String boundary = "----upload" + System.nanoTime();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (FilePart file : files) {
			// Each part is the boundary line, its headers, a blank line, the bytes and then CRLF;
			// the closing boundary ends with two extra dashes.
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.name + "\"; filename=\"" + file.fileName + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
			if (file.data != null)
				body.write(file.data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] bytes = body.toByteArray();
		// fields is appended as given, so it must already be URL-encoded.
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + fields).openConnection();
		connection.setDoOutput(true);
		connection.setFixedLengthStreamingMode(bytes.length);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		try {
			OutputStream out = connection.getOutputStream();
			for (int sent = 0; sent < bytes.length;) {
				int n = Math.min(4096, bytes.length - sent);
				out.write(bytes, sent, n);
				sent += n;
				// Multiplying as a long by 99 keeps progress below 100 until the reply: 4096 of
				// 10000 bytes gives 40 and all 10000 give 99, and the long avoids int overflow on
				// bodies over about 21 MB.
				item.progress = (int) (sent * 99L / bytes.length);
				// One redraw is posted per 4096-byte chunk; handler must run on the UI thread for
				// the adapter to redraw.
				handler.post(adapter::notifyDataSetChanged);
			}
			out.close();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			copy(connection.getInputStream(), reply);
			return new ResponseNode(reply.toString("UTF-8"));
		} finally {
			connection.disconnect();
		}
	}
}
