/*
 * createContent reads the serialized map item from the intent, fixes the image size and returns a
 * MapCardView built with this activity as the content. The static setters let other classes hand
 * in the views they create, and the static getters give back the item, the image size and those
 * views. loadCard posts a MapCardRunnable to fill the card. The views must therefore be set before
 * that runnable runs.
 */
package cn.zhui.client2669515;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DisplayUtil;
import unnamed.ListEntry;
import unnamed.MapCardRunnable;
import unnamed.MapCardView;

/** The card of a map entry ("mapitem"): image, title, address, distance, and a phone panel that dials. */
public class MapCardActivity extends BaseActivity {
	private ListEntry.MapItem card;
	private int imageWidth;
	private int imageHeight;
	private ImageView imageView;
	private TextView titleView;
	private TextView addressView;
	private TextView distanceView;
	private TextView phoneView;
	private RelativeLayout callPanel;

	/**
	 * Called by BaseActivity with the launching intent; the inherited screenWidth becomes the
	 * image width, so the image spans the screen.
	 */
	@Override
	View createContent(Intent intent) {
		// The cast throws if "mapitem" holds another type; a missing extra leaves card null.
		card = (ListEntry.MapItem) intent.getSerializableExtra("mapitem");
		imageWidth = screenWidth;
		// The height is 160 dp converted to pixels; for example, 480 px at a density of 3.
		imageHeight = DisplayUtil.dipToPx(this, 160);
		return new MapCardView(this, this);
	}

	/** Shows the card's fields once the views are in. */
	public static void loadCard(MapCardActivity activity) {
		// Posting defers the fill until the current message on the handler's thread has finished.
		activity.handler.post(new MapCardRunnable(activity));
	}

	public void setTitleBar(String title, View.OnClickListener rightListener) {
		// Ignores rightListener; only the toolbar's title text is set.
		toolbar.title.setText(title);
	}

	public static ListEntry.MapItem getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static int getImageWidth(MapCardActivity activity) {
		return activity.imageWidth;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.imageHeight;
	}

	public static ImageView getImageView(MapCardActivity activity) {
		return activity.imageView;
	}

	public static void setImageView(MapCardActivity activity, ImageView view) {
		activity.imageView = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getDistanceView(MapCardActivity activity) {
		return activity.distanceView;
	}

	public static void setDistanceView(MapCardActivity activity, TextView view) {
		activity.distanceView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getCallPanel(MapCardActivity activity) {
		return activity.callPanel;
	}

	public static void setCallPanel(MapCardActivity activity, RelativeLayout view) {
		activity.callPanel = view;
	}
}
