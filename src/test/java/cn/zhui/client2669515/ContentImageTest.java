/*
 * Tests the two image screens. A small preview dialog loads the picture for a "SourceID" and, when
 * tapped, finishes and opens the full viewer with the same id. The viewer shows the image URL in a
 * web view, shows its controls on a touch and hides them again later, and offers an action list
 * and a close button. Both screens are also reached from a guestbook form, and both report an
 * unknown id in an alert.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.zhui.client2669515.view.ActionView;

public class ContentImageTest extends AppTest {
	@Test
	public void sourceOpensTheImagePageWithItsActionsAndControls() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewDialogActivity.class).putExtra("SourceID", "201");
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		ImageView preview = (ImageView) dialog.findViewById(R.id.image_dialog_image);
		// The preview picture arrives asynchronously, so the test waits until the ImageView holds
		// a bitmap.
		waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);
		// Tapping the preview finishes the dialog and forwards the same SourceID to the next
		// screen.
		preview.performClick();
		assertTrue(dialog.isFinishing());
		Intent open = shadowOf(dialog).getNextStartedActivity();
		assertEquals("201", open.getStringExtra("SourceID"));

		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
		waitFor(() -> shadowOf((android.webkit.WebView) viewer.findViewById(R.id.image_web_view)).getLastLoadedUrl() != null);
		// The viewer builds the image URL from the server's base URL, here /img/garden_201.png for
		// id 201.
		assertEquals(server.baseUrl() + "/img/garden_201.png", ImageViewerActivity.getImageUrl(viewer));

		View controls = viewer.findViewById(R.id.image_controls);
		ListView actions = (ListView) viewer.findViewById(R.id.image_action_list);
		// A touch on the web view shows the controls, and the action button shows the list. Three
		// seconds of idle clock later, the controls are hidden again.
		viewer.findViewById(R.id.image_web_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(View.VISIBLE, controls.getVisibility());
		viewer.findViewById(R.id.image_action_button).performClick();
		assertEquals(View.VISIBLE, actions.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, controls.getVisibility());

		// The list has two entries. The first starts the main launcher screen. The second saves
		// the image and reports it in a toast.
		assertEquals(2, actions.getAdapter().getCount());
		actions.getAdapter().getView(0, null, actions).performClick();
		assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		actions.getAdapter().getView(1, null, actions).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The saved file's path is taken by stripping the "Image saved: " prefix from the toast,
		// and the file must not be empty.
		String saved = ShadowToast.getTextOfLatestToast().substring("Image saved: ".length());
		assertTrue(new File(saved).length() > 0);

		viewer.findViewById(R.id.image_close_button).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void theGuestbookStampShowsAndAMissingImageSaysSo() throws Exception {
		BaseActivity guestbook = CoreScreensTest.openGuestbook();
		// Clicking the image on the guestbook form opens the preview dialog for the guestbook
		// stamp.
		ActionView.getImageHolder(CoreScreensTest.form(guestbook)).imageView.performClick();
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, shadowOf(guestbook).getNextStartedActivity()).setup().get();
		ImageView preview = (ImageView) dialog.findViewById(R.id.image_dialog_image);
		waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);
		preview.performClick();
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(dialog).getNextStartedActivity()).setup().get();
		waitFor(() -> ImageViewerActivity.getImageUrl(viewer).equals(server.baseUrl() + "/img/guestbook_stamp.png"));

		for (Class<? extends Activity> screen : java.util.Arrays.asList(ImageViewDialogActivity.class, ImageViewerActivity.class)) {
			// The previous dialog is captured so that the wait can tell when a new alert has
			// appeared. A fresh local on each pass keeps the lambda's capture effectively final.
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			// Id 999 is unknown, and both screens must say so with "No image 999".
			Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("SourceID", "999")).setup();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
			assertEquals("No image 999", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
	}
}
