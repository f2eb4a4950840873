/*
 * Handles a tap on the loaded splash icon, using the items and activity that its
 * SplashIconLoadTask holds.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.main;

final class SplashIconClickListener implements View.OnClickListener {
	private SplashIconLoadTask task;
	SplashIconClickListener(SplashIconLoadTask p_task) {
		this.task=p_task;
	}

	@Override
	public final void onClick(View view) {
		// With an empty item list nothing happens. Otherwise it runs the first action, cancels the
		// pending hide and hides the splash at once.
		if (this.task.items.size() > 0) {
			ActionDispatcher.dispatch(this.task.activity,
					(ActionItem) this.task.items.get(0), null);
			// Removing the scheduled hide keeps it from running again after this manual hide.
			main.getHandler().removeCallbacks(main.getHideSplashRunnable(this.task.activity));
			main.getSplashView(this.task.activity).setVisibility(View.GONE);
		}
	}
}
