/*
 * Closes the image viewer when the view it is attached to is clicked, by finishing the activity
 * passed in.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.ImageViewerActivity;

public final class CloseClickListener implements android.view.View.OnClickListener
{

	private ImageViewerActivity activity;

    public CloseClickListener(ImageViewerActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
