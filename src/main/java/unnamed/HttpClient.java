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

/** The app's HTTP requests: JSON replies, files and images. */
public final class HttpClient {
	private HttpClient() {
	}

	/**
	 * Requests the URL and reads the JSON reply. The cache time and the two flags callers pass are
	 * kept for their calls; every reply is read fresh.
	 */
	public static ResponseNode request(Context context, String url, int cacheTime, boolean showError, boolean noCache) throws IOException, JSONException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		download(context, url, out);
		return new ResponseNode(out.toString("UTF-8"));
	}

	/** Copies the body at the URL to the stream; a status other than 200 throws. */
	public static void download(Context context, String url, OutputStream out) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (connection.getResponseCode() != 200)
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
		} finally {
			connection.disconnect();
		}
	}

	/** The image at the URL, or null where it is no image. */
	public static Bitmap downloadBitmap(Context context, String url) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		download(context, url, out);
		byte[] bytes = out.toByteArray();
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
