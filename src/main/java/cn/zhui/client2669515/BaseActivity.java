/*
 * onCreate reads the action and inner item from the intent and wires the title bar, menu bar,
 * overlay and optional tabs. It then asks createContent for the one view that matches the extras,
 * and shows a notice dialog when none matches. The content view talks back through public fields:
 * it registers callbacks for results, touches, resume, pause, state and destroy, which the
 * lifecycle overrides forward to only when set, and it uses the toolbar, image loader and handler.
 * Tab selection swaps the content in place through ActionDispatcher, while ChunkedProgressTask and
 * moveBy slide the cursor.
 */
package cn.zhui.client2669515;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2669515.component.LayoutRelative;
import cn.zhui.client2669515.view.ActionView;
import cn.zhui.client2669515.view.BaseMenuBar;
import cn.zhui.client2669515.view.CListView;
import cn.zhui.client2669515.view.CShakeView;
import cn.zhui.client2669515.view.CommodityDetailPageView;
import cn.zhui.client2669515.view.ContentShowView;
import cn.zhui.client2669515.view.InnerWebView;
import cn.zhui.client2669515.view.ModulePageView;
import cn.zhui.client2669515.view.PersonDetailPageView;
import cn.zhui.client2669515.view.WeShopCartView;
import cn.zhui.client2669515.view.WeShopCommentListView;
import cn.zhui.client2669515.view.WeShopDetailPageView;
import cn.zhui.client2669515.view.WeShopEvaluationView;
import cn.zhui.client2669515.view.WeShopFriendDynamicView;
import cn.zhui.client2669515.view.WeShopLogisticView;
import cn.zhui.client2669515.view.WeShopMessageHistroyListView;
import cn.zhui.client2669515.view.WeShopMyOrderView;
import cn.zhui.client2669515.view.WeShopOrderCartView;
import cn.zhui.client2669515.view.WeShopOrderSubmitView;
import cn.zhui.client2669515.view.WeShopPersonalCenterView;
import cn.zhui.client2669515.view.WeShopPicturePickerView;
import cn.zhui.client2669515.view.WeShopReceiverAddressAddView;
import cn.zhui.client2669515.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2669515.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2669515.view.WeShopSelectCityView;
import cn.zhui.client2669515.view.WeShopShopHomeView;
import cn.zhui.client2669515.view.WeShopUserInfoView;
import cn.zhui.client2669515.view.WeiboDetailPageView;
import unnamed.ActionCallback;
import unnamed.ActionData;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTouchListener;
import unnamed.AddressListResult;
import unnamed.ChunkedProgressTask;
import unnamed.ContentMenuController;
import unnamed.DestroyCallback;
import unnamed.DetailParams;
import unnamed.DismissDialogListener;
import unnamed.EmptyDialogListener;
import unnamed.FinishClickListener;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.HtmlPage;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListData;
import unnamed.ListItemView;
import unnamed.LogisticResult;
import unnamed.MapRestoreCallback;
import unnamed.ModulePage;
import unnamed.OrderConfirmResult;
import unnamed.PageResponse;
import unnamed.PageTouchListener;
import unnamed.ReceiverInfo;
import unnamed.Refreshable;
import unnamed.SaveStateCallback;
import unnamed.SelectIndexClickListener;
import unnamed.SelectPositionClickListener;
import unnamed.ShopCartResult;
import unnamed.ToolbarActionListener;
import unnamed.TouchDismissListener;
import unnamed.UserInfoResult;

/**
 * Hosts the screen of one action: the task that loaded it puts the action ("ActionItem") and its
 * loaded data in the intent, and the view for that data fills the content. Above it: the title bar
 * with the menu, back and action buttons, and the tabs of the InnerItem's actions; the slide-out
 * menu and the overlay that dims the content while the menu is out lie over it.
 */
public class BaseActivity extends Activity {
	/**
	 * Read once in onCreate from the intent extras, and either may be absent. Tabs appear only
	 * when innerItem is present and asks for them.
	 */
	public ActionItem actionItem;
	public InnerItem innerItem;
	/**
	 * Created with the activity, so it posts to the main thread; it is public so code holding this
	 * activity can post UI work.
	 */
	public Handler handler = new Handler();
	/**
	 * Screen width in pixels, read once; tab and cursor widths are cut from it.
	 */
	public int screenWidth;
	/**
	 * The frame that holds the single content view; selectItem empties it and refills it.
	 */
	public LayoutRelative contentLayout;
	/** Hears the results of the screens the content opened. */
	public ActivityResultCallback activityResultCallback;
	/** Releases what the content holds when the screen is destroyed. */
	public DestroyCallback destroyCallback;
	/** Hears the touches on the page. */
	public PageTouchListener pageTouchListener;
	/** Loads the images of the content's adapters; defaultImage shows until each is in. */
	public ImageLoader imageLoader;
	public Bitmap defaultImage;
	/** Dims the content while the menu is out. */
	public View overlay;
	public Toolbar toolbar;
	public BaseMenuBar menuBar;
	/**
	 * Tab state. selectedTab is the index whose action fills the content and starts at 0.
	 * animating, set through setAnimating, makes selectItem ignore taps.
	 */
	private LinearLayout tabs;
	private View tabCursor;
	private int selectedTab;
	private boolean animating;

	/** The title bar: the title and the button of the action the content registered. */
	public static class Toolbar {
		public TextView title;
		public Button button;
		/**
		 * Null until setAction runs, so a click before then does nothing.
		 */
		private ActionCallback action;

		/** Shows the button with the label; a click runs the action. */
		public void setAction(String label, ActionCallback action) {
			this.action = action;
			button.setText(label);
			button.setVisibility(View.VISIBLE);
		}

		/**
		 * Runs the registered action, and returns silently when none is set.
		 */
		public void performAction() {
			if (action != null)
				action.onAction();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because every findViewById below reads from it.
		setContentView(R.layout.base_activity);
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		contentLayout = findViewById(R.id.base_content);
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.image_load_failed_placeholder);
		toolbar = new Toolbar();
		toolbar.title = findViewById(R.id.base_title);
		toolbar.button = findViewById(R.id.base_toolbar_button);
		// Clicks reach whatever action setAction stores later, so the content may register it at
		// any time.
		toolbar.button.setOnClickListener(new ToolbarActionListener(this));
		findViewById(R.id.base_back_button).setOnClickListener(new FinishClickListener(this));
		// Without an ActionItem the title keeps the text from the layout.
		if (actionItem != null)
			toolbar.title.setText(actionItem.title);
		menuBar = findViewById(R.id.base_menu_bar);
		menuBar.onHidden = new HideViewRunnable(this);
		// The menu's option list opens in a new OptionListActivity with "isExtends" set.
		menuBar.menuListener = () -> startActivity(new Intent(this, OptionListActivity.class).putExtra("isExtends", true));
		// Shows the overlay before the menu toggles open; this handler only ever makes it visible.
		// The lambda reads overlay at click time, so assigning that field a few lines below works.
		findViewById(R.id.base_menu_button).setOnClickListener(v -> {
			if (!menuBar.isMenuShown())
				overlay.setVisibility(View.VISIBLE);
			menuBar.toggleMenu();
		});
		overlay = findViewById(R.id.base_overlay);
		// The click listener makes the overlay clickable, so while it shows, taps stop there
		// instead of reaching the content under it.
		overlay.setOnTouchListener(new TouchDismissListener(this));
		overlay.setOnClickListener(new HideViewClickListener(this));
		// The default page-touch handling, fed every touch by dispatchTouchEvent; content may
		// replace it.
		pageTouchListener = new ActivityTouchListener(this);
		tabs = findViewById(R.id.base_tabs);
		tabCursor = findViewById(R.id.base_tab_cursor);
		// Must run after the tab views are found just above.
		if (innerItem != null && innerItem.showTabs)
			showTabs();
		// The content is built last, so views made in createContent find the toolbar, menu, loader
		// and tabs already set up.
		View content = createContent(intent);
		// When no branch matched, the screen stays empty behind a load-failed notice dialog.
		if (content != null)
			contentLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		else
			new AlertDialog.Builder(this).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_notice_title).setMessage(R.string.load_failed_generic_message)
					.setPositiveButton(R.string.warn_ok, new DismissDialogListener(this)).setNegativeButton(R.string.prompt_dialog_button_cancel, new EmptyDialogListener(this)).show();
	}

	/** The view of the screen the intent opens, chosen by the data its task put in it. */
	View createContent(Intent intent) {
		// Branches are tried in order and the first match wins, so an intent carrying several
		// extras gets the earliest view. Moving a branch changes which screen such intents open.
		if (intent.hasExtra("ApiFormShowList")) {
			ActionView view = new ActionView(this);
			view.bind(this, actionItem, (ActionData) intent.getSerializableExtra("ApiFormShowList"), 0);
			return view;
		}

		// CListView.create may return null for this list data. The intent then falls through,
		// which is the only way the CShakeView branch below can still see ListInfo.
		View list = intent.hasExtra("ListInfo") ? CListView.create(this, actionItem, (ListData) intent.getSerializableExtra("ListInfo")) : null;
		if (list != null)
			return list;

		// Any HtmlPageInfo page goes to ContentShowView except layouts 2, 3 and 301. Those are
		// matched further down, after the WebUrl and ModulePage checks, so such a page that also
		// carries WebUrl opens the web view. This branch and the later HtmlPageInfo branches read
		// actionItem.layout, so an intent with HtmlPageInfo must carry an ActionItem.
		if (intent.hasExtra("HtmlPageInfo") && actionItem.layout != 2 && actionItem.layout != 3 && actionItem.layout != 301) {
			ContentShowView view = new ContentShowView(this);
			view.init(this, actionItem, (HtmlPage) intent.getSerializableExtra("HtmlPageInfo"));
			return view;
		}
		if (intent.hasExtra("WebUrl")) {
			InnerWebView view = new InnerWebView(this);
			view.init(this, actionItem, intent.getStringExtra("WebUrl"));
			return view;
		}

		if (intent.hasExtra("ModulePage")) {
			ModulePageView view = new ModulePageView(this);
			view.init(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
			return view;
		}
		// Layouts 2, 3 and 301 each get their own page view here.
		if (intent.hasExtra("HtmlPageInfo") && actionItem.layout == 2) {
			CommodityDetailPageView view = new CommodityDetailPageView(this);
			view.init(this, actionItem, (HtmlPage) intent.getSerializableExtra("HtmlPageInfo"));
			return view;
		}
		if (intent.hasExtra("HtmlPageInfo") && actionItem.layout == 3) {
			WeiboDetailPageView view = new WeiboDetailPageView(this);
			view.init(this, actionItem, (HtmlPage) intent.getSerializableExtra("HtmlPageInfo"));
			return view;
		}
		if (intent.hasExtra("HtmlPageInfo") && actionItem.layout == 301) {
			PersonDetailPageView view = new PersonDetailPageView(this);
			view.init(this, actionItem, (HtmlPage) intent.getSerializableExtra("HtmlPageInfo"));
			return view;
		}
		// A missing ActionItem counts as type 0, which matches none of the shake types.
		int type = actionItem == null ? 0 : actionItem.viewType;
		// Reached with ListInfo only when CListView.create returned null above.
		if (intent.hasExtra("ListInfo") && (type == 11 || type == 12 || type == 18 || type == 19)) {
			CShakeView view = new CShakeView(this);
			view.init(this, actionItem);
			return view;
		}

		if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView detail = new WeShopDetailPageView(this);
			detail.bind(this, actionItem, (DetailParams) intent.getSerializableExtra("WeShopItemInfo"));
			return detail;
		}
		// From here on, several branches pick a view by action id alone and ignore the extras.
		if (actionItem != null && (actionItem.actionId == 221 || actionItem.actionId == 222)) {
			WeShopCommentListView comments = new WeShopCommentListView(this);
			comments.init(this);
			return comments;
		}
		if (intent.hasExtra("FriendDynamic")) {
			WeShopFriendDynamicView feed = new WeShopFriendDynamicView(this);
			feed.init(this, (PageResponse) intent.getSerializableExtra("FriendDynamic"));
			return feed;
		}
		if (intent.hasExtra("UserInfo")) {
			WeShopUserInfoView user = new WeShopUserInfoView(this);
			// PlusParams may be absent, and is then passed on as null.
			user.setUserInfo(this, (UserInfoResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
			return user;
		}
		if (actionItem != null && actionItem.actionId == 262) {
			WeShopMessageHistroyListView history = new WeShopMessageHistroyListView(this);
			history.init(this);
			return history;
		}
		if (actionItem != null && actionItem.actionId == 223) {
			WeShopShopHomeView shop = new WeShopShopHomeView(this);
			shop.init(this);
			return shop;
		}
		if (actionItem != null && actionItem.actionId == 200030) {
			WeShopEvaluationView evaluation = new WeShopEvaluationView(this);
			evaluation.init(this, actionItem);
			return evaluation;
		}
		if (actionItem != null && actionItem.actionId == 200007)
			return new WeShopPicturePickerView(this);

		if (intent.hasExtra("ShopCartListInfo")) {
			WeShopCartView cart = new WeShopCartView(this);
			cart.setData(this, (ShopCartResult) intent.getSerializableExtra("ShopCartListInfo"));
			return cart;
		}
		if (intent.hasExtra("LogisticInfo")) {
			WeShopLogisticView logistic = new WeShopLogisticView(this);
			logistic.setData(this, (LogisticResult) intent.getSerializableExtra("LogisticInfo"));
			return logistic;
		}
		if (intent.hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView order = new WeShopOrderSubmitView(this);
			order.setData(this, (OrderConfirmResult) intent.getSerializableExtra("WsOrderInfo"));
			return order;
		}
		if (actionItem != null && actionItem.actionId == 200003)
			return new WeShopMyOrderView(this);
		if (actionItem != null && actionItem.actionId == 200024)
			return new WeShopPersonalCenterView(this);
		if (intent.hasExtra("OrderCartInfo"))
			return new WeShopOrderCartView(this, (ShopCartResult) intent.getSerializableExtra("OrderCartInfo"));

		// The "ReceiverInfo" key can hold two types: an address list opens the management view,
		// and a single ReceiverInfo opens the detail view. The IsModify check sits between them,
		// so it wins over a single entry.
		if (intent.getSerializableExtra("ReceiverInfo") instanceof AddressListResult) {
			WeShopReceiverAddressMgtView receivers = new WeShopReceiverAddressMgtView(this);
			receivers.bindAddressList(this, (AddressListResult) intent.getSerializableExtra("ReceiverInfo"));
			return receivers;
		}
		if (intent.hasExtra("IsModify"))
			return new WeShopReceiverAddressAddView(this);
		if (intent.getSerializableExtra("ReceiverInfo") instanceof ReceiverInfo)
			return new WeShopReceiverAddressDetailView(this);
		if (intent.hasExtra("cityListInfo"))
			return new WeShopSelectCityView(this);

		// Null makes onCreate show the load-failed dialog.
		return null;
	}

	/** One tab for each of the InnerItem's actions, the first selected. */
	private void showTabs() {
		findViewById(R.id.base_tab_bar).setVisibility(View.VISIBLE);
		// Tabs share the screen width equally, and Math.max keeps an empty action list from
		// dividing by zero. With 1080 pixels and 4 actions, each tab and the cursor are 270 wide.
		int width = screenWidth / Math.max(1, innerItem.getActions().size());
		tabCursor.getLayoutParams().width = width;
		for (int i = 0; i < innerItem.getActions().size(); i++) {
			ListItemView tab = new ListItemView(this, this);
			tab.titleView.setText(((ActionItem) innerItem.getActions().get(i)).title);
			// A category on the InnerItem decides which of the two listeners the tab gets; both
			// receive the tab's index.
			tab.setOnClickListener(innerItem.category != null ? new SelectIndexClickListener(this, i) : new SelectPositionClickListener(this, i));
			tabs.addView(tab, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Selects the tab and opens its action in place of the content; with animate the cursor slides
	 * to it.
	 */
	public void selectItem(int index, boolean animate) {
		// Re-selecting the current tab, or tapping while the cursor slides, does nothing.
		if (index == selectedTab || animating)
			return;
		// Signed pixel distance from the current tab. Going from tab 3 to tab 1 with 270-pixel
		// tabs gives -540, so the cursor moves left.
		int distance = (index - selectedTab) * tabCursor.getLayoutParams().width;
		// The task gets the length and a step of 20 whose sign gives the direction; without
		// animation the cursor jumps the whole distance at once.
		if (animate)
			new ChunkedProgressTask(this).execute(Math.abs(distance), distance < 0 ? -20 : 20);
		else
			moveBy(this, distance);
		// The index and the content change at once, without waiting for the slide to end.
		selectedTab = index;
		// Clears the old content before the new action fills the same frame.
		contentLayout.removeAllViews();
		ActionDispatcher.dispatchWithMode(this, (ActionItem) innerItem.getActions().get(index), "", contentLayout,
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Moves the tab cursor by dx pixels. */
	public static void moveBy(BaseActivity activity, int dx) {
		// The cursor's position is its left margin, changed only by adding. It therefore stays
		// under the right tab only if every move uses the distances selectItem computes.
		// setLayoutParams makes the layout apply the change.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.tabCursor.getLayoutParams();
		params.leftMargin += dx;
		activity.tabCursor.setLayoutParams(params);
	}

	/**
	 * The flag selectItem checks; while it is true, tab changes are refused.
	 */
	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	/** Opens the action from this screen. */
	public void handleAction(ActionItem item, InnerItem inner) {
		ActionDispatcher.dispatch(this, item, inner);
	}

	/** Hides the menu when it is out. */
	public void hideMenu() {
		// Checks first, because toggleMenu would open a closed menu.
		if (menuBar.isMenuShown())
			menuBar.toggleMenu();
	}

	/** A touch on the page: it closes the menu. */
	public void handleTouch() {
		hideMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Super runs first. Content that opened another screen gets the result only if it
		// registered a callback.
		if (activityResultCallback != null)
			activityResultCallback.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The listener sees every touch before any view, including the overlay. The return value
		// still comes from super, so the listener never consumes an event.
		if (pageTouchListener != null)
			pageTouchListener.onPageTouch(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		// The content releases what it holds before the activity's own teardown.
		if (destroyCallback != null)
			destroyCallback.onDestroy();
		super.onDestroy();
	}

	/** Brings the content up to date when the screen resumes. */
	public Refreshable resumeCallback;

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after super, so the content refreshes on an activity that has already resumed.
		if (resumeCallback != null)
			resumeCallback.onResume();
	}

	/** Hear the host's pause (the map view and the shake view register it), saved state and restored state (the map view registers them). */
	public Runnable pauseCallback;
	public SaveStateCallback saveStateCallback;
	public MapRestoreCallback restoreCallback;

	@Override
	protected void onPause() {
		// The content pauses first, before the activity's own pause.
		if (pauseCallback != null)
			pauseCallback.run();
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Runs after super, so the callback adds its entries to a bundle that already holds the
		// view state.
		if (saveStateCallback != null)
			saveStateCallback.onSaveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after super has restored the views.
		if (restoreCallback != null)
			restoreCallback.restoreState(savedInstanceState);
	}

	/** Titles the screen with its action and the page of its list that shows last. */
	public void applyListData(ListData data) {
		// Needs actionItem and data.pageInfo. With index 2 and total 5, an action titled News
		// reads "News 2/5".
		toolbar.title.setText(actionItem.title + " " + data.pageInfo.index + "/" + data.pageInfo.total);
	}

	/** Fills the options menu of a content page (set by ContentShowView). */
	public ContentMenuController menuController;

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Lets the content page change the menu items each time the menu is about to show.
		if (menuController != null)
			menuController.updateMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	/** Shows the title of the page the content shows. */
	public void showTitle(String title, String subtitle) {
		toolbar.title.setText(title);
	}

	/** Shows the details of a content page. */
	public void showContentInfo(HtmlPage page) {
		// With a null listener, the OK button only closes the dialog.
		new AlertDialog.Builder(this).setTitle(page.title).setMessage(page.info).setPositiveButton(R.string.dialog_ok_button, null).show();
	}
}
