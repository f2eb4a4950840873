/*
 * Returns the result of the file chooser started with request code 1 to the page's pending upload
 * callback, then clears that callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2669515.view.InnerWebView;

/**
 * InnerWebView中onActivityResult的监听器。
 * <p>
 * 将文件选择的结果回传给页面。
 */
public final class WebActivityResultListener implements ActivityResultCallback {

	private InnerWebView webView;

	public WebActivityResultListener(InnerWebView view) {
		webView = view;
	}

	@TargetApi(7)
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (webView.mUploadMessage == null) {
				return;
			}
			// A cancelled pick or missing data sends null, so the page's callback still completes.
			Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
			webView.mUploadMessage.onReceiveValue(result);
			// Clearing the callback lets the one-argument chooser start again, because it only
			// runs when no callback is pending.
			webView.mUploadMessage = null;
		}
	}

}
