/*
 * Extends the app's chrome client so that pages in HTML mode can pick files and show alerts
 * natively. Each openFileChooser overload stores the page's ValueCallback on the activity. It then
 * launches a system chooser for openable content with request code 1. Alerts become a
 * non-cancellable dialog owned by the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2669515.HtmlModeActivity;
import cn.zhui.client2669515.MyWebChromeClient;

final class FileChooserChromeClient extends MyWebChromeClient {

	// Android 文件选择API与WebChromeClient
	
	private HtmlModeHelper host;
	
	FileChooserChromeClient(HtmlModeHelper helper, WebChromeClient chromeClient){
		super(chromeClient);
		host = helper;
	}
	
	// Android 文件选择API
	
	public final void openFileChooser(ValueCallback valuecallback, String acceptType, String capture)
	{
	    // The callback is stored before the chooser starts; acceptType and capture are not used,
	    // so only images are offered.
	    HtmlModeActivity.setUploadCallback(host.activity, valuecallback);
	    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	    intent.addCategory(Intent.CATEGORY_OPENABLE);
	    intent.setType("image/*");
	    host.activity.startActivityForResult(Intent.createChooser(intent, host.activity.getString(R.string.file_chooser_image_title)), 1);
	}

	public final void openFileChooser(ValueCallback valuecallback, String acceptType)
	{
	    // Same as the three-argument form: only images are offered, whatever acceptType says.
	    HtmlModeActivity.setUploadCallback(host.activity, valuecallback);
	    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	    intent.addCategory(Intent.CATEGORY_OPENABLE);
	    intent.setType("image/*");
	    host.activity.startActivityForResult(Intent.createChooser(intent, host.activity.getString(R.string.file_chooser_image_title)), 1);
	}

	public final void openFileChooser(ValueCallback valuecallback)
	{
	    // While an earlier callback is still stored, this overload opens no chooser and leaves the
	    // new callback unstored.
	    if(HtmlModeActivity.getUploadCallback(host.activity) != null)
	    {
	        return;
	    } else
	    {
	        HtmlModeActivity.setUploadCallback(host.activity, valuecallback);
	        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	        intent.addCategory(Intent.CATEGORY_OPENABLE);
	        // This form offers any MIME type rather than images only.
	        intent.setType("*/*");
	        host.activity.startActivityForResult(Intent.createChooser(intent, host.activity.getString(R.string.file_chooser_any_file_title)), 1);
	        return;
	    }
	}

	// WebChromeClient
	
	@Override
	public boolean onJsAlert(WebView webview, String url, String message, JsResult jsresult)
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(host.activity).setTitle(R.string.dialog_notice_title).setMessage(message).setNegativeButton(R.string.dialog_close_button, new AlertDismissListener(this));
	    builder.setCancelable(false);
	    builder.create();
	    builder.show();
	    // Cancelling the JsResult at once lets the page's alert() return without waiting for the
	    // dialog; returning true stops the WebView from showing its own.
	    jsresult.cancel();
	    return true;
	}
	
}
