/*
 * Builds a vertical page from a list of module configs, with one child view per module chosen by
 * its type code. It also owns the moving parts those views start: a daemon scroller thread for
 * each gallery and a single timer for the roller. show() stops the previous threads and timer and
 * removes the old views before building new ones, and it installs a destroy callback on the
 * activity that repeats that teardown. Helper classes receive this layout and reach its host
 * activity, image loader, colours, gallery flags and roll index through the static accessors, so
 * show() must run before any accessor that goes through hostActivity.
 */
package cn.zhui.client2669515.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2669515.BaseActivity;
import unnamed.ApiRequest;
import unnamed.FrameImageCardLayout;
import unnamed.FrameImageLayout;
import unnamed.GalleryAutoScroller;
import unnamed.GalleryLayout;
import unnamed.GallerySelectionListener;
import unnamed.GridContainerLayout;
import unnamed.ImageGridAdapter;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.ImageTextListAdapter;
import unnamed.ListContainerLayout;
import unnamed.ListItemClickHandler;
import unnamed.MenuPopupClickHandler;
import unnamed.MenuPopupClickListener;
import unnamed.MenuPopupTapListener;
import unnamed.ModuleClickHandler;
import unnamed.ModuleConfig;
import unnamed.ModuleItemClickListener;
import unnamed.ModulePageAdapter;
import unnamed.PageFlipHandler;
import unnamed.PageFlipTask;
import unnamed.PageTouchHandler;
import unnamed.PointGalleryAutoScroller;
import unnamed.PointGalleryLayout;
import unnamed.RollerLayout;
import unnamed.ScrollListLayout;
import unnamed.SearchBarLayout;
import unnamed.SearchClickListener;
import unnamed.TextCellView;
import unnamed.ViewInflaterLayout;

/**
 * The native part of a module page: one view for each module, by its type (1 gallery, 2 gallery
 * with points, 3 image grid, 4 image-and-text list, 5 item rows, 6 roller, 7 search bar, 8 framed
 * images, 9 framed image cards, 10 text cells, 11 a layout of the app).
 */
public class ModulePageLayout extends LinearLayout {
	/** The row colours of the item styles. */
	public static final class Colors {
		/**
		 * These are plain mutable defaults shared by reference through getColors, so a change made
		 * by one helper is seen by every item view of this page.
		 */
		public int dividerColor = 0xffcccccc;
		public int alternateDividerColor = 0xffe4393c;
		public int evenColor = Color.WHITE;
		public int oddColor = 0xfff5f5f5;
		public int alternateEvenColor = 0xfffdf5e6;
		public int alternateOddColor = 0xfffaebd7;
	}

	/**
	 * Item styles 1 to 7 index this array at style - 1; applyItemStyle pairs the first two with
	 * dark text and the rest with white text.
	 */
	private static final int[] BACKGROUNDS = { Color.WHITE, 0xfff5f5f5, 0xff3a6ea5, 0xff333333, 0xffe4393c, 0xff5cb85c, 0xfff0ad4e };

	/** Flips the roller module on the timer's ticks. */
	public Handler rollHandler;
	private BaseActivity hostActivity;
	/**
	 * Per gallery: whether the finger is on it. This list and the next only grow: the scroller
	 * threads of galleries from an earlier show may set their slots until they end.
	 */
	private final ArrayList<Boolean> touchingFlags = new ArrayList<Boolean>();
	/** Per gallery: whether its first item is selected. */
	private final ArrayList<Boolean> firstItemFlags = new ArrayList<Boolean>();
	private final Colors colors = new Colors();
	/**
	 * Index of the roller's current entry. It is reset to 0 on every show and moved through
	 * nextRollIndex and setRollIndex.
	 */
	private int rollIndex;
	private boolean opened;
	private int frameStyle = 1;
	/**
	 * At most one timer exists at a time, because stopRolling cancels and clears the old one
	 * before a new one is made.
	 */
	private Timer rollTimer;
	/** The galleries' scroller threads, interrupted when the page is shown again or destroyed. */
	private final ArrayList<Thread> scrollers = new ArrayList<Thread>();

	public ModulePageLayout(Context context) {
		this(context, null);
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Shows the modules; the galleries and the roller start moving. */
	public void show(ArrayList<ModuleConfig> modules, BaseActivity activity) {
		// Stored first because moduleView reads hostActivity for frame widths and image loading.
		hostActivity = activity;
		// Teardown comes before the rebuild, so threads and a timer from a previous show stop
		// driving views that are about to be removed.
		stopRolling();
		stopScrolling();
		removeAllViews();
		rollIndex = 0;
		// A fresh PageTouchHandler, bound to this layout and activity, replaces any earlier one on
		// each show.
		activity.pageTouchListener = new PageTouchHandler(this, activity);
		// The destroy callback repeats the teardown so no tracked scroller thread or timer
		// outlives the activity. It leaves the views and the flag lists alone.
		activity.destroyCallback = () -> {
			stopRolling();
			stopScrolling();
		};
		for (ModuleConfig module : modules) {
			// Unknown type codes return null and are skipped, so they leave no gap on the page.
			View view = moduleView(module);
			if (view != null)
				addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Timer.cancel can be repeated without harm; the field is nulled so a later call finds no
	 * timer.
	 */
	private void stopRolling() {
		if (rollTimer != null)
			rollTimer.cancel();
		rollTimer = null;
	}

	/**
	 * interrupt only asks each thread to stop. The list is cleared at once, so threads that are
	 * still finishing are no longer tracked.
	 */
	private void stopScrolling() {
		for (Thread scroller : scrollers)
			scroller.interrupt();
		scrollers.clear();
	}

	private View moduleView(ModuleConfig module) {
		Context context = getContext();
		ArrayList<ImageItem> items = module.items;
		switch (module.type) {
		case 1: {
			GalleryLayout gallery = new GalleryLayout(this, context);
			gallery.gallery.setAdapter(new ModulePageAdapter(this, context, items, module, module.textColor, true));
			// The scroller thread starts before the gallery is attached to the page. It is tracked
			// in scrollers so the next show or the destroy callback can interrupt it.
			startDaemon(new GalleryAutoScroller(this, gallery, items, module));
			return gallery;
		}
		case 2: {
			PointGalleryLayout gallery = new PointGalleryLayout(this, context);
			gallery.gallery.setAdapter(new ModulePageAdapter(this, context, items, module, module.textColor, true));
			// The indicator gets one point per item.
			gallery.pageIndicator.setPageCount(items.size());
			gallery.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, gallery));
			startDaemon(new PointGalleryAutoScroller(this, gallery, items));
			return gallery;
		}
		case 3: {
			GridContainerLayout grid = new GridContainerLayout(this, context);
			grid.grid.setNumColumns(Math.max(1, module.columns));
			grid.grid.setAdapter(new ImageGridAdapter(this, context, items, module.displayType, module));
			grid.grid.setOnItemClickListener(new ModuleItemClickListener(this, items));
			return grid;
		}
		case 4: {
			ListContainerLayout list = new ListContainerLayout(this, context);
			list.list.setAdapter(new ImageTextListAdapter(this, context, items, module));
			list.list.setOnItemClickListener(new ListItemClickHandler(this, items));
			return list;
		}
		case 5: {
			ScrollListLayout list = new ScrollListLayout(this, context);
			list.list.setAdapter(new ModulePageAdapter(this, context, items, module, module.textColor, false));
			return list;
		}
		case 6: {
			RollerLayout roller = new RollerLayout(this, context);
			// Only one roller is driven per page: a second type 6 module replaces rollHandler and,
			// through stopRolling, also replaces the earlier timer.
			rollHandler = new PageFlipHandler(this, items.size(), roller, module, new ImageTextListAdapter(this, context, items, module), null);
			// The first message is sent immediately, ahead of the timer's first tick 3000 ms
			// later.
			rollHandler.sendEmptyMessage(1);
			stopRolling();
			// true makes the timer's thread a daemon thread. The task first fires after 3 s and
			// then every 3 s.
			rollTimer = new Timer(true);
			rollTimer.schedule(new PageFlipTask(this), 3000, 3000);
			return roller;
		}
		case 7: {
			SearchBarLayout bar = new SearchBarLayout(this, context);
			bar.searchButton.setOnClickListener(new SearchClickListener(this, bar, module));
			return bar;
		}
		case 8:
		case 9: {
			LinearLayout frames = new LinearLayout(context);
			for (ImageItem item : items) {
				LinearLayout holder;
				FrameImageView frame;
				// Type 8 frames show no title and use ModuleClickHandler; type 9 cards show the
				// item title and use MenuPopupClickListener.
				if (module.type == 8) {
					FrameImageLayout plain = new FrameImageLayout(this, context);
					holder = plain;
					frame = plain.imageView;
					frame.setOnClickListener(new ModuleClickHandler(this, item));
				} else {
					FrameImageCardLayout card = new FrameImageCardLayout(this, context);
					holder = card;
					frame = card.imageView;
					frame.setTitle(item.title);
					frame.setOnClickListener(new MenuPopupClickListener(this, item));
				}
				// Each frame gets an equal share of the screen width; for example, 3 items on a
				// 1080px screen load 360px-wide images. Height 0 is passed to both the URL builder
				// and the loader alongside the width.
				int width = hostActivity.screenWidth / Math.max(1, items.size());
				hostActivity.imageLoader.loadImage(context, ApiRequest.buildImageUrl(context, item.imageUrl, width, 0),
						frame.getImageView(), hostActivity.defaultImage, width, 0, null, 0);
				// Width 0 with weight 1 splits the row evenly, whatever each image's natural
				// width.
				frames.addView(holder, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			return frames;
		}
		case 10: {
			LinearLayout rows = new LinearLayout(context);
			rows.setOrientation(VERTICAL);
			LinearLayout row = null;
			// max(1, ...) keeps the modulo below from dividing by zero when columns is 0 or
			// negative.
			int columns = Math.max(1, module.columns);
			for (int i = 0; i < items.size(); i++) {
				// A new row opens every columns cells; for example, columns 3 with 7 items gives
				// rows of 3, 3 and 1.
				if (i % columns == 0) {
					row = new LinearLayout(context);
					rows.addView(row);
				}
				// Only the cell at index 0 gets true as its last constructor argument.
				TextCellView cell = new TextCellView(this, context, module, i == 0);
				cell.label.setText(items.get(i).title);
				cell.setOnClickListener(new MenuPopupClickHandler(this, items.get(i)));
				row.addView(cell);
			}
			return rows;
		}
		case 11: {
			ViewInflaterLayout inflated = new ViewInflaterLayout(this, context, module.layout);
			// The inflated layout gets a click listener only when the module has at least one
			// item, and that listener is then bound to the first item only.
			if (!items.isEmpty())
				inflated.setOnClickListener(new MenuPopupTapListener(this, items.get(0)));
			return inflated;
		}
		default:
			return null;
		}
	}

	/**
	 * A daemon thread, so a scroller left running does not hold the JVM open. The thread is
	 * recorded after it starts so stopScrolling can interrupt it.
	 */
	private void startDaemon(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		thread.start();
		scrollers.add(thread);
	}

	/** Gives the item view the background of the style (1 to 7) and returns its text colour. */
	public static int applyItemStyle(ModulePageLayout layout, View view, int style) {
		// Out-of-range styles, such as 0 or 8, leave the view's background untouched and return
		// Color.DKGRAY.
		if (style < 1 || style > BACKGROUNDS.length)
			return Color.DKGRAY;
		view.setBackgroundColor(BACKGROUNDS[style - 1]);
		// Styles 1 and 2 return dark text; styles 3 to 7 return white.
		return style <= 2 ? Color.DKGRAY : Color.WHITE;
	}

	public static BaseActivity getHostActivity(ModulePageLayout layout) {
		return layout.hostActivity;
	}

	/**
	 * Reads through hostActivity, so this accessor and the ones after it that use hostActivity
	 * throw NullPointerException before the first show.
	 */
	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.hostActivity.imageLoader;
	}

	public static Bitmap getPlaceholder(ModulePageLayout layout) {
		return layout.hostActivity.defaultImage;
	}

	public static Colors getColors(ModulePageLayout layout) {
		return layout.colors;
	}

	/**
	 * Returns the full screen width, not a per-item share.
	 */
	public static int getItemWidth(ModulePageLayout layout) {
		return layout.hostActivity.screenWidth;
	}

	public static int getFrameStyle(ModulePageLayout layout) {
		return layout.frameStyle;
	}

	/**
	 * The returned lists are the live fields, not copies.
	 */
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

	/**
	 * Uses pre-increment, so it returns the new index; for example, 0 becomes 1 and 1 is returned.
	 * This method does no wrap-around.
	 */
	public static int nextRollIndex(ModulePageLayout layout) {
		return ++layout.rollIndex;
	}

	public static boolean isOpened(ModulePageLayout layout) {
		return layout.opened;
	}
}
