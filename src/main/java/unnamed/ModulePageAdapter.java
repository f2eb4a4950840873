/*
 * Binds ImageItems to module page rows made of an image, a title and an optional divider.
 * ModulePageLayout supplies the colors, item width, image loader and placeholder. The ModuleConfig
 * fixes the layout, background and divider styles, column count, image size and title visibility
 * for every row. getView builds a ViewHolder only for a view without a tag, then sizes and loads
 * the image. It either fills a {0} size placeholder in the url or asks ApiRequest for a sized url.
 * Each row gets a ModuleItemTouchListener and a ModuleClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModulePageAdapter extends BaseAdapter {
	private ArrayList items;
	Context context;
	ModuleConfig module;
	/**
	 * Copied from module.imageSize: 0 fits the image to the item width, 1 to 3 are 32, 48 and 64
	 * dp squares, and 4 spans the item width.
	 */
	private int imageSize;
	/**
	 * Title color, replaced by applyItemStyle's return value whenever a non-wide row is inflated;
	 * later bound rows reuse the latest value.
	 */
	private int textColor;
	private boolean hideTitle;
	private LayoutInflater inflater;
	boolean isWide;
	final ModulePageLayout layout;

	public ModulePageAdapter(ModulePageLayout layout, Context context,
			ArrayList items, ModuleConfig module, int defaultTextColor,
			boolean isWide) {
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.module = module;
		imageSize = module.imageSize;
		textColor = defaultTextColor;
		hideTitle = module.hideTitle;
		this.isWide = isWide;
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

		View tempView = convertView;
		ImageItem item = (ImageItem) items.get(position);
		ViewHolder holder = null;
		// A null item returns the recycled view as given, without binding anything.
		if (item == null)
			return tempView;

		// Only views with no tag are built here, so the layout choice, styling, divider and parity
		// background are set once, from the position at inflation time.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ViewHolder(this, (byte) 0);
			// Wide rows use the gallery item layout; other rows use module_image_item_full when
			// imageSize is 4 and module_image_item otherwise.
			if (isWide) {
				convertView = inflater.inflate(R.layout.module_gallery_item,
						null);
				holder.image = (ImageView) convertView.findViewById(R.id.ImageView);
				holder.title = (TextView) convertView.findViewById(R.id.TextView);
			} else {
				// 判断背景色之后再确定TextView的颜色
				if (module.imageSize == 4)
					convertView = inflater.inflate(
							R.layout.module_image_item_full, null);
				else
					convertView = inflater.inflate(R.layout.module_image_item,
							null);

				holder.image = convertView.findViewById(R.id.module_item_image);

				holder.title = convertView.findViewById(R.id.module_item_title_text);
				// applyItemStyle styles the row background and returns the text color used for the
				// title below.
				textColor = ModulePageLayout.applyItemStyle(layout, convertView,
						module.backgroundStyle);
				// Divider style 1 takes the divider color and any other non-zero style the
				// alternate divider color; style 0 leaves the divider as inflated.
				if (module.dividerStyle != 0) {
					holder.divider = convertView.findViewById(R.id.module_grid0);
					holder.divider.setVisibility(View.VISIBLE);
					if (module.dividerStyle == 1) {
						holder.divider.setBackgroundColor(ModulePageLayout
								.getColors(layout).dividerColor);
					} else {
						holder.divider.setBackgroundColor(ModulePageLayout
								.getColors(layout).alternateDividerColor);
					}
				}

				// styles 8 and 9 alternate the row colors
				if (module.backgroundStyle > 7) {
					// Example: style 8 at position 3 gets oddColor, and style 9 at position 4 gets
					// alternateEvenColor.
					if (module.backgroundStyle == 8) {
						if ((position % 2) == 0) {
							convertView.setBackgroundColor(ModulePageLayout
									.getColors(layout).evenColor);
						} else {
							convertView.setBackgroundColor(ModulePageLayout
									.getColors(layout).oddColor);
						}
					} else if (module.backgroundStyle == 9) {
						if ((position % 2) == 0) {
							convertView.setBackgroundColor(ModulePageLayout
									.getColors(layout).alternateEvenColor);
						} else {
							convertView.setBackgroundColor(ModulePageLayout
									.getColors(layout).alternateOddColor);
						}
					}
				}
			}

			if (hideTitle)
				holder.title.setVisibility(View.GONE);
			else
				holder.title.setVisibility(View.VISIBLE);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		tempView = convertView;

		if (!item.imageUrl.equals("")) {
			// the size goes into the {0} placeholder of the url
			if (item.imageUrl.indexOf("{0}") != -1) {

				String actualUrl = item.imageUrl;

				// Placeholder urls treat size 0 as the large 64 size, for this row only.
				int placeholderSize = imageSize;
				if (placeholderSize == 0)
					placeholderSize = 3;

				// Example: a {0} url with size 2 gets 48x48 and a 48 dp square view. Size 4 still
				// requests 64x64 but sizes the view to the item width. Any other value leaves the
				// placeholder and the view size untouched.
				switch (placeholderSize) {
				case 1: {
					// 小块
					actualUrl = actualUrl.replace("{0}", "32x32");
					holder.image.getLayoutParams().width = DisplayUtil.dipToPx(context,
							32);
					holder.image.getLayoutParams().height = DisplayUtil.dipToPx(context,
							32);
					break;
				}
				case 2: {
					// 中块
					actualUrl = actualUrl.replace("{0}", "48x48");
					holder.image.getLayoutParams().width = DisplayUtil.dipToPx(context,
							48);
					holder.image.getLayoutParams().height = DisplayUtil.dipToPx(context,
							48);
					break;
				}
				case 3: {
					// 大块
					actualUrl = actualUrl.replace("{0}", "64x64");
					holder.image.getLayoutParams().width = DisplayUtil.dipToPx(context,
							64);
					holder.image.getLayoutParams().height = DisplayUtil.dipToPx(context,
							64);
					break;
				}
				case 4: {
					actualUrl = actualUrl.replace("{0}", "64x64");
					holder.image.getLayoutParams().width = ModulePageLayout.getItemWidth(layout);
					holder.image.getLayoutParams().height = ModulePageLayout.getItemWidth(layout);
					break;
				}
				}
				ModulePageLayout.getImageLoader(layout).loadImage(context, actualUrl, holder.image,
						ModulePageLayout.getPlaceholder(layout), 0,
						0, null, 2);
			} else {

				switch (imageSize) {
				case 0: {
					if (isWide) {
						try {
							// try to get the max scaled item height
							int maxHeight = (ModulePageLayout.getItemWidth(layout) / module.columns)
									* ((ImageItem) items.get(0)).height
									/ ((ImageItem) items.get(0)).width;
							int scaledWidth = ModulePageLayout.getItemWidth(layout) / module.columns;
							for (int i = 0; i < items.size(); i++) {
								if (maxHeight > (int) scaledWidth
										* ((ImageItem) items.get(i)).height
										/ (int) ((ImageItem) items.get(i)).width) {
									continue;
								} else {
									maxHeight = (int) scaledWidth
											* ((ImageItem) items.get(i)).height
											/ (int) ((ImageItem) items.get(i)).width;
								}
							}

							holder.image.getLayoutParams().width = scaledWidth;
							holder.image.getLayoutParams().height = maxHeight;
							// An image shorter than the shared cell height is pinned to the top of
							// the cell. A zero width or column count throws ArithmeticException,
							// which the empty catch swallows, so loading below still runs.
							if ((scaledWidth * item.height) / item.width < maxHeight) {
								holder.image.setScaleType(ScaleType.FIT_START);
							}

						} catch (Exception ex) {
						}
					}

					// fitSize's result from the item width, the image width and true is passed to
					// both the url builder and the loader as the first dimension, with 0 as the
					// second.
					int densityHeight = DisplayUtil.fitSize(
							ModulePageLayout.getItemWidth(layout), item.width, true);
					ModulePageLayout.getImageLoader(layout).loadImage(context, ApiRequest
							.buildImageUrl(context, item.imageUrl,
									densityHeight, 0), holder.image,
									ModulePageLayout.getPlaceholder(layout),
									densityHeight, 0, null, 0);
					break;
				}
				// Sizes 1 to 3 differ only in the dp edge, which is converted to pixels once and
				// used for the view, the url and the loader.
				case 1: {
					// 小块
					// 32 dp

					int densityWidth = 32;
					int densityHeight = 32;
					densityWidth = DisplayUtil.dipToPx(context,
							densityWidth);
					densityHeight = DisplayUtil.dipToPx(context,
							densityHeight);
					holder.image.getLayoutParams().width = densityWidth;
					holder.image.getLayoutParams().height = densityHeight;
					ModulePageLayout.getImageLoader(layout).loadImage(context, ApiRequest.buildImageUrl(
							context, item.imageUrl, densityWidth,
							densityHeight), holder.image, ModulePageLayout.getPlaceholder(layout),
							densityWidth, densityHeight, null, 0);
					break;
				}
				case 2: {
					// 中块
					// 48 dp

					int densityWidth = 48;
					int densityHeight = 48;
					densityWidth = DisplayUtil.dipToPx(context,
							densityWidth);
					densityHeight = DisplayUtil.dipToPx(context,
							densityHeight);
					holder.image.getLayoutParams().width = densityWidth;
					holder.image.getLayoutParams().height = densityHeight;
					ModulePageLayout.getImageLoader(layout).loadImage(context, ApiRequest.buildImageUrl(
							context, item.imageUrl, densityWidth,
							densityHeight), holder.image, ModulePageLayout.getPlaceholder(layout),
							densityWidth, densityHeight, null, 0);
					break;
				}
				case 3: {
					// 大块
					// 64 dp

					int densityWidth = 64;
					int densityHeight = 64;
					densityWidth = DisplayUtil.dipToPx(context,
							densityWidth);
					densityHeight = DisplayUtil.dipToPx(context,
							densityHeight);
					holder.image.getLayoutParams().width = densityWidth;
					holder.image.getLayoutParams().height = densityHeight;

					ModulePageLayout.getImageLoader(layout).loadImage(
							context,
							ApiRequest.buildImageUrl(context,
									item.imageUrl, densityWidth, densityHeight),
									holder.image, ModulePageLayout.getPlaceholder(layout),
									densityWidth, densityHeight, null, 0);
					break;
				}

				case 4: {
					if (!isWide) {
						int w = ModulePageLayout.getItemWidth(layout);
						// Keeps the aspect ratio: width 720 for a 400x300 image gives height 540,
						// and FIT_XY fills exactly that box. In wide mode, size 4 loads nothing.
						int h = w * item.height / item.width;
						holder.image.getLayoutParams().width = w;
						holder.image.getLayoutParams().height = h;
						holder.image.setScaleType(ScaleType.FIT_XY);
						String url = ApiRequest.buildImageUrl(context,
								item.imageUrl, w, h);
						ModulePageLayout.getImageLoader(layout).loadImage(context, url,
								holder.image, ModulePageLayout.getPlaceholder(layout), 0, 0,
								null, 0);
					}
					break;
				}
				default: {
					break;
				}
				}

			}
		}

		// The title shows only when it is non-empty and titles are not hidden.
		if (!item.title.equals("") &&
				!hideTitle) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(item.title);
			holder.title.setTextColor(textColor);
		} else
			holder.title.setVisibility(View.GONE);
		// Listeners are set on every bind, so touch feedback uses the current position and the
		// click the current item.
		tempView
				.setOnTouchListener(new ModuleItemTouchListener(this, position));
		tempView.setOnClickListener(new ModuleClickListener(layout, item));
		return tempView;
	}

}
