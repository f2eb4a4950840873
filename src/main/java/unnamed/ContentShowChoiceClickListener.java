/*
 * Handles a choice in a dialog built from a response status. Indexes below the status's action
 * count dispatch that action. The index just past them reloads the content on a new thread unless
 * the status sets noRetry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2669515.view.ContentShowView;

public final class ContentShowChoiceClickListener implements DialogInterface.OnClickListener {
    private ResponseStatus info;
    private Context context;
    private CharSequence[] options;
    private ContentShowView view;

    public ContentShowChoiceClickListener(ContentShowView view, ResponseStatus info, Context context, CharSequence[] options) {
        this.view = view;
        this.info = info;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.info.actions.size()) {
            ActionDispatcher.dispatch(this.context, (ActionItem)this.info.actions.get(which), null);
        } else if (which == this.info.actions.size() && !this.info.noRetry) {
            new Thread(this.view.loadContent).start();
        }
    }
}
