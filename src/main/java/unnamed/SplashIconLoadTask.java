/*
 * Fetches the splash icon on a background thread, taking the URL as the first parameter, and sets
 * it on the image view in onPostExecute on the UI thread. The scaled icon is written once to
 * app-private storage under a name built from the URL's hash, and later runs decode that file
 * instead of downloading. On success onPostExecute shows the icon, makes it tappable if configured
 * and marks the splash loaded. It always counts down main's shared latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2669515.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads a single splash icon and keeps a scaled copy in app files. It counts down the splash latch
 * when it finishes.
 */
public final class SplashIconLoadTask extends AsyncTask {
	private Context context;
	private ImageView imageView;
	/**
	 * The actions a tap may run. SplashIconClickListener reads only the first.
	 */
	ArrayList items;
	final main activity;
	public SplashIconLoadTask(main activity, Context context, ImageView imageView,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadIcon(String... urls) {
		Bitmap bitmap = null;
		// Exceptions are only printed. A failed download returns null, but a failure after scaling
		// still returns the scaled bitmap.
		try {
			String url = urls[0];
			// The file name comes from a hash of the url, so the same url reuses the cached file
			// across runs.
			String cacheName = "APP_ICONCACHE_" + ImageCompressor.md5(url) + ".png";
			if (activity.getFileStreamPath(cacheName).exists())
				bitmap = BitmapFactory.decodeFile(activity
						.getFileStreamPath(cacheName).getAbsolutePath());
			else {
				Bitmap original = HttpClient.downloadBitmap(this.context, url);

				int height = original.getHeight();
				int width = original.getWidth();
				// scale to 60% of the screen width
				int scaledWidth = 60 * activity.getWindowManager()
						.getDefaultDisplay().getWidth() / 100;
				// Keeps the aspect ratio: on a 720 px screen, a 400x200 image becomes 432x216.
				int scaledHeight = height * scaledWidth / width;
				bitmap = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
				// A bitmap already of that size comes back as itself, and is kept.
				if (bitmap != original)
					original.recycle();
				// The file is written only after a fresh download. A cached icon therefore keeps
				// the size it was scaled to on the screen that first loaded it.
				FileOutputStream stream = activity
						.openFileOutput(cacheName, Context.MODE_PRIVATE);
				// PNG is lossless, so the quality value of 90 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90,
						stream);
				stream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected final  Object doInBackground(
			Object[] params) {
		return loadIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			// The icon becomes clickable only in clickMode 0.
			if (main.getConfig(activity).splash.clickMode == 0)
				imageView
						.setOnClickListener(new SplashIconClickListener(this));
			// The flag is set only when a bitmap arrived, so a failed load leaves it as it was.
			main.setSplashLoaded(activity, true);
		}
		// Runs on failure too, so anything waiting on the latch is released.
		main.getSplashLatch().countDown();
	}
}
