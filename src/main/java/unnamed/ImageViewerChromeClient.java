/*
 * Passes page-load progress to the activity's window progress, scaling the WebView's 0–100 value
 * to the 0–10000 range that setProgress uses.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2669515.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{

	private ImageViewerActivity activity;

    public ImageViewerChromeClient(ImageViewerActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onProgressChanged(WebView webview, int i)
    {
        // For example, 50 becomes 5000.
        activity.setProgress(i * 100);
    }
}
