/*
 * Gallery selection handler that keeps the album's page counter and touch overlay in step with the
 * picture now shown.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2669515.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {

    private AlbumView albumView;

    AlbumSelectionListener(AlbumView albumView, AlbumActivity activity) {
        this.albumView = albumView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the first picture leaves the touch overlay touchable; every other position turns it
        // off.
        if (position == 0) {
            albumView.activity.touchOverlay.setTouchable(true);
        } else {
            albumView.activity.touchOverlay.setTouchable(false);
        }
        // The counter is one-based: selecting position 2 with five paths shows 3/5.
        AlbumActivity.getIndexView(albumView.activity).setText(
                (position + 1) + "/" + AlbumActivity.getPaths(albumView.activity).length);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
