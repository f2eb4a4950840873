/*
 * Shows an alert telling the user that the shake load failed. Its only button, close, is handled
 * by ShakeErrorCancelListener. Any exception while building or showing the dialog is printed and
 * ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.CShakeView;

public final class ShakeErrorDialogRunnable
	implements Runnable
{
	private CShakeView shakeView;

	public ShakeErrorDialogRunnable(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CShakeView.getHostActivity(this.shakeView)).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(R.string.shake_load_error_message).setNegativeButton(R.string.dialog_close_button, new ShakeErrorCancelListener(this)).show();

			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
