package cn.zhui.client2669515;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.DestroyCallback;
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
		if (intent.hasExtra("ListInfo") && actionItem.viewType == 10 && getString(R.string.config_map_enabled).equals("1")) {
			cn.zhui.client2669515.view.CListMapView map = new cn.zhui.client2669515.view.CListMapView(this);
			map.init(this, (unnamed.ListData) intent.getSerializableExtra("ListInfo"));
			return map;
		}

		// content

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

	/** Hear the host's resume, pause, saved state and restored state (the map view registers them). */
	public unnamed.Refreshable resumeCallback;
	public unnamed.CListMapController pauseCallback;
	public unnamed.SaveStateCallback saveStateCallback;
	public unnamed.CListMapRestorer restoreCallback;

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeCallback != null)
			resumeCallback.onResume();
	}

	@Override
	protected void onPause() {
		if (pauseCallback != null)
			pauseCallback.pause();
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (saveStateCallback != null)
			saveStateCallback.onSaveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (restoreCallback != null)
			restoreCallback.restoreState(savedInstanceState);
	}
}
