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

		// content

		// pages

		// account

		// shopitem

		// order

		// address
		if (intent.getSerializableExtra("ReceiverInfo") instanceof unnamed.AddressListResult) {
			cn.zhui.client2669515.view.WeShopReceiverAddressMgtView receivers = new cn.zhui.client2669515.view.WeShopReceiverAddressMgtView(this);
			receivers.bindReceiverInfo(this, (unnamed.AddressListResult) intent.getSerializableExtra("ReceiverInfo"));
			return receivers;
		}
		if (intent.hasExtra("IsModify"))
			return new cn.zhui.client2669515.view.WeShopReceiverAddressAddView(this);
		if (intent.getSerializableExtra("ReceiverInfo") instanceof unnamed.ReceiverInfo)
			return new cn.zhui.client2669515.view.WeShopReceiverAddressDetailView(this);
		if (intent.hasExtra("cityListInfo"))
			return new cn.zhui.client2669515.view.WeShopSelectCityView(this);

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
}
