/*
 * Builds module pages from JSON module configs on a bare BaseActivity and checks how each
 * component type behaves. The checks cover galleries with page points and auto scrollers, the
 * touch hand-off between galleries and their parent, the image loader's file cache, the roller,
 * framed and laid-out images, grids, scroll lists, text cells and the search bar. page() is the
 * shared entry point: it builds the activity, adds a ModulePageLayout, shows the modules and
 * drains the looper. It leaves the activity and its controller in fields for the test to use.
 * Images and delayed steps arrive later, so most checks poll with waitForWithClock.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.zhui.client2669515.component.LayoutImageView;
import cn.zhui.client2669515.component.ModulePageLayout;
import cn.zhui.client2669515.component.MyGallery;
import unnamed.FrameImageLayout;
import unnamed.GalleryLayout;
import unnamed.GridContainerLayout;
import unnamed.ImageCompressor;
import unnamed.ModuleConfig;
import unnamed.PageFlipTask;
import unnamed.PointGalleryLayout;
import unnamed.RollerLayout;
import unnamed.ScrollListLayout;
import unnamed.SearchBarLayout;
import unnamed.SourceInfo;
import unnamed.TextCellView;

public class ComponentsPageTest extends AppTest {
	/**
	 * Set by page(); the controller is kept so that a test can destroy the activity.
	 */
	private BaseActivity activity;
	private ActivityController<BaseActivity> controller;

	/**
	 * Each argument is one module's JSON; modules are added in argument order, so getChildAt(i) on
	 * the returned layout is the i-th module's view.
	 */
	private ModulePageLayout page(String... modules) throws Exception {
		controller = Robolectric.buildActivity(BaseActivity.class).setup();
		activity = controller.get();
		ModulePageLayout layout = new ModulePageLayout(activity);
		activity.contentLayout.addView(layout);
		ArrayList<ModuleConfig> list = new ArrayList<ModuleConfig>();
		for (String m : modules)
			list.add(new ModuleConfig(new JSONObject(m)));
		layout.show(list, activity);
		shadowOf(Looper.getMainLooper()).idle();
		return layout;
	}

	/**
	 * Builds a JSON array of count items, each titled "Item i", with its own image path and a size
	 * of 320 by 160.
	 */
	private static String items(int count) throws Exception {
		JSONArray items = new JSONArray();
		for (int i = 0; i < count; i++)
			items.put(new JSONObject().put("title", "Item " + i).put("imageUrl", "/img/item" + i + ".png").put("width", 320).put("height", 160));
		return items.toString();
	}

	/**
	 * True once the view shows a bitmap other than the placeholder; a drawable that is not a
	 * BitmapDrawable counts as not loaded.
	 */
	private static boolean loaded(ImageView view, Bitmap placeholder) {
		return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != placeholder;
	}

	@Test
	public void galleryPointsFollowSwipeAndAutoScroll() throws Exception {
		ModulePageLayout layout = page("{\"type\":2,\"items\":" + items(3) + "}");
		PointGalleryLayout gallery = (PointGalleryLayout) layout.getChildAt(0);
		assertEquals(3, gallery.pageIndicator.getChildCount());
		assertEquals(0, gallery.pageIndicator.getPageIndex());
		// A leftward drag from x 400 to x 100 within 40 ms, with every event sharing one down
		// time, forms a single swipe to the next page.
		long t = SystemClock.uptimeMillis();
		float[] xs = { 400, 350, 250, 150 };
		for (int i = 0; i < xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			gallery.gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, xs[i], 50, 0));
		}
		gallery.gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 50, 0));
		waitForWithClock(() -> gallery.gallery.getSelectedItemPosition() == 1);
		assertEquals(1, gallery.pageIndicator.getPageIndex());
		// After the swipe, module 0's first-item flag is cleared; it is set again once the auto
		// scroller brings the gallery back to page 0.
		assertTrue(!ModulePageLayout.getFirstItemFlags(layout).get(0));
		// the auto scroller's first step goes back toward the start
		waitForWithClock(() -> gallery.pageIndicator.getPageIndex() == 0);
		assertTrue(ModulePageLayout.getFirstItemFlags(layout).get(0));
	}

	@Test
	public void galleriesLetGoOfTheTouchWhenTheParentTakesTheDrag() throws Exception {
		ModulePageLayout layout = page("{\"type\":1,\"items\":" + items(3) + "}", "{\"type\":2,\"items\":" + items(3) + "}");
		// Covers both gallery kinds, types 1 and 2; index i of the touching flags follows the
		// module order.
		MyGallery[] galleries = { ((GalleryLayout) layout.getChildAt(0)).gallery, ((PointGalleryLayout) layout.getChildAt(1)).gallery };
		for (int i = 0; i < galleries.length; i++) {
			// A 150 px horizontal move marks the gallery as touched. ACTION_CANCEL, which a parent
			// sends when it takes over the drag, must clear the mark.
			touch(galleries[i], MotionEvent.ACTION_DOWN, 400, 50);
			touch(galleries[i], MotionEvent.ACTION_MOVE, 250, 50);
			assertTrue(ModulePageLayout.getTouchingFlags(layout).get(i));
			touch(galleries[i], MotionEvent.ACTION_CANCEL, 250, 50);
			assertFalse(ModulePageLayout.getTouchingFlags(layout).get(i));
		}
	}

	@Test
	public void galleryScrollersEndWhenThePageCloses() throws Exception {
		// Threads that existed before the page are left out, so only scrollers started by this
		// page's two galleries are counted; they are found by AutoScroller.run in their stacks.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		page("{\"type\":1,\"items\":" + items(3) + "}", "{\"type\":2,\"items\":" + items(3) + "}");
		Set<Thread> scrollers = new HashSet<Thread>();
		waitFor(() -> {
			Thread.getAllStackTraces().forEach((t, stack) -> {
				if (!before.contains(t) && Arrays.toString(stack).contains("AutoScroller.run"))
					scrollers.add(t);
			});
			return scrollers.size() == 2;
		});
		// Destroying the activity must end both scroller threads.
		controller.destroy();
		waitFor(() -> scrollers.stream().noneMatch(Thread::isAlive));
	}

	@Test
	public void aDownloadedImageIsCachedWholeAfterARetryAndItsFileClosed() throws Exception {
		byte[] image = new byte[20000];
		// A fixed seed gives the same 20000 bytes on every run.
		new Random(7).nextBytes(image);
		boolean[] broken = { false };
		HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		images.createContext("/", exchange -> {
			// A length of 0 makes HttpServer send a chunked body, so the client learns the body's
			// end only from its terminator.
			exchange.sendResponseHeaders(200, 0);
			// the first answer of /broken.png breaks off after a part of the image
			boolean breakOff = exchange.getRequestURI().getPath().equals("/broken.png") && !broken[0];
			broken[0] |= breakOff;
			exchange.getResponseBody().write(image, 0, breakOff ? 1000 : image.length);
			exchange.getResponseBody().flush();
			// Throwing from the handler drops the connection after 1000 bytes, so the first answer
			// for /broken.png never completes; every later answer is whole.
			if (breakOff)
				throw new IOException("connection lost");
			exchange.close();
		});
		images.start();
		try {
			BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
			// For each URL, the cache file named from the URL's MD5 must end up holding the whole
			// image; for /broken.png this happens only after the loader tries again.
			for (String path : new String[] { "/broken.png", "/whole.png" }) {
				String url = "http://127.0.0.1:" + images.getAddress().getPort() + path;
				ImageView view = new ImageView(activity);
				activity.imageLoader.loadImage(activity, url, view, activity.defaultImage, 0, 0, null, 0);
				waitFor(() -> ((BitmapDrawable) view.getDrawable()).getBitmap() != activity.defaultImage);
				assertArrayEquals(image, Files.readAllBytes(activity.getFileStreamPath("ZHUI_ICONCACHE_" + ImageCompressor.md5(url)).toPath()));
			}
			// Lists this process's open file descriptors; after the loads, none of them may still
			// point at a cache file.
			for (File fd : new File("/proc/self/fd").listFiles())
				assertFalse(fd.getCanonicalPath().contains("ZHUI_ICONCACHE_"));
		} finally {
			images.stop(0);
		}
	}

	@Test
	public void aDragStartingOnAGalleryPictureMovesTheGalleryAndATapOpensThePicture() throws Exception {
		// Opens a page through PagesTest's helpers and waits until its first section's gallery has
		// a selected picture.
		BaseActivity page = PagesTest.open(PagesTest.action(200, 2, 0, "id=c1"));
		ViewGroup sections = (ViewGroup) page.findViewById(R.id.commodity_sections);
		waitForWithClock(() -> sections.getChildCount() == 2 && ((GalleryLayout) sections.getChildAt(0)).gallery.getSelectedView() != null);
		MyGallery gallery = ((GalleryLayout) sections.getChildAt(0)).gallery;
		View picture = gallery.getSelectedView();
		// Touches the centre of the selected picture; a down and an up with no move between them
		// is a tap, which must start a screen carrying the ModulePage extra.
		float x = picture.getLeft() + picture.getWidth() / 2f, y = picture.getTop() + picture.getHeight() / 2f;
		touch(gallery, MotionEvent.ACTION_DOWN, x, y);
		touch(gallery, MotionEvent.ACTION_UP, x, y);
		assertTrue(PagesTest.started(page).hasExtra("ModulePage"));

		// A drag that starts on the picture must move the gallery by the full 50 px, leaving the
		// picture's left edge 50 px further left.
		int left = picture.getLeft();
		touch(gallery, MotionEvent.ACTION_DOWN, x, y);
		touch(gallery, MotionEvent.ACTION_MOVE, x - 30, y);
		touch(gallery, MotionEvent.ACTION_MOVE, x - 50, y);
		assertEquals(left - 50, picture.getLeft());
	}

	/**
	 * The down time and event time are both set to now, so each event stands on its own; recycle
	 * returns the event to the pool after dispatch.
	 */
	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void rollerFlipsToTheNextEntryOnEachTick() throws Exception {
		ModulePageLayout layout = page("{\"type\":6,\"displayType\":1,\"items\":" + items(3) + "}");
		RollerLayout roller = (RollerLayout) layout.getChildAt(0);
		assertEquals("Item 0", ((TextView) roller.roller.current.findViewById(R.id.text_item)).getText().toString());
		assertEquals("Item 1", ((TextView) roller.roller.next.findViewById(R.id.text_item)).getText().toString());
		// Each PageFlipTask run advances the roller by one and wraps at the end, so two runs from
		// Item 0 leave Item 2 current and Item 0 next; idle() runs whatever the flips left on the
		// main looper before the text is read.
		new PageFlipTask(layout).run();
		new PageFlipTask(layout).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Item 2", ((TextView) roller.roller.current.findViewById(R.id.text_item)).getText().toString());
		assertEquals("Item 0", ((TextView) roller.roller.next.findViewById(R.id.text_item)).getText().toString());
	}

	@Test
	public void framedAndLaidOutImagesShowWhatTheServerSends() throws Exception {
		ModulePageLayout layout = page("{\"type\":8,\"items\":" + items(2) + "}");
		// The type-8 module holds the frame as its second child, and the frame's image must load
		// from the server.
		FrameImageLayout frame = (FrameImageLayout) ((ViewGroup) layout.getChildAt(0)).getChildAt(1);
		waitForWithClock(() -> loaded(frame.imageView.getImageView(), activity.defaultImage));

		// With four sources, the fourth picture sits first in the second child row; clicking it
		// opens ImageViewDialogActivity with that picture's id as SourceID.
		LayoutImageView images = new LayoutImageView(activity);
		activity.contentLayout.addView(images);
		ArrayList<SourceInfo> sources = new ArrayList<SourceInfo>();
		for (int i = 0; i < 4; i++)
			sources.add(new SourceInfo(new JSONObject().put("id", "pic" + i).put("url", "/img/pic" + i + ".png")));
		images.setImageResource(activity, sources);
		ImageView fourth = (ImageView) ((ViewGroup) images.getChildAt(1)).getChildAt(0);
		waitForWithClock(() -> loaded(fourth, activity.defaultImage));
		assertNotSame(activity.defaultImage, ((BitmapDrawable) fourth.getDrawable()).getBitmap());
		fourth.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("pic3", opened.getStringExtra("SourceID"));
		assertEquals(ImageViewDialogActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void gridRowsAndTextCellsShowTheirItemsInTheirStyles() throws Exception {
		// Three modules: a two-column grid with image ratio 1, a scroll list with image,
		// background and divider styles, and a two-column block of text cells holding three items.
		ModulePageLayout layout = page("{\"type\":3,\"columns\":2,\"imageRatio\":1,\"items\":" + items(2) + "}",
				"{\"type\":5,\"imageSize\":2,\"backgroundStyle\":8,\"dividerStyle\":1,\"items\":" + items(2) + "}",
				"{\"type\":10,\"columns\":2,\"displayType\":3,\"selectedTextColor\":\"#ff0000\",\"items\":" + items(3) + "}");
		GridContainerLayout grid = (GridContainerLayout) layout.getChildAt(0);
		ImageView cell = (ImageView) grid.grid.getChildAt(1).findViewById(R.id.img_item);
		// With two columns and ratio 1, a cell's image height is half the screen width; for
		// example, a 720 px wide screen gives 360.
		assertEquals(activity.screenWidth / 2, cell.getLayoutParams().height);
		waitForWithClock(() -> loaded(cell, activity.defaultImage));

		ScrollListLayout rows = (ScrollListLayout) layout.getChildAt(1);
		View odd = rows.list.getChildAt(1);
		// Row 1 is an odd row, so its background takes the page's odd color.
		assertEquals(ModulePageLayout.getColors(layout).oddColor, ((ColorDrawable) odd.getBackground()).getColor());
		assertEquals("Item 1", ((TextView) odd.findViewById(R.id.module_item_title_text)).getText().toString());
		assertEquals(View.VISIBLE, odd.findViewById(R.id.module_grid0).getVisibility());

		ViewGroup cells = (ViewGroup) layout.getChildAt(2);
		// Three items in two columns make two rows.
		assertEquals(2, cells.getChildCount());
		TextView first = ((TextCellView) ((ViewGroup) cells.getChildAt(0)).getChildAt(0)).label;
		// The selectedTextColor #ff0000 appears on the first cell as opaque red 0xffff0000,
		// limited to one line.
		assertEquals(0xffff0000, first.getCurrentTextColor());
		assertEquals(1, first.getMaxLines());
	}

	@Test
	public void searchOpensTheModulesUrlWithTheTypedWord() throws Exception {
		ModulePageLayout layout = page("{\"type\":7,\"searchUrl\":\"/search/Find.aspx?q={zhuiword}\"}");
		SearchBarLayout bar = (SearchBarLayout) layout.getChildAt(0);
		bar.searchInput.setText("red shoes");
		bar.searchButton.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		// The {zhuiword} placeholder in searchUrl is replaced by the typed words, form-encoded so
		// that the space becomes +, and the resulting URL is sent as the WebUrl extra.
		assertEquals("/search/Find.aspx?q=red+shoes", opened.getStringExtra("WebUrl"));
	}
}
