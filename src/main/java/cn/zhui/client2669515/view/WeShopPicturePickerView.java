/*
 * Shows a three-column grid of the images in the album named by the intent's "CoverInfo", marks
 * those that were already chosen, and returns the marked ones when the toolbar button is tapped.
 * The constructor loads the media-store ids, sets up the adapter, checks the earlier choices and
 * wires the button. confirm() then rebuilds the result from the grid's checked positions.
 */
package cn.zhui.client2669515.view;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.PicItem;

/**
 * The evaluation form's picture picker (ActionID 200007): the pictures of the album the intent names
 * ("CoverInfo"), as the media store holds them, the current choice ("SelectedPics") marked; a tap marks
 * or unmarks a picture, and the title bar's button returns the marked ones as result 50000.
 */
public class WeShopPicturePickerView extends GridView {
	private final BaseActivity activity;
	/**
	 * Media-store ids in cursor order. A grid position is an index into this list, and the
	 * adapter, the pre-check loop and confirm all rely on that.
	 */
	private final ArrayList<Long> pictures = new ArrayList<Long>();
	private final ArrayList<PicItem> selected;

	public WeShopPicturePickerView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// Only the _ID column is read, for images whose bucket display name equals the extra. No
		// sort order is given, so the provider's default order applies.
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID },
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?", new String[] { activity.getIntent().getStringExtra("CoverInfo") }, null);
		// A null cursor leaves the list empty, so the grid shows nothing.
		while (cursor != null && cursor.moveToNext())
			pictures.add(cursor.getLong(0));
		if (cursor != null)
			cursor.close();
		setNumColumns(3);
		setChoiceMode(CHOICE_MODE_MULTIPLE);
		setAdapter(new BaseAdapter() {
			public int getCount() {
				return pictures.size();
			}

			public Object getItem(int position) {
				return pictures.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = convertView != null ? (ImageView) convertView : new ImageView(activity);
				// Each cell is a third of the screen width tall, which makes it roughly square
				// with three columns.
				image.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth / 3));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The 6-pixel padding leaves a frame around the image where the background
				// resource shows.
				image.setPadding(6, 6, 6, 6);
				image.setBackgroundResource(R.drawable.picture_picker_mark);
				// The loader is given the media id as a string.
				activity.imageLoader.loadImage(activity, pictures.get(position) + "", image, activity.defaultImage, 0, 0, null, 5);
				return image;
			}
		});
		// The intent must carry this list, because the loop below iterates it directly. Earlier
		// picks that are not in this album stay unchecked.
		selected = activity.getIntent().getParcelableArrayListExtra("SelectedPics");
		for (PicItem pic : selected)
			if (pictures.contains(pic.mediaId))
				setItemChecked(pictures.indexOf(pic.mediaId), true);
		activity.toolbar.setAction(activity.getString(R.string.picture_picker_done), this::confirm);
	}

	/** Returns the marked pictures; those chosen before keep their upload state. */
	private void confirm() {
		// Only checked grid positions are walked, so earlier picks from other albums are not part
		// of the result.
		ArrayList<PicItem> chosen = new ArrayList<PicItem>();
		for (int i = 0; i < pictures.size(); i++) {
			if (!isItemChecked(i))
				continue;
			// A new pick gets state 1. If an earlier pick has the same mediaId, that instance is
			// used instead. Example: earlier [42], checked 42 and 57 gives [the earlier 42, new
			// (57,1)], in grid order.
			PicItem pic = new PicItem(pictures.get(i), 1);
			for (PicItem before : selected)
				if (before.mediaId == pic.mediaId)
					pic = before;
			chosen.add(pic);
		}
		// Result code 50000 carries the list under the same "SelectedPics" key it was read from.
		activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", chosen));
		activity.finish();
	}
}
