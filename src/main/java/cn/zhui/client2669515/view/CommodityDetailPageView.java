/*
 * Builds a commodity detail screen: it inflates its layout, puts a reload action on the host
 * toolbar and starts a background load of the details as soon as it is initialised. The load runs
 * on its own thread through loadRunnable. That runnable is given this view and can reach its
 * private state only through the static accessors. Results come back through setUI, which posts
 * the title and sections to the UI thread, or through showFailure, which offers the status's
 * choices. init must run first, since every other path needs the dialog and host activity it
 * stores.
 */
package cn.zhui.client2669515.view;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.DetailActionListener;
import unnamed.DetailLoadListener;
import unnamed.DetailLoadRunnable;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.ModuleConfig;
import unnamed.ResponseStatus;

/**
 * A commodity's detail page: its title over its sections (images, text and buttons, shown as the
 * modules of a module page). It loads its details itself; the toolbar button loads them again.
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity hostActivity;
	private ActionItem actionItem;
	private HtmlPage detailResult;
	private boolean loading;
	private LoadingDialog progressDialog;
	/**
	 * Created with no Looper argument, so it posts to the thread that built the view; setUI relies
	 * on this to touch views from a loading thread.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * Built during field initialisation with this view, so every reload reuses this one runnable
	 * instance.
	 */
	private DetailLoadRunnable loadRunnable = new DetailLoadRunnable(this);

	public CommodityDetailPageView(Context context) {
		super(context);
	}

	/** Shows the page the action's task loaded and loads its details. */
	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		hostActivity = activity;
		actionItem = item;
		detailResult = page;
		// Created before reload runs below, because reload shows it straight away.
		progressDialog = LoadingDialog.create(activity);
		inflate(activity, R.layout.commodity_detail_view, this);
		activity.toolbar.setAction(activity.getString(R.string.page_reload_button), new DetailLoadListener(this)::onReload);
		activity.resumeCallback = new DetailActionListener(this)::onAction;
		// Runs last so the item, page and dialog are in place before the loading thread starts.
		reload(this, activity);
	}

	/** Shows the title and the sections (from any thread). */
	public void setUI(BaseActivity activity, ArrayList<ModuleConfig> sections) {
		uiHandler.post(() -> {
			((TextView) findViewById(R.id.commodity_title)).setText(detailResult.title);
			((ModulePageLayout) findViewById(R.id.commodity_sections)).show(sections, activity);
			// The flag is cleared inside the posted task, so it stays set until the title and
			// sections are actually on screen.
			loading = false;
		});
	}

	/** Offers the failed status's actions and, unless it forbids, a retry. */
	public void showFailure(Activity context, ResponseStatus status) {
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = CListView.choices(context, status);
		new AlertDialog.Builder(context).setTitle(status.message).setItems(items, (dialog, which) -> {
			// Indexes below the action count dispatch that action; any later index is the retry.
			// With two actions, choices 0 and 1 dispatch and choice 2 reloads with the stored host
			// activity.
			if (which < status.actions.size())
				unnamed.ActionDispatcher.dispatch(context, (ActionItem) status.actions.get(which), null);
			else
				reload(this, hostActivity);
		}).show();
	}

	/** Loads the details again. */
	public static void reload(CommodityDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		// Each call starts a fresh thread over the same shared runnable, after the dialog is
		// shown.
		new Thread(view.loadRunnable).start();
	}

	public static BaseActivity getHostActivity(CommodityDetailPageView view) {
		return view.hostActivity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static HtmlPage getDetailResult(CommodityDetailPageView view) {
		return view.detailResult;
	}

	public static void setDetailResult(CommodityDetailPageView view, HtmlPage result) {
		view.detailResult = result;
	}

	public static DetailLoadRunnable getLoadRunnable(CommodityDetailPageView view) {
		return view.loadRunnable;
	}

	public static LoadingDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(CommodityDetailPageView view) {
		return view.uiHandler;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
