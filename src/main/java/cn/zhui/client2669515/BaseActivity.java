package cn.zhui.client2669515;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client2669515.view.ContentShowView;
import cn.zhui.client2669515.view.InnerWebView;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ContentMenuController;
import unnamed.DestroyCallback;
import unnamed.HtmlPage;
import unnamed.InnerItem;
import unnamed.PageTouchListener;

/**
 * Hosts the screen of one action: the task that loaded it puts the action ("ActionItem") and its
 * loaded data in the intent, and the view for that data fills the content.
 */
public class BaseActivity extends Activity {
	public ActionItem actionItem;
	public InnerItem innerItem;
	public Handler handler = new Handler();
	public int screenWidth;
	public ViewGroup contentLayout;
	/** Hears the results of the screens the content opened. */
	public ActivityResultCallback activityResultCallback;
	/** Releases what the content holds when the screen is destroyed. */
	public DestroyCallback destroyCallback;
	/** Hears the touches on the page. */
	public PageTouchListener pageTouchListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_activity);
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		contentLayout = (ViewGroup) findViewById(R.id.base_content);
		View content = createContent(intent);
		if (content != null)
			contentLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** The view of the screen the intent opens, chosen by the data its task put in it. */
	View createContent(Intent intent) {
		// core

		// components

		// lists

		// map

		// content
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

		// pages

		// account

		// shopitem

		// order

		// address

		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultCallback != null)
			activityResultCallback.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (pageTouchListener != null)
			pageTouchListener.onPageTouch(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		if (destroyCallback != null)
			destroyCallback.onDestroy();
		super.onDestroy();
	}

	/** Fills the options menu of a content page (set by ContentShowView). */
	public ContentMenuController menuController;

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (menuController != null)
			menuController.updateMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	/** Shows the title of the page the content shows. */
	public void showTitle(String title, String subtitle) {
		setTitle(title);
	}

	/** Shows the details of a content page. */
	public void showContentInfo(HtmlPage page) {
		new AlertDialog.Builder(this).setTitle(page.title).setMessage(page.info).setPositiveButton(R.string.dialog_ok_button, null).show();
	}
}
