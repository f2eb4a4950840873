/*
 * A hidden side panel holding a ListView, slid in and out by 250 ms translate animations. The
 * first slide-in starts a one-time background fetch of menu actions, which fills the list through
 * ActionListAdapter when it arrives. menuShown and animating change only through the static
 * setters; toggleMenu reads both, so whoever calls those setters when a slide ends decides when
 * the next toggle takes effect.
 */
package cn.zhui.client2669515.view;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2669515.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.ApiRequest;
import unnamed.ImageLoader;
import unnamed.MenuBarHideListener;
import unnamed.MenuBarShowListener;

/**
 * The slide-out menu of a screen: the fixed entries (home, settings, more, share) and the server's
 * actions, as the server lists them. It slides in from the left and out again.
 */
public class BaseMenuBar extends LinearLayout {
	/** Hears the "more" entry. */
	public interface MenuListener {
		void onMenuClick();
	}

	public MenuListener menuListener;
	/** Hears the menu closing. */
	public Runnable onHidden;
	private final ListView list;
	/**
	 * loadStarted is set before the fetch runs, so a failed fetch is never retried and the list
	 * stays empty.
	 */
	private boolean menuShown, loadStarted;
	private boolean animating;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		list = new ListView(context);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setVisibility(View.GONE);
	}

	/** Asks the server for the menu's entries, the first time the menu slides in. */
	private void load() {
		loadStarted = true;
		// Made on the thread that calls toggleMenu, so the result is posted back to that thread.
		Handler handler = new Handler();
		new Thread(() -> {
			try {
				// The response's actions array becomes the items; a failure is only logged.
				ArrayList loaded = ActionItem.list(ApiRequest.getMenuBar(getContext()).optJSONArray("actions"));
				handler.post(() -> show(loaded));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}

	private void show(ArrayList items) {
		// The context must be an Activity here, and a BaseActivity for getImageLoader.
		list.setAdapter(new ActionListAdapter(this, (Activity) getContext(), items, null));
	}

	public boolean isMenuShown() {
		return menuShown;
	}

	/** Slides the menu in, or out when it is shown; does nothing while it slides. */
	public void toggleMenu() {
		if (animating)
			return;
		Animation animation;
		if (menuShown) {
			// Moves from its own place to one full width to the left, out of view.
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, 0, 0, 0, 0);
			animation.setAnimationListener(new MenuBarHideListener(this));
		} else {
			if (!loadStarted)
				load();
			// Made visible before sliding in; it turns GONE again only when setMenuShown(false) is
			// called.
			setVisibility(View.VISIBLE);
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, 0, 0, 0, 0);
			animation.setAnimationListener(new MenuBarShowListener(this));
		}
		animation.setDuration(250);
		startAnimation(animation);
	}

	public static ImageLoader getImageLoader(BaseMenuBar menuBar) {
		return ((BaseActivity) menuBar.getContext()).imageLoader;
	}

	public static MenuListener getMenuListener(BaseMenuBar menuBar) {
		return menuBar.menuListener;
	}

	public static void setAnimating(BaseMenuBar menuBar, boolean animating) {
		menuBar.animating = animating;
	}

	public static void setMenuShown(BaseMenuBar menuBar, boolean shown) {
		menuBar.menuShown = shown;
		// Hiding sets GONE and then runs onHidden if one is set; showing changes only the flag.
		if (!shown) {
			menuBar.setVisibility(View.GONE);
			if (menuBar.onHidden != null)
				menuBar.onHidden.run();
		}
	}
}
