/*
 * Extends the chrome client of a ContentShowView's WebView with file picking and in-app alert
 * dialogs. Each file-chooser overload stores the page's callback in the view's mUploadMessage and
 * launches a system chooser with request code 1. The activity's result handling must match that
 * code and hand the picked file back through the stored callback. JavaScript alerts appear as a
 * native dialog instead of the WebView default.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2669515.MyWebChromeClient;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.ContentShowView;

/**
 * ContentShowView中WebView的Chrome客户端类。
 * <p>
 * 用以完善原生WebView功能。
 */
public final class ContentChromeClient extends MyWebChromeClient {

	private ContentShowView contentView;

	public ContentChromeClient(ContentShowView view, WebChromeClient chromeClient) {
		super(chromeClient);
		contentView = view;
	}

	// File Chooser
	@Override
	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		// The two- and three-argument forms replace any pending callback and always ask for
		// images, whatever acceptType and capture say.
		contentView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		contentView.context.startActivityForResult(Intent.createChooser(i, contentView.context
				.getString(R.string.wvcfchooser)), 1);
	}

	@Override
	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		contentView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		contentView.context.startActivityForResult(Intent.createChooser(i, contentView.context
				.getString(R.string.wvcfchooser)), 1);
	}

	@Override
	public void openFileChooser(ValueCallback uploadMsg) {
		// The one-argument form starts a chooser only when no callback is pending, and it accepts
		// any file type.
		if (contentView.mUploadMessage == null) {
			contentView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			contentView.context.startActivityForResult(Intent.createChooser(i, contentView.context
					.getString(R.string.wvsfchooser)), 1);
		}

	}

	/**
	 * 用于实现对Javascript中Alert方法的嵌入式实现。
	 */
	@Override
	public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(contentView.context)
				.setTitle(R.string.jstitle)
				.setMessage(message)

				.setNegativeButton(R.string.jsalertbtn, new JsAlertNegativeListener(this));
		// The back key and taps outside the dialog do not dismiss it, so only its button closes
		// it.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The script result is cancelled at once, so the page's script goes on without waiting for
		// the dialog. Returning true tells the WebView the alert was handled.
		result.cancel();
		return true;
	}
}
