package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2669515.view.CShakeView;

/**
 * Shows the shake error alert with a single negative button.
 */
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
		// Any failure building or showing the dialog is only logged, e.g. when the activity is
		// finishing.
		try
		{
			new AlertDialog.Builder(CShakeView.getHostActivity(this.shakeView)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165404).setNegativeButton(2131165225, new ShakeErrorCancelListener(this)).show();

			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
