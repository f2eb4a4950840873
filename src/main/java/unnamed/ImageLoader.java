package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Loads images into views in the background (ImageLoadTask) and keeps the loaded ones by URL. */
public class ImageLoader {
	private static final Map loads = new WeakHashMap();
	Context context;
	final HashMap imageCache = new HashMap();
	final ArrayList pendingTasks = new ArrayList();

	public ImageLoader(Context context) {
		this.context = context;
	}

	/** The load that the view waits for, or null. */
	static ImageLoadTask getImageLoadTask(ImageView view) {
		synchronized (loads) {
			return (ImageLoadTask) loads.get(view);
		}
	}

	/**
	 * Shows the image at the URL in the view: at once when it was loaded before, else the
	 * placeholder (when given) until the load ends. Size, orientation, file name and load mode go
	 * to ImageLoadTask.
	 */
	public void loadImage(Context context, String url, ImageView view, Bitmap placeholder, int outputSize, int outputOrientation, String fileName, int loadMode) {
		Bitmap cached;
		synchronized (imageCache) {
			cached = (Bitmap) imageCache.get(url);
		}
		ImageLoadTask task = new ImageLoadTask(this, view);
		synchronized (loads) {
			loads.put(view, cached != null ? null : task);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null)
			view.setImageBitmap(placeholder);
		try {
			task.execute(context, url, fileName, outputSize, outputOrientation, loadMode);
		} catch (RejectedExecutionException e) {
			PendingImageTask pending = new PendingImageTask();
			pending.task = task;
			pending.context = context;
			pending.url = url;
			pending.fileName = fileName;
			pending.outputSize = outputSize;
			pending.outputOrientation = outputOrientation;
			pending.loadMode = loadMode;
			pendingTasks.add(pending);
		}
	}
}
