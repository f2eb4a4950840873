/*
 * Loads the first page of an action's list in the background behind a loading dialog, then opens
 * it in a new activity or builds a matching list view inside a given layout. The constructor shows
 * the dialog, doInBackground fetches, and onPostExecute decides by mode and by the action's view
 * type. The dialog is dismissed at the end of onPostExecute. A failed fetch, a failed status, or a
 * result with no entries and no images shows a message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.LayoutRelative;
import cn.zhui.client2669515.view.CListFullView;
import cn.zhui.client2669515.view.CListGMapView;
import cn.zhui.client2669515.view.CListGalleryView;
import cn.zhui.client2669515.view.CListGridImgTxtView;
import cn.zhui.client2669515.view.CListGridView;
import cn.zhui.client2669515.view.CListMapView;
import cn.zhui.client2669515.view.CListView;
import cn.zhui.client2669515.view.CShakeView;

public final class ListOpenTask extends AsyncTask
{

	/**
	 * Must run on a thread that can show dialogs, because the loading dialog is shown here. Mode 0
	 * starts an activity, mode 1 starts one for a result, and a negative mode embeds a view into
	 * the layout with the given params.
	 */
	public ListOpenTask(Context context1, ActionItem actionitem, String query, int mode, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
	{
		context = context1;
		item = actionitem;
		this.mode = mode;
		innerItem = inneritem;
		layout = layoutrelative;
		params = layoutparams;
		this.query = query;
		dialog = LoadingDialog.create(context1);
		dialog.show();
	}

	private ListData loadList()
	{
		try
		{
			// Always requests page 1 without force refresh. On an exception the trace is printed
			// and result keeps its prior value, null on a fresh task, so onPostExecute reports a
			// generic failure.
			result = ApiRequest.loadList(context, item, query, 1, 0, false);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return result;
	}

	protected final Object doInBackground(Object[] params)
	{
		return loadList();
	}

	protected final void onPostExecute(Object obj)
	{
		ListData listdata = (ListData)obj;
		if (result != null)
		{
			// A successful status with nothing in either list counts as a failure and shows the
			// status message.
			if (result.status.success && (result.entries.size() > 0 || result.images.size() > 0))
			{
				// A non-negative mode opens the list in a new activity, otherwise it is embedded in the layout
				if (mode >= 0)
				{
					// Example: with map enabled set to "1", region mode set to "2" and view type
					// 10, the map activity class is used; any other combination uses BaseActivity.
					if (context.getString(R.string.config_map_enabled).equals("1") && item.viewType == 10 && context.getString(R.string.config_region_mode).equals("2"))
					{
						intent = new Intent(context, CListGMapView.class);
					} else
					{
						intent = new Intent(context, BaseActivity.class);
					}
					// The fetched list, the action and its identifiers are attached as extras
					// under fixed string keys.
					intent.putExtra("ListInfo", result);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, FLAG_ACTIVITY_NO_HISTORY keeps the opened activity out
					// of the back stack once the user leaves it.
					if (!item.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0)
					{
						context.startActivity(intent);
					} else
					if (mode == 1)
					{
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else
				{
					// Each embedded view gets the caller's layout params, is initialised with the
					// context cast to BaseActivity, and is added to the layout, so the context
					// must be a BaseActivity on this path.
					switch (item.viewType)
					{
					// Unlisted view types fall back to the plain list view, the same as types 5
					// and 6.
					default:
						CListView clistview = new CListView(context);
						clistview.setLayoutParams(params);
						clistview.init((BaseActivity)context, item, result);
						layout.addView(clistview);
						break;

					case 5: // '\005'
					case 6: // '\006'
						CListView clistview1 = new CListView(context);
						clistview1.setLayoutParams(params);
						clistview1.init((BaseActivity)context, item, result);
						layout.addView(clistview1);
						break;

					case 3: // '\003'
						CListGridImgTxtView clistgridimgtxtview = new CListGridImgTxtView(context);
						clistgridimgtxtview.setLayoutParams(params);
						clistgridimgtxtview.init((BaseActivity)context, item, result);
						layout.addView(clistgridimgtxtview);
						break;

					case 1: // '\001'
						CListGridView clistgridview = new CListGridView(context);
						clistgridview.setLayoutParams(params);
						clistgridview.init((BaseActivity)context, item, result);
						layout.addView(clistgridview);
						break;

					// Type 10 embeds a map view only when maps are enabled. Region mode "2"
					// instead starts the map activity, without the no-history flag. With maps
					// disabled, a plain list view is used.
					case 10: // '\n'
						if (context.getString(R.string.config_map_enabled).equals("1"))
						{
							if (context.getString(R.string.config_region_mode).equals("2"))
							{
								Intent intent1 = new Intent(context, CListGMapView.class);
								intent1.putExtra("ListInfo", result);
								intent1.putExtra("ActionItem", item);
								intent1.putExtra("ZID", item.zid);
								intent1.putExtra("ActionID", item.actionId);
								intent1.putExtra("SourceID", item.sourceId);
								intent1.putExtra("ActionParam", item.actionParam);
								intent1.putExtra("InnerItem", innerItem);
								context.startActivity(intent1);
							} else
							{
								CListMapView clistmapview = new CListMapView(context);
								clistmapview.setLayoutParams(params);
								clistmapview.init((BaseActivity)context, result);
								layout.addView(clistmapview);
							}
						} else
						{
							CListView clistview2 = new CListView(context);
							clistview2.setLayoutParams(params);
							clistview2.init((BaseActivity)context, item, result);
							layout.addView(clistview2);
						}
						break;

					case 4: // '\004'
						CListFullView clistfullview = new CListFullView(context);
						clistfullview.setLayoutParams(params);
						clistfullview.init((BaseActivity)context, item, result);
						layout.addView(clistfullview);
						break;

					case 2: // '\002'
						CListGalleryView clistgalleryview = new CListGalleryView(context);
						clistgalleryview.setLayoutParams(params);
						clistgalleryview.init((BaseActivity)context, item, result);
						layout.addView(clistgalleryview);
						break;

					case 11: // '\013'
					case 12: // '\f'
					case 18: // '\022'
					case 19: // '\023'
						// These four types build a shake view, which is initialised without the
						// fetched list.
						CShakeView cshakeview = new CShakeView(context);
						cshakeview.setLayoutParams(params);
						cshakeview.init((BaseActivity)context, item);
						layout.addView(cshakeview);
						break;
					}
				}
			} else
			{
				ActionDispatcher.showMessage((Activity)context, result.status.message, result.status);
			}
		} else
		{
			// A null result means loadList caught an exception, so a generic failure string is
			// shown with no status.
			ActionDispatcher.showMessage((Activity)context, context.getString(R.string.load_failed_generic_message), null);
		}
		// Reached after every branch above, failures included, so the dialog shown in the
		// constructor is closed.
		dialog.dismiss();
		super.onPostExecute(listdata);
	}

	private Context context;
	private ListData result;
	private ActionItem item;
	private int mode;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;
	private String query;
	private LoadingDialog dialog;
}
