/*
 * Root view of the album screen: it inflates the album layout into itself, takes the picture paths
 * from the launching intent and wires the gallery, page counter and thumbnail adapter into the
 * activity through its static setters. Construction ends by starting photo loading, so the
 * activity's fields are set before that call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.AlbumActivity;
import unnamed.R;

public final class AlbumView extends RelativeLayout {

    final AlbumActivity activity;

    public AlbumView(AlbumActivity albumActivity, Context context) {
        super(context);
        this.activity = albumActivity;
        inflate(context, R.layout.album_activity, this);
        Intent intent = albumActivity.getIntent();
        // The launching intent must carry a "piclist" string array; the length read just below
        // needs it.
        AlbumActivity.setPaths(albumActivity, intent.getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(albumActivity, findViewById(R.id.gallery));
        AlbumActivity.setIndexView(albumActivity, findViewById(R.id.index));
        AlbumActivity.getIndexView(albumActivity).setText(
                "1/" + AlbumActivity.getPaths(albumActivity).length);
        AlbumActivity.setPathAdapter(albumActivity, new AlbumAdapter(albumActivity, albumActivity,
                AlbumActivity.getPaths(albumActivity)));
        // Spacing of -1 makes neighbouring gallery items overlap by one pixel rather than leave a
        // gap.
        AlbumActivity.getGallery(albumActivity).setSpacing(-1);
        AlbumActivity.getGallery(albumActivity).setAdapter(AlbumActivity.getPathAdapter(albumActivity));
        AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(
                new AlbumSelectionListener(this, albumActivity));
        albumActivity.loadPhotos(null, null);
    }
}
