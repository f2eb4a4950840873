/*
 * Downloads an image off the UI thread and sets it as a view's background when it arrives. The
 * context, view and URL are kept from construction and used in both phases.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads the image of the URL and lays it as the view's background. */
public final class BackgroundImageTask extends AsyncTask {
	private Context context;
	private View view;
	private String url;

	public BackgroundImageTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			// A failure while building the URL or downloading the image is logged and gives null,
			// not a thrown error.
			return HttpClient.downloadBitmap(context, ApiRequest.buildImageUrl(context, url, 0, 0));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// A null result leaves the view's current background unchanged.
		if (result != null)
			view.setBackground(new BitmapDrawable(context.getResources(), (Bitmap) result));
	}
}
