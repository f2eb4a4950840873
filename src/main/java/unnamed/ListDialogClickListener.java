/*
 * Handles a choice in the dialog built from a failed list load's status: a row runs one of the
 * status actions or reruns the list's loader on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2669515.view.CListView;

public final class ListDialogClickListener
    implements DialogInterface.OnClickListener
{
  private CListView listView;
  /**
   * Holds the status whose actions and noRetry flag decide each row. With two actions, rows 0 and
   * 1 dispatch them, row 2 retries unless noRetry is set, and row 3 and later do nothing.
   */
  private ResponseStatus page;
  private Context context;
  private CharSequence[] options;

  public ListDialogClickListener(CListView paramCListView, ResponseStatus paramResponseStatus, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.listView = paramCListView;
    this.page = paramResponseStatus;
    this.context = paramContext;
    this.options = paramArrayOfCharSequence;
  }

  /**
   * Rows map to the status actions in order. The row right after them retries, but only when retry
   * isn't disabled, and any later row does nothing.
   */
  public final void onClick(DialogInterface paramDialogInterface, int which)
  {
    // entries past the actions: the first one retries loading
    if (which < this.page.actions.size())
      ActionDispatcher.dispatch(this.context, (ActionItem)this.page.actions.get(which), null);
    else if ((which == this.page.actions.size()) && (!this.page.noRetry))
      new Thread(CListView.getLoader(this.listView)).start();
    CharSequence[] arrayOfCharSequence = this.options;
  }
}
