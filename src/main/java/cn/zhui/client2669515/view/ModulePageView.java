/*
 * Shows one server module page, either as HTML in a web view or as module widgets, and can load it
 * again from the server. init displays the page it is given by running ModulePageRefresher at once
 * on the calling thread. Later loads run loadTask on a new thread, and showModule posts the same
 * refresher to the handler for results that arrive off the UI thread. The helper classes receive
 * this view and reach its private state only through the static accessors, including the
 * moduleData they replace. The loading flag is cleared when a refresh finishes or a failure is
 * offered.
 */
package cn.zhui.client2669515.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageAction;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefresher;
import unnamed.ModulePageReloadListener;
import unnamed.ResponseStatus;

/**
 * A module page of the server: its HTML in the web view, or else its modules (ModulePageLayout) on
 * the page's background. The toolbar button loads it again.
 */
public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private ModulePage moduleData;
	private boolean loading;
	private LoadingDialog progressDialog;
	/**
	 * Bound to the Looper of the thread that built the view, which showModule posts to.
	 */
	private Handler handler = new Handler();
	/**
	 * Built during field initialisation with this view, so every reload reuses this one task.
	 */
	private ModulePageLoadTask loadTask = new ModulePageLoadTask(this);
	private WebView webView;
	private View contentLayout;
	private ModulePageLayout moduleLayout;

	public ModulePageView(Context context) {
		super(context);
	}

	/** Shows the page the action's task loaded. */
	public void init(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.item = item;
		moduleData = page;
		// Created before anything can show or dismiss it.
		progressDialog = LoadingDialog.create(activity);
		inflate(activity, R.layout.module_page_view, this);
		webView = findViewById(R.id.module_page_web);
		contentLayout = findViewById(R.id.module_page_content);
		moduleLayout = findViewById(R.id.module_page_layout);
		activity.toolbar.setAction(activity.getString(R.string.page_reload_button), new ModulePageReloadListener(this)::onReload);
		activity.resumeCallback = new ModulePageAction(this)::onAction;
		// Run directly rather than posted, so the initial page is shown by the time init returns.
		new ModulePageRefresher(this).run();
	}

	/** Offers the failed status's actions and, unless it forbids, a retry. */
	public void showActionMenu(Activity context, ResponseStatus status) {
		loading = false;
		// The progress dialog is dismissed before the choice dialog opens, so the two are never up
		// together.
		progressDialog.dismiss();
		CharSequence[] items = CListView.choices(context, status);
		new AlertDialog.Builder(context).setTitle(status.message).setItems(items, new ModulePageItemClickListener(this, status, context, items)).show();
	}

	/** Titles the screen with the page's action (on resume). */
	public static void performAction(ModulePageView view) {
		// The title comes from the action item given to init, not from the loaded page.
		view.activity.toolbar.title.setText(view.item.title);
	}

	/** Loads the page again. */
	public static void performReload(ModulePageView view) {
		view.progressDialog.show();
		// Each call starts a new thread with the same shared task, after the dialog is shown.
		new Thread(view.loadTask).start();
	}

	/** Shows the loaded page on the UI thread. */
	public static void showModule(ModulePageView view) {
		// Builds a new refresher each time; it runs on the handler's thread once the queue reaches
		// it.
		view.handler.post(new ModulePageRefresher(view));
	}

	public static void onRefreshFinished(ModulePageView view) {
		view.loading = false;
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static View getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getModuleLayout(ModulePageView view) {
		return view.moduleLayout;
	}

	public static Handler getResultHandler(ModulePageView view) {
		return view.handler;
	}

	public static ModulePageLoadTask getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static ModulePage getModuleData(ModulePageView view) {
		return view.moduleData;
	}

	public static void setModuleData(ModulePageView view, ModulePage data) {
		view.moduleData = data;
	}

	/**
	 * This and the module parameter are both read from the action item given to init, not from the
	 * loaded page.
	 */
	public static int getModuleType(ModulePageView view) {
		return view.item.moduleType;
	}

	public static String getModuleParam(ModulePageView view) {
		return view.item.actionParam;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}
}
