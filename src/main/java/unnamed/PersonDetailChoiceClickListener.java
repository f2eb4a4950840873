/*
 * Handles a choice in a dialog built from a response status on the person detail page. Indexes
 * below the action count dispatch that action. The index just past them reruns the page's load
 * task on a new thread unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2669515.view.PersonDetailPageView;

public final class PersonDetailChoiceClickListener implements DialogInterface.OnClickListener {
    private ResponseStatus status;
    private Context context;
    private CharSequence[] options;
    private PersonDetailPageView view;

    public PersonDetailChoiceClickListener(PersonDetailPageView view, ResponseStatus status, Context context, CharSequence[] options) {
        this.view = view;
        this.status = status;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.status.actions.size()) {
            ActionDispatcher.dispatch(this.context, (ActionItem) this.status.actions.get(which), null);
        } else if (which != this.status.actions.size() || this.status.noRetry) {
            CharSequence[] cArr = this.options;
        } else {
            new Thread(PersonDetailPageView.getLoadTask(this.view)).start();
        }
    }
}
