/*
 * Sends a GET to /content/VisitLog on a background thread with the URL-encoded page url and the
 * type. Failures are only printed, and the task's result is always null.
 */
package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import android.os.AsyncTask;

/** Tells the server a page was visited. */
public final class VisitLogTask extends AsyncTask {
	private Context context;
	private String url;
	private int type;

	public VisitLogTask(Context context, String url, int type) {
		this.context = context;
		this.url = url;
		this.type = type;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			ApiRequest.get(context, "/content/VisitLog", "&url=" + URLEncoder.encode(url) + "&type=" + type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
