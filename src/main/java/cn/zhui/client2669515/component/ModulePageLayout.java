package cn.zhui.client2669515.component;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2669515.BaseActivity;

/** The native part of a module page: one row of views for each module of the page. */
public class ModulePageLayout extends LinearLayout {
	/** Flips the roller modules on the timer's ticks. */
	public Handler rollHandler;
	private BaseActivity hostActivity;
	/** Per gallery: whether the finger is on it. */
	private final ArrayList<Boolean> touchingFlags = new ArrayList<Boolean>();
	/** Per gallery: whether its first item is selected. */
	private final ArrayList<Boolean> firstItemFlags = new ArrayList<Boolean>();
	private int rollIndex;
	private boolean opened;

	public ModulePageLayout(Context context) {
		this(context, null);
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public static BaseActivity getHostActivity(ModulePageLayout layout) {
		return layout.hostActivity;
	}

	public static ArrayList<Boolean> getTouchingFlags(ModulePageLayout layout) {
		return layout.touchingFlags;
	}

	public static ArrayList<Boolean> getFirstItemFlags(ModulePageLayout layout) {
		return layout.firstItemFlags;
	}

	public static int getRollIndex(ModulePageLayout layout) {
		return layout.rollIndex;
	}

	public static void setRollIndex(ModulePageLayout layout, int index) {
		layout.rollIndex = index;
	}

	public static int nextRollIndex(ModulePageLayout layout) {
		return ++layout.rollIndex;
	}

	public static boolean isOpened(ModulePageLayout layout) {
		return layout.opened;
	}
}
