/*
 * Web client for the image viewer: a load error is shown as a long toast holding a label and the
 * WebView's description, and page completion goes to the default handling unchanged.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2669515.ImageViewerActivity;

public final class ImageViewerWebClient extends WebViewClient
{

	private ImageViewerActivity activity;

	public ImageViewerWebClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        // The toast reads the label, a colon and a space, then the error description.
        Toast.makeText(activity, activity.getString(R.string.image_load_error_label) + ": " + description, Toast.LENGTH_LONG).show();
    }

    public final void onPageFinished(WebView webview, String url)
    {
        super.onPageFinished(webview, url);
    }
}
