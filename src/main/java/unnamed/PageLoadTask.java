/*
 * Loads a page from the API off the main thread, then shows it either in a new BaseActivity or as
 * a view added to a given container. A loading dialog is shown when the task is built and
 * dismissed after the result is handled, so the task has to be created on the UI thread. fetchPage
 * runs in doInBackground and stores its result in the page field, which onPostExecute reads on the
 * UI thread. The action item's layout number selects both the request that is made and the view
 * that is built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout.LayoutParams;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.LayoutRelative;
import cn.zhui.client2669515.view.CommodityDetailPageView;
import cn.zhui.client2669515.view.ContentShowView;
import cn.zhui.client2669515.view.PersonDetailPageView;
import cn.zhui.client2669515.view.WeiboDetailPageView;

/**
 * 页面加载控制器，实现以AsyncTask方式加载页面，避免阻塞主线程，以及UI的显示。
 */
public final class PageLoadTask extends AsyncTask {

	private Context context;

	private String url;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private LayoutRelative container;
	private LayoutParams layoutParams;

	/**
	 * Negative values show the page inside the current activity. 0 starts a new activity, and 1
	 * starts one for a result with request code 60234.
	 */
	private int openMode;
	private LoadingDialog progressDialog;

	/**
	 * Set on the worker thread by fetchPage; it stays null when the request throws.
	 */
	private HtmlPage page;
	private Intent intent;

	public PageLoadTask(Context ctx, ActionItem item, String pageUrl, int mode, InnerItem inner, LayoutRelative ll,
			LayoutParams params) {
		context = ctx;
		actionItem = item;
		openMode = mode;
		innerItem = inner;
		container = ll;
		layoutParams = params;
		url = pageUrl;
		// The dialog is shown here, before execute, so it covers the whole request.
		progressDialog = LoadingDialog.create(ctx);
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchPage();
	}

	@Override
	protected void onPostExecute(Object result) {
		if (page != null) {
			if (page.status.success) {
				/*
				 * 如果页面成功获取,以下分为处理两种情况:
				 * 
				 * 一、openMode>=0 表示,这个页面将以新的activity打开
				 * 
				 * 二、openMode<0 表示,新的页面要在当前Activity内部显示
				 */
				if (openMode >= 0) { // 这个页面将以新的activity打开
					// Along with the action item and its ids, the new activity receives the
					// already fetched page.
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HtmlPageInfo", page);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the new activity is not kept on the back stack once the
					// user leaves it.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (openMode == 0) {
						context.startActivity(intent);
					} else if (openMode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					// 根据Layout的编号,生成新的页面样式实体
					switch (actionItem.layout) {
					// Layout 0 and any unknown layout both build a ContentShowView. Each case sets
					// the shared layout params and calls init before adding the view, so context
					// must be a BaseActivity here.
					case 0: {
						ContentShowView cv = new ContentShowView(context);
						cv.setLayoutParams(layoutParams);
						cv.init((BaseActivity) context, actionItem, page);
						container.addView(cv);
						break;
					}
					case 2: {
						CommodityDetailPageView cd = new CommodityDetailPageView(context);
						cd.setLayoutParams(layoutParams);
						cd.init((BaseActivity) context, actionItem, page);
						container.addView(cd);
						break;
					}
					case 3: {
						WeiboDetailPageView wd = new WeiboDetailPageView(context);
						wd.setLayoutParams(layoutParams);
						wd.init((BaseActivity) context, actionItem, page);
						container.addView(wd);
						break;
					}
					case 301: {
						PersonDetailPageView sd = new PersonDetailPageView(context);
						sd.setLayoutParams(layoutParams);
						sd.init((BaseActivity) context, actionItem, page);
						container.addView(sd);
						break;
					}
					default:{
						ContentShowView cv = new ContentShowView(context);
						cv.setLayoutParams(layoutParams);
						cv.init((BaseActivity) context, actionItem, page);
						container.addView(cv);
						break;
					}
					}
				}
			} else {
				// The server answered but reported failure, so its own message and status are
				// shown.
				ActionDispatcher.showMessage((Activity) context, page.status.message, page.status);
			}
		} else {
			// With no page at all, for example after an exception in fetchPage, a generic load
			// error is shown.
			ActionDispatcher.showMessage((Activity) context, context.getString(R.string.loaderr), null);
		}
		// The dialog is dismissed on every path, whether the load succeeded or failed.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * 通过网络请求获取页面内容，分别调用ApiRequest中不同请求方式。
	 * 
	 * @return 获取成功的页面实体
	 */
	private HtmlPage fetchPage() {
		try {
			// The layout number picks the request. 2 uses getPage with a fixed width of 200; 3 and
			// 301 use getDetailPage; all other layouts use getPage with a screen-based width and
			// the saved optimize flag.
			switch (actionItem.layout) {
			case 2:
				// The URL sent is actionParam with url appended. sourceId is passed empty here,
				// unlike in the default case.
				page = ApiRequest.getPage(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam + url, 1, 0, "", "", 200,
						actionItem, true);
				break;
			case 3:
			case 301:
				page = ApiRequest.getDetailPage(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam + url, 1, 0, "", "", 200,
						actionItem, true);
				break;
			default:
				DisplayMetrics metrics = new DisplayMetrics();
				((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
				// Leaves 40 px of margin, so a 1080 px wide screen asks for 1040. A result of
				// exactly 0 falls back to 280.
				int width = metrics.widthPixels - 40;
				if (width == 0) {
					width = 280;
				}
				SharedPreferences share = context.getSharedPreferences("htmlshow",
						Context.MODE_PRIVATE);
				// Read from the private "htmlshow" preferences; it is 0 when never set.
				int noOptimize = share.getInt("NoOptimize", 0);

				page = ApiRequest.getPage(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, actionItem.actionParam
						+ url, 1, noOptimize, "", "", width, actionItem, false);
				break;
			}
		} catch (Exception e) {
			// Exceptions are only logged. page keeps its earlier value, null on a fresh task, and
			// onPostExecute then reports the load error.
			e.printStackTrace();
		}
		return page;
	}

}
