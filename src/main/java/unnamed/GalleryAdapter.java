/*
 * Feeds a CListGalleryView's image items to a Gallery as ImageViews sized to the view's image
 * width and height. Each image is loaded through the activity's image loader, with the activity's
 * default image as a fallback. Each ImageView is made clickable through a
 * GalleryItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
  final CListGalleryView view;
  ArrayList items;
  private BaseActivity activity;

  GalleryAdapter(CListGalleryView clistgalleryview, BaseActivity baseactivity)
  {
    view = clistgalleryview;
    // The item list is taken from the gallery view once, at construction.
    items = CListGalleryView.getImageItems(clistgalleryview);
    activity = baseactivity;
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
    return i;
  }

  @Override
  public final View getView(int i, View convertView, ViewGroup viewgroup)
  {
    ImageView iv = null;
    if (convertView == null)
    {
      if ((GalleryImageItem)items.get(i) == null)
        return null;
      iv = new ImageView(activity);
      iv.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(view), CListGalleryView.getImageHeight(view)));
      iv.setAdjustViewBounds(false);
      // CENTER shows the image unscaled and centred within the fixed-size cell.
      iv.setScaleType(ImageView.ScaleType.CENTER);
    }
    else
    {
      iv = (ImageView)convertView;
    }
    GalleryImageItem galleryimageitem = (GalleryImageItem)items.get(i);
    // The same width and height go both to buildImageUrl and to the loader, so the requested URL
    // and the load size match the cell.
    activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, galleryimageitem.imageUrl, CListGalleryView.getImageWidth(view), CListGalleryView.getImageHeight(view)), iv, activity.defaultImage, CListGalleryView.getImageWidth(view), CListGalleryView.getImageHeight(view), null, 0);
    iv.setClickable(true);
    // A new listener is set on each call so a recycled ImageView acts on its current item.
    iv.setOnClickListener(new GalleryItemClickListener(this, galleryimageitem));
    return iv;
  }
}
