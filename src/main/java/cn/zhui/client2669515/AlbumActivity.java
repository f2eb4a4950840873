/*
 * Builds a full-screen album. onCreate prepares the image loader, the placeholder bitmap and the
 * thumbnail size, then puts an AlbumView inside a LayoutRelative that becomes the whole content.
 * The gallery, index label, adapter and paths start null and are filled only through the static
 * setters, so loadPhotos works only after the gallery has been set.
 */
package cn.zhui.client2669515;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import cn.zhui.client2669515.component.LayoutRelative;
import unnamed.AlbumAdapter;
import unnamed.AlbumView;
import unnamed.ImageLoader;

/**
 * The photos of the intent's "piclist" in a gallery with the index label; the screen slides back
 * only from the first photo.
 */
public class AlbumActivity extends Activity {
	/**
	 * Public so code holding this activity shares one loader, the placeholder for failed images
	 * and the thumbnail size.
	 */
	public ImageLoader imageLoader;
	public Bitmap defaultImage;
	public int thumbWidth;
	public int thumbHeight;
	public LayoutRelative touchOverlay;
	private Gallery gallery;
	private TextView indexView;
	private AlbumAdapter pathAdapter;
	private String[] paths;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.image_load_failed_placeholder);
		thumbWidth = getResources().getDisplayMetrics().widthPixels;
		// Two thirds of the screen height, rounded down by integer division: 1920 pixels gives
		// 1280.
		thumbHeight = getResources().getDisplayMetrics().heightPixels * 2 / 3;
		touchOverlay = new LayoutRelative(this);
		touchOverlay.addView(new AlbumView(this, this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(touchOverlay);
	}

	/** Shows the photos from the first; the paths came with the intent, so there is no source to load from. */
	public void loadPhotos(String url, String param) {
		// Needs the gallery set through setGallery first, else this dereferences null.
		gallery.setSelection(0);
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
	}

	public static TextView getIndexView(AlbumActivity activity) {
		return activity.indexView;
	}

	public static void setIndexView(AlbumActivity activity, TextView view) {
		activity.indexView = view;
	}

	public static AlbumAdapter getPathAdapter(AlbumActivity activity) {
		return activity.pathAdapter;
	}

	public static void setPathAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.pathAdapter = adapter;
	}

	public static String[] getPaths(AlbumActivity activity) {
		return activity.paths;
	}

	public static void setPaths(AlbumActivity activity, String[] paths) {
		activity.paths = paths;
	}
}
