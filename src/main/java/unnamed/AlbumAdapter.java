/*
 * Gallery adapter that shows one thumbnail per picture path, loading each image asynchronously
 * through the album activity's image loader at the activity's thumbnail size. Rows reuse recycled
 * views whose tag holds their ImageView, and the count follows the length of the path array passed
 * in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2669515.AlbumActivity;
import unnamed.R;

public final class AlbumAdapter extends BaseAdapter {

    private AlbumActivity activity;
    private ImageView imageView;
    private String[] paths;
    private Context context;
    private LayoutInflater inflater;

    public AlbumAdapter(AlbumActivity albumActivity, Context context, String[] paths) {
        super();
        this.activity = albumActivity;
        this.context = context;
        this.paths = paths;
        // The inflater is looked up once here and reused for every row inflated in getView.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public Object getItem(int position) {
        return paths;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        String path = paths[position];
        // For an empty path no image is loaded: convertView is returned unchanged, or an empty
        // thumbnail when there is none.
        if (!path.equals("")) {
            // A recycled view may have no tag when it was inflated by the empty-path branch below,
            // which never sets one, so such a view is inflated again rather than cast.
            if (convertView == null || convertView.getTag() == null) {
                view = inflater.inflate(R.layout.photo_thumbnail_item, null);
                imageView = view.findViewById(R.id.icon);
                view.setTag(imageView);
            } else {
                view = convertView;
                imageView = (ImageView) view.getTag();
            }
            // Width and height are set on every bind so that a reused view matches the activity's
            // current thumbnail size.
            imageView.getLayoutParams().width = activity.thumbWidth;
            imageView.getLayoutParams().height = activity.thumbHeight;
            // The image URL is built from the path plus the thumbnail size, and the same size and
            // the activity's defaultImage are handed to the loader along with the target view.
            activity.imageLoader.loadImage(context, ApiRequest.buildImageUrl(context,
                    path, activity.thumbWidth, activity.thumbHeight), imageView,
                    activity.defaultImage, activity.thumbWidth,
                    activity.thumbHeight, null, 0);
        } else {
            view = convertView != null ? convertView : inflater.inflate(R.layout.photo_thumbnail_item, null);
        }
        return view;
    }
}
