/*
 * Binds each ActionItem of the main app list to a recycled app_list_item row holding an icon, name
 * and badge text. The icon url has its 32x32 size swapped for one matching the screen density
 * before the activity's image loader fetches it. Unless the app mode is 26, the last position
 * becomes a fixed options entry handled by OptionsClickListener and the other rows use
 * ListItemClickListener. In mode 26 every row uses AppItemClickListener and may show the cart
 * count.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.MyApplication;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.main;

import java.util.ArrayList;

public final class MainListAdapter extends BaseAdapter {
	final main activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public MainListAdapter(main p_activity, Context context, ArrayList items) {
		this.activity = p_activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ActionItem item = (ActionItem) items.get(position);
		AppViewHolder holder;
		// A holder is reused only when the recycled view's tag is an AppViewHolder; any other view
		// is replaced by a freshly inflated row.
		if ((view == null)
				|| (view.getTag() == null)
				|| (!(view.getTag() instanceof AppViewHolder))) {
			holder = new AppViewHolder(this);
			view = inflater.inflate(R.layout.app_list_item, null);
			view.findViewById(R.id.Line);
			holder.icon = (ImageView) view.findViewById(R.id.appicon);
			holder.name = (TextView) view.findViewById(R.id.appname);
			holder.tip = ((TextView) view.findViewById(R.id.tip));
			view.setTag(holder);
		} else {
			holder = (AppViewHolder) view.getTag();
		}

		// 获取设备像素密度
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		String replacedUrl = item.iconUrl;
		// Example: density 1.5 turns a url containing 32x32 into one with 96x96. Matching uses
		// exact float equality, so any density other than the four listed falls back to 64x64.
		if (metrics.density == 0.75) {
			replacedUrl = replacedUrl.replace("32x32", "48x48");
		} else if (metrics.density == 1) {
			replacedUrl = replacedUrl.replace("32x32", "64x64");
		} else if (metrics.density == 1.5) {
			replacedUrl = replacedUrl.replace("32x32", "96x96");
		} else if (metrics.density == 2) {
			replacedUrl = replacedUrl.replace("32x32", "128x128");
		} else {
			replacedUrl = replacedUrl.replace("32x32", "64x64");
		}

		holder.name.setText(item.title);

		if (MyApplication.appMode != 26)
		{
			// the last entry opens the options list
			if (position != items.size() - 1) {
				activity.imageLoader.loadImage(context, ApiRequest.buildImageUrl(context,
						replacedUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
				view.setOnClickListener(new ListItemClickListener(this, item));
			} else {
				holder.icon.setImageResource(R.drawable.file_icon_others);

				holder.name.setText(activity.getResources().getString(
						R.string.applist_anotations));
				view.setOnClickListener(new OptionsClickListener(
						this));
			}
		} else {
			activity.imageLoader.loadImage(context, ApiRequest.buildImageUrl(context,
					replacedUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
			// The badge shows only for action id 250 when badges are enabled and the cart count is
			// positive. Every other row hides it, which also clears a tip shown earlier on a
			// recycled row.
			if (main.isBadgeEnabled(activity) && (item.actionId == 250)
					&& (MyApplication.cartCount > 0)) {
				holder.tip.setVisibility(View.VISIBLE);
				holder.tip.setText(new StringBuilder().append(
						MyApplication.cartCount).toString());
			} else {
				holder.tip.setVisibility(View.GONE);
			}
			view.setOnClickListener(new AppItemClickListener(
					this, item));
		}

		return view;
	}
}
