/*
 * Binds the gallery's entries to card views with the view-holder pattern: each card keeps its
 * holder in its tag, and getView reuses a recycled view only when its tag holds the right holder
 * type. Product entries of type 1 fill a product card with a square image, title, price and
 * struck-through original price. All other entries fall through to the image card, whose image is
 * sized by the gallery's item width and height. Images load through the activity's imageLoader,
 * with URLs built for those sizes.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Adapter over the gallery's ListEntry items. Product entries of type 1 get a product card; every
 * other entry gets an image card with a title and summary.
 */
public final class GalleryEntryAdapter extends BaseAdapter
{

	/**
	 * items starts as the gallery's entries list, so later additions show after
	 * notifyDataSetChanged; the load task may also replace the list.
	 */
	GalleryEntryAdapter(CListGalleryView galleryView, BaseActivity baseactivity)
	{
		super();
		gallery = galleryView;
		items = CListGalleryView.getEntries(gallery);
		activity = baseactivity;
		// The string is the value of Context.LAYOUT_INFLATER_SERVICE; this inflater builds both
		// card layouts.
		inflater = (LayoutInflater)baseactivity.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return items.get(i);
	}

	@Override
	public final long getItemId(int i)
	{
		// The position doubles as the id, so ids do not stay with an entry when the list changes.
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		View view1;
		boolean productCardBuilt;
		productCardBuilt = false;
		// The list is raw-typed, and the cast assumes every element is a ListEntry.
		ListEntry listentry = (ListEntry)items.get(i);
		// A missing product or type 0 skips the product card, and the recycled view passes on
		// unchanged to the image card.
		if (listentry.product != null && listentry.product.type != 0)
		{
			switch (listentry.product.type)
			{
			// Non-zero product types other than 1 keep the recycled view and fall through to the
			// image card, because productCardBuilt stays false.
			default:
				view1 = view;
				break;

			case 1: 
				GalleryItemHolder galleryitemholder;
				// A recycled view is reused only when its tag is a product holder; otherwise a new
				// card is inflated.
				if (view != null && view.getTag() != null && (view.getTag() instanceof GalleryItemHolder))
				{
					galleryitemholder = (GalleryItemHolder)view.getTag();
					view1 = view;
				} else
				{
					galleryitemholder = new GalleryItemHolder(this, (byte)0);
					view1 = inflater.inflate(R.layout.gallery_product_card, null);
					galleryitemholder.image = (ImageView)view1.findViewById(R.id.gallery_item_image);
					galleryitemholder.title = (TextView)view1.findViewById(R.id.item_title_text);
					galleryitemholder.price = (TextView)view1.findViewById(R.id.gallery_item_price_text);
					galleryitemholder.originalPrice = (TextView)view1.findViewById(R.id.gallery_item_original_price_text);
					// The title width is fixed at three fifths of the screen, e.g. 600 px on a
					// 1000 px wide screen.
					galleryitemholder.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
					view1.setTag(galleryitemholder);
				}
				// An empty image URL hides the image (GONE) so the card collapses. Otherwise the
				// image is a square, as wide as the item width.
				if (!listentry.product.detail.imageUrl.equals(""))
				{
					// 0 is View.VISIBLE and 8 is View.GONE; every field sets its visibility in
					// both branches because a recycled card may still show the previous entry's
					// state.
					galleryitemholder.image.setVisibility(0);
					galleryitemholder.image.getLayoutParams().width = CListGalleryView.getItemWidth(gallery);
					galleryitemholder.image.getLayoutParams().height = CListGalleryView.getItemWidth(gallery);
					// Height 0 goes to the URL builder and to the loader, which leaves the height
					// to them, while the view itself is forced square.
					activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, listentry.product.detail.imageUrl, CListGalleryView.getItemWidth(gallery), 0), galleryitemholder.image, activity.defaultImage, CListGalleryView.getItemWidth(gallery), 0, null, 0);
				} else
				{
					galleryitemholder.image.setVisibility(8);
				}
				if (!listentry.product.detail.name.equals(""))
				{
					galleryitemholder.title.setVisibility(0);
					// Html.fromHtml renders markup in names, so entities and tags show formatted,
					// not literally.
					galleryitemholder.title.setText(Html.fromHtml(listentry.product.detail.name));
				} else
				{
					galleryitemholder.title.setVisibility(8);
				}
				if (!listentry.product.detail.price.equals(""))
				{
					galleryitemholder.price.setVisibility(0);
					String formattedPrice;
					// The price format depends on a resource string. "0" prefixes the raw price,
					// "2" appends a suffix to the formatted price, and anything else prefixes the
					// formatted price.
					if (activity.getString(R.string.config_region_mode).equals("0"))
					{
						// Region mode 0 shows the price string exactly as received, after the
						// currency prefix.
						galleryitemholder.price.setText((new StringBuilder(String.valueOf(activity.getString(R.string.price_currency_prefix)))).append(listentry.product.detail.price).toString());
					} else
					if (activity.getString(R.string.config_region_mode).equals("2"))
					{
						formattedPrice = ImageCompressor.formatPrice(listentry.product.detail.price);
						// The fixed suffix follows the formatted price, and no currency prefix is
						// shown.
						galleryitemholder.price.setText((new StringBuilder(String.valueOf(formattedPrice))).append("\u5186").toString());
					} else
					{
						formattedPrice = ImageCompressor.formatPrice(listentry.product.detail.price);
						galleryitemholder.price.setText((new StringBuilder(String.valueOf(activity.getString(R.string.price_currency_prefix)))).append(formattedPrice).toString());
					}
				} else
				{
					galleryitemholder.price.setVisibility(8);
				}
				// Both "0" and an empty string count as having no original price.
				if (listentry.product.detail.originalPrice.equals("0") || listentry.product.detail.originalPrice.equals(""))
				{
					galleryitemholder.originalPrice.setVisibility(8);
				} else
				{
					galleryitemholder.originalPrice.setVisibility(0);
					galleryitemholder.originalPrice.setText((new StringBuilder(String.valueOf(activity.getString(R.string.price_currency_prefix)))).append(listentry.product.detail.originalPrice).toString());
					// Strike through the original price
					galleryitemholder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}
				// Marks that a product card was built, so the image-card branch below is skipped.
				productCardBuilt = true;
				break;
			}
		} else
		{
			view1 = view;
		}
		// Reached for entries with no product, with product type 0 or with a type that has no
		// case.
		if (!productCardBuilt)
		{
			// Logs on every image-card bind, not only when a view is inflated.
			ApiRequest.log("GalleryEntryAdapter", "\u5927\u56FE\u8F6E\u64AD\u5217\u8868 view new");
			GalleryImageHolder galleryimageholder;
			// A product card's view is never reused here, because its tag is not an image holder.
			if (view1 != null && view1.getTag() != null && (view1.getTag() instanceof GalleryImageHolder))
			{
				galleryimageholder = (GalleryImageHolder)view1.getTag();
			} else
			{
				galleryimageholder = new GalleryImageHolder(this, (byte)0);
				view1 = inflater.inflate(R.layout.gallery_image_card, null);
				galleryimageholder.image = (ImageView)view1.findViewById(R.id.gallery_item_image);
				// The minimum size keeps the image at least item-width square.
				galleryimageholder.image.setMinimumHeight(CListGalleryView.getItemWidth(gallery));
				galleryimageholder.image.setMinimumWidth(CListGalleryView.getItemWidth(gallery));
				galleryimageholder.title = (TextView)view1.findViewById(R.id.gallery_image_title_text);
				galleryimageholder.summary = (TextView)view1.findViewById(R.id.gallery_image_summary_text);
				view1.setTag(galleryimageholder);
			}
			// Unlike the product card, the image card always loads its image, even for an empty
			// imageUrl, and passes both the item width and the item height to the URL builder and
			// the loader.
			activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, listentry.imageUrl, CListGalleryView.getItemWidth(gallery), CListGalleryView.getItemHeight(gallery)), galleryimageholder.image, activity.defaultImage, CListGalleryView.getItemWidth(gallery), CListGalleryView.getItemHeight(gallery), null, 0);
			// Title and summary are hidden independently, so a card can show the image alone.
			if (listentry.title.equals(""))
			{
				galleryimageholder.title.setVisibility(8);
			} else
			{
				galleryimageholder.title.setVisibility(0);
				galleryimageholder.title.setText(Html.fromHtml(listentry.title));
			}
			if (listentry.summary.equals(""))
			{
				galleryimageholder.summary.setVisibility(8);
			} else
			{
				galleryimageholder.summary.setVisibility(0);
				galleryimageholder.summary.setText(Html.fromHtml(listentry.summary));
			}
		}
		// Returns the reused view or the newly inflated card, whichever the branches above settled
		// on.
		return view1;
	}

	/**
	 * The gallery whose entries, item width, item height and activity the adapter reads through
	 * static accessors.
	 */
	private CListGalleryView gallery;
	/**
	 * Supplies the screen width, the image loader, the default image and the string resources.
	 */
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Neither final nor private; whoever swaps or edits this list must then call
	 * notifyDataSetChanged.
	 */
	ArrayList items;
}
