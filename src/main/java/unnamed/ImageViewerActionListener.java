package unnamed;

import android.view.View;

import cn.zhui.client2669515.ImageViewerActivity;

public final class ImageViewerActionListener implements android.view.View.OnClickListener
{

	private ImageViewerActivity activity;

    public ImageViewerActionListener(ImageViewerActivity imageviewer)
    {
        super();
        activity = imageviewer;
    }

    public final void onClick(View view)
    {
        // Each click flips the viewer's controls through activity.controls.
        activity.controls.toggle();
    }
}
