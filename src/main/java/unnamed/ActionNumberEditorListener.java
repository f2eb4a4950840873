/*
 * Editor-action listener for a number field of ActionView. It keeps no reference to the view and
 * reports every editor action as not handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2669515.view.ActionView;

public final class ActionNumberEditorListener implements TextView.OnEditorActionListener {
	public ActionNumberEditorListener(ActionView actionView) {
	}
	@Override
	public final boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		// Returning false leaves the editor action to default handling.
		return false;
	}
}
