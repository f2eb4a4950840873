/*
 * Adds file picking and native alert dialogs to the InnerWebView's WebView. Each chooser overload
 * keeps the page's callback in the view's mUploadMessage and starts a system chooser with request
 * code 1. WebActivityResultListener matches that code, hands the picked Uri back and clears the
 * callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2669515.MyWebChromeClient;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.InnerWebView;

public final class WebChromeHandler extends MyWebChromeClient {

	private InnerWebView webView;

	public WebChromeHandler(InnerWebView view, WebChromeClient client) {
		super(client);
		webView = view;
	}

	@TargetApi(7)
	@Override
	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		// The two- and three-argument forms always replace a pending callback and ask only for
		// images, whatever acceptType says.
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(i, webView.context
				.getString(R.string.wvcfchooser)), 1);
	}

	@TargetApi(7)
	@Override
	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(i, webView.context
				.getString(R.string.wvcfchooser)), 1);
	}

	@Override
	public void openFileChooser(ValueCallback uploadMsg) {
		// The one-argument form does nothing while a callback is pending; otherwise it accepts any
		// file type.
		if (webView.mUploadMessage == null) {
			webView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			webView.context.startActivityForResult(Intent.createChooser(i, webView.context
					.getString(R.string.wvsfchooser)), 1);
		}

	}

	@Override
	public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
		// this.webView is needed because the parameter named webView hides the field.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.webView.context)
				.setTitle(R.string.jstitle)
				.setMessage(message)

				.setNegativeButton(R.string.jsalertbtn, new JsAlertNegativeListener(this));
		// Unlike the content page's version, this alert can be dismissed with the back key.
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Cancelling the result at once lets the script go on without waiting. True tells the
		// WebView that no default dialog is needed.
		result.cancel();
		return true;
	}

}
