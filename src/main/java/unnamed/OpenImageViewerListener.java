/*
 * Opens the full image viewer for the dialog's current source. The source id travels in the
 * "SourceID" extra, and the dialog activity finishes so that Back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.ImageViewDialogActivity;
import cn.zhui.client2669515.ImageViewerActivity;

public final class OpenImageViewerListener implements android.view.View.OnClickListener
{
    private ImageViewDialogActivity activity;

    public OpenImageViewerListener(ImageViewDialogActivity activity)
    {
        super();
        this.activity = activity;
    }


    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
