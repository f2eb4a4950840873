/*
 * Rebuilds itself on every setImageResource call. It clears the old children, lays out at most
 * nine square images in rows of three, asks ApiRequest for a sized URL for each image, and hands
 * that URL to the activity's image loader. Each image gets a click listener chosen by its
 * position; all listeners share one Intent aimed at ImageViewDialogActivity and the full image
 * list. A lone image gets the lead listener rather than the first-position one.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.ImageViewDialogActivity;
import unnamed.ApiRequest;
import unnamed.SourceEighthClickListener;
import unnamed.SourceFifthClickListener;
import unnamed.SourceFirstClickListener;
import unnamed.SourceFourthClickListener;
import unnamed.SourceInfo;
import unnamed.SourceLeadClickListener;
import unnamed.SourceNinthClickListener;
import unnamed.SourceSecondClickListener;
import unnamed.SourceSeventhClickListener;
import unnamed.SourceSixthClickListener;
import unnamed.SourceThirdClickListener;

/**
 * The images of a comment or an item: one large image, or up to nine in rows of three. A tap opens
 * the tapped image in the image dialog.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context) {
		this(context, null);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setImageResource(BaseActivity activity, List images) {
		// Clearing first lets the same view be bound again without stacking rows from an earlier
		// call.
		removeAllViews();
		// One Intent is created per call and shared by every listener made in that call.
		Intent intent = new Intent(activity, ImageViewDialogActivity.class);
		// Images past the ninth are not shown; for example, 12 images give count 9, which is three
		// full rows.
		int count = Math.min(images.size(), 9);
		// A single image is shown at half the screen width and several images at a quarter. On a
		// 1080px screen that is 540px or 270px squares.
		int size = count == 1 ? activity.screenWidth / 2 : activity.screenWidth / 4;
		LinearLayout row = null;
		for (int i = 0; i < count; i++) {
			// New rows start at indexes 0, 3 and 6, so row is never null when an image is added to
			// it.
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				addView(row);
			}
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setPadding(2, 2, 2, 2);
			row.addView(image, new LayoutParams(size, size));
			// Passing -1 sends a lone image to the default branch of listener; otherwise the index
			// picks the listener class for that slot.
			image.setOnClickListener(listener(count == 1 ? -1 : i, intent, images, activity));
			// The square's size is passed both to the URL builder and to the loader as width and
			// height.
			String url = ApiRequest.buildImageUrl(activity, ((SourceInfo) images.get(i)).url, size, size);
			activity.imageLoader.loadImage(activity, url, image, activity.defaultImage, size, size, null, 0);
		}
	}

	/**
	 * Positions 0 to 8 each map to their own listener class; any other value, including -1, maps
	 * to SourceLeadClickListener. Every listener gets the same intent, list and activity.
	 */
	private View.OnClickListener listener(int index, Intent intent, List images, BaseActivity activity) {
		switch (index) {
		case 0:
			return new SourceFirstClickListener(this, intent, images, activity);
		case 1:
			return new SourceSecondClickListener(this, intent, images, activity);
		case 2:
			return new SourceThirdClickListener(this, intent, images, activity);
		case 3:
			return new SourceFourthClickListener(this, intent, images, activity);
		case 4:
			return new SourceFifthClickListener(this, intent, images, activity);
		case 5:
			return new SourceSixthClickListener(this, intent, images, activity);
		case 6:
			return new SourceSeventhClickListener(this, intent, images, activity);
		case 7:
			return new SourceEighthClickListener(this, intent, images, activity);
		case 8:
			return new SourceNinthClickListener(this, intent, images, activity);
		default:
			return new SourceLeadClickListener(this, intent, images, activity);
		}
	}
}
