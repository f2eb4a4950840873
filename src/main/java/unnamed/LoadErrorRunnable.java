/*
 * Shows the load error string through ActionDispatcher.showError on the content view's context;
 * the stored exception does not reach the message.
 */
package unnamed;

import cn.zhui.client2669515.R;

/** Says the content could not be loaded. */
final class LoadErrorRunnable implements Runnable {
	private ContentShowLoadRunnable load;
	private Exception error;

	LoadErrorRunnable(ContentShowLoadRunnable load, Exception error) {
		this.load = load;
		this.error = error;
	}

	@Override
	public void run() {
		ActionDispatcher.showError(load.view.context, load.view.context.getString(R.string.loaderr), null);
	}
}
