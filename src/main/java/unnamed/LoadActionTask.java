/*
 * Loads a module page for an ActionItem off the UI thread, then either opens the page in a new
 * BaseActivity or adds it inline to a container. The constructor shows a loading dialog at once.
 * doInBackground fetches the page using the item's action param plus a suffix and keeps it in the
 * result field. onPostExecute reads that field, shows an error message when the page is null or
 * failed, and always dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.LayoutRelative;
import cn.zhui.client2669515.view.ModulePageView;

public final class LoadActionTask extends AsyncTask
{
	/**
	 * This suffix is appended to the item's actionParam when the page is requested; for example,
	 * param "a=1" and suffix "&p=2" request "a=1&p=2".
	 */
	private String suffix;
	private Intent intent;
	private ModulePage result;
	private Context context;
	private ActionItem item;
	/**
	 * A value of 0 or more opens an activity: 0 starts it plainly, 1 starts it for a result, and
	 * any other such value builds the intent but starts nothing. A negative value adds a
	 * ModulePageView to the container.
	 */
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadResult();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// The result field set by loadResult is read here, not the argument; the argument is the
		// same object, because doInBackground returns the field.
		if (this.result != null)
		{
            if (this.result.status.success)
            {
                if (this.launchMode >= 0)
                {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ModulePage", this.result);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);

                    // Intent.FLAG_ACTIVITY_NO_HISTORY
                    if (!this.item.keepHistory)

						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    if (this.launchMode == 0)

						this.context.startActivity(this.intent);

                    else if (this.launchMode == 1)

						((Activity)this.context).startActivityForResult(this.intent, 60234);
                }
                else
                {
					// The inline path needs the context to be a BaseActivity and needs container
					// and layoutParams to be non-null.
					ModulePageView pageView = new ModulePageView(this.context);

					pageView.setLayoutParams(this.layoutParams);
					pageView.init((BaseActivity)this.context, this.item, this.result);

					this.container.addView(pageView);
				}

			}
            else
            {
                ActionDispatcher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
            }

		}
        else
        {
            ActionDispatcher.showMessage((Activity)this.context, this.context.getString(R.string.load_failed_generic_message), null);
        }

		this.dialog.dismiss();

		super.onPostExecute(result);
	}

	public LoadActionTask(Context context, ActionItem item, String actionParam, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.item = item;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.suffix = actionParam;

		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	private ModulePage loadResult()
	{
        try
        {
            // Any exception is printed and swallowed, leaving result null, so onPostExecute shows
            // the generic failure message.
            this.result = ApiRequest.loadModulePage(this.context, this.item.moduleType, this.item.actionParam + this.suffix);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return this.result;
    }
}
