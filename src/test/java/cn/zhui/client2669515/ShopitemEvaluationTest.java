/*
 * Tests the evaluation form WeShopEvaluationView: picture inserts an image row into MediaStore and
 * writes a real PNG at the path the provider gives, so that uploads have bytes to send. openForm
 * dispatches the form action, whose activity is started for a result, and builds it. Picker
 * results are either made up and delivered with receiveResult, or taken from a real picker
 * activity. Uploads run in the background, so tests wait for allUploaded and the number of upload
 * ids before submitting. The posted comment is then read back with ApiRequest.loadCommentPage.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.GridView;

import cn.zhui.client2669515.view.WeShopEvaluationView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.Comment;
import unnamed.CommentPage;
import unnamed.PicItem;

/** The evaluation form: picked pictures upload, one is removed, the text goes with the ids. */
public class ShopitemEvaluationTest extends AppTest {
	/**
	 * Signed-in activity that opens the form; it is rebuilt before each test.
	 */
	private BaseActivity host;

	@Before
	public void signIn() throws Exception {
		// One token goes into both the server's session map and ApiUrls.loginString.
		server.sessions.put("evaluation-session", "bob");
		ApiUrls.loginString = "evaluation-session";
		host = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** A picture on the device: its media id. */
	private long picture(String name) throws Exception {
		// Inserts a row with only a name and a MIME type, then reads back the DATA path the
		// provider assigned to it.
		android.content.ContentValues values = new android.content.ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		android.net.Uri uri = host.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		android.database.Cursor cursor = host.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		cursor.moveToFirst();
		java.io.File file = new java.io.File(cursor.getString(0));
		cursor.close();
		// The directory behind that path may not exist yet, so it is created before the file is
		// written.
		file.getParentFile().mkdirs();
		try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
			// Writes a 40 × 30 PNG so the picture has real image content to upload.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return android.content.ContentUris.parseId(uri);
	}

	/** The evaluation form of item 601, as the app opens it. */
	private BaseActivity openForm() {
		ActionItem item = new ActionItem();
		item.actionId = 200030;
		item.actionParam = "ItemID=601";
		item.isDefault = true;
		ActionDispatcher.dispatch(host, item, null);
		// The form is started for a result, so it is taken from the for-result queue.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
	}

	@Test
	public void picturesUploadOneIsRemovedAndTheTextGoesWithTheIds() throws Exception {
		long first = picture("a.png"), second = picture("b.png");
		BaseActivity screen = openForm();
		WeShopEvaluationView view = (WeShopEvaluationView) screen.contentLayout.getChildAt(0);

		screen.findViewById(R.id.evaluation_add).performClick();
		Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
		// The add button opens the picture picker through action 200007.
		assertEquals(200007, ((ActionItem) picker.getSerializableExtra("ActionItem")).actionId);
		ArrayList<PicItem> picked = new ArrayList<PicItem>();
		picked.add(new PicItem(first, 1));
		picked.add(new PicItem(second, 1));
		// Hands the form a result with code 50000 and the picked list under SelectedPics, with no
		// picker activity built.
		shadowOf(screen).receiveResult(picker, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
		GridView grid = (GridView) screen.findViewById(R.id.evaluation_grid);
		// Two pictures plus the add tile make 3 grid cells.
		assertEquals(3, grid.getAdapter().getCount());

		screen.findViewById(R.id.evaluation_submit).performClick();
		// Submitting while uploads are pending only shows the uploading toast, and nothing is
		// posted.
		assertEquals(screen.getString(R.string.review_photos_uploading_toast), ShadowToast.getTextOfLatestToast());
		waitForWithClock(() -> WeShopEvaluationView.allUploaded(view) && WeShopEvaluationView.getUploads(view).size() == 2);

		// Deleting the picture at position 0 drops both its cell and its upload id: 3 cells become
		// 2, and 2 uploads become 1.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.deleteuploadpic_btn).performClick();
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(1, WeShopEvaluationView.getUploads(view).size());

		WeShopEvaluationView.getInput(view).setText("Lovely");
		screen.findViewById(R.id.evaluation_submit).performClick();
		waitForWithClock(screen::isFinishing);
		// A successful submit finishes the form with result code 222.
		assertEquals(222, shadowOf(screen).getResultCode());
		CommentPage page = ApiRequest.loadCommentPage(host, "ItemID=601", 1, 20);
		Comment posted = (Comment) page.comments.get(0);
		assertEquals("Lovely", posted.content);
		// Only the remaining upload id goes with the text, so the posted comment has one image.
		assertEquals(1, posted.images.size());
		assertFalse(WeShopEvaluationView.getAlbums(view).isEmpty());
	}

	@Test
	public void thePickerMarksTwoPicturesAndTheFormSubmitsThoseStillMarked() throws Exception {
		picture("a.png");
		picture("b.png");
		picture("c.png");
		BaseActivity screen = openForm();
		WeShopEvaluationView view = (WeShopEvaluationView) screen.contentLayout.getChildAt(0);
		screen.findViewById(R.id.evaluation_add).performClick();
		Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, request).setup().get();
		GridView pictures = (GridView) picker.contentLayout.getChildAt(0);
		// Clicking 0, 1, 2 and then 2 again leaves 2 unmarked, so only pictures 0 and 1 are
		// returned.
		for (int position : new int[] { 0, 1, 2, 2 })
			pictures.performItemClick(null, position, position);
		// The toolbar button confirms the choice and finishes the picker with its result.
		picker.findViewById(R.id.base_toolbar_button).performClick();
		assertTrue(picker.isFinishing());
		shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		GridView grid = (GridView) screen.findViewById(R.id.evaluation_grid);
		// With two pictures, position 2 is the add tile, and it reopens the picker.
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.pic_grid_add_image).performClick();
		Intent reopened = shadowOf(screen).getNextStartedActivityForResult().intent;
		BaseActivity pickerAgain = Robolectric.buildActivity(BaseActivity.class, reopened).setup().get();
		GridView again = (GridView) pickerAgain.contentLayout.getChildAt(0);
		// The reopened picker shows the pictures already on the form as marked.
		assertTrue(again.isItemChecked(0) && again.isItemChecked(1) && !again.isItemChecked(2));

		// Both uploads must be done before picture 1 is unmarked, so the form has an upload id to
		// drop.
		waitForWithClock(() -> WeShopEvaluationView.allUploaded(view) && WeShopEvaluationView.getUploads(view).size() == 2);
		again.performItemClick(null, 1, 1);
		pickerAgain.findViewById(R.id.base_toolbar_button).performClick();
		shadowOf(screen).receiveResult(reopened, shadowOf(pickerAgain).getResultCode(), shadowOf(pickerAgain).getResultIntent());
		// One marked picture plus the add tile make 2 cells.
		assertEquals(2, grid.getAdapter().getCount());
		WeShopEvaluationView.getInput(view).setText("Two pictures, one unmarked");
		screen.findViewById(R.id.evaluation_submit).performClick();
		waitForWithClock(screen::isFinishing);
		Comment posted = (Comment) ApiRequest.loadCommentPage(host, "ItemID=601", 1, 20).comments.get(0);
		assertEquals("Two pictures, one unmarked", posted.content);
		assertEquals(1, posted.images.size());
	}

	/** Returns the pictures from the picker that the form opened. */
	private void pick(BaseActivity screen, ArrayList<PicItem> picked) {
		// Answers the picker intent that the form queued with code 50000 and the given list.
		Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(picker, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
	}

	@Test
	public void aFailedUploadIsNotTakenAsUploadedAndTheNextPickUploadsItAgain() throws Exception {
		long first = picture("a.png");
		BaseActivity screen = openForm();
		WeShopEvaluationView view = (WeShopEvaluationView) screen.contentLayout.getChildAt(0);
		screen.findViewById(R.id.evaluation_add).performClick();
		ArrayList<PicItem> picked = new ArrayList<PicItem>();
		picked.add(new PicItem(first, 1));
		// The loopback port, where the test expects no server, makes the upload fail. The finally
		// block restores the stub server's address.
		System.setProperty("server.base.url", "http://127.0.0.1:1");
		try {
			pick(screen, picked);
			// The wait ends once an alert dialog is shown and the first picture's removable field
			// reads 1.
			waitForWithClock(() -> ShadowAlertDialog.getLatestAlertDialog() != null && WeShopEvaluationView.getPics(view).get(0).removable == 1);
		} finally {
			System.setProperty("server.base.url", server.baseUrl());
		}
		// A failed upload is neither counted as uploaded nor given an upload id.
		assertFalse(WeShopEvaluationView.allUploaded(view));
		assertTrue(WeShopEvaluationView.getUploads(view).isEmpty());

		// With one picture, position 1 is the add tile.
		WeShopEvaluationView.getPicAdapter(view).getView(1, null, null).findViewById(R.id.pic_grid_add_image).performClick();
		// subList is a view backed by the form's own list, so it is copied before being handed
		// back as the new pick.
		pick(screen, new ArrayList<PicItem>(WeShopEvaluationView.getPics(view).subList(0, 1)));
		waitForWithClock(() -> WeShopEvaluationView.allUploaded(view) && WeShopEvaluationView.getUploads(view).size() == 1);
	}

	@Test
	public void uploadsLeaveNoThreadPoolsRunning() throws Exception {
		// Notes the current pool counter from a new default thread factory. Pool threads with a
		// larger number come from the uploads.
		int pools = Integer.parseInt(Executors.defaultThreadFactory().newThread(() -> {}).getName().split("-")[1]);
		ArrayList<PicItem> picked = new ArrayList<PicItem>();
		picked.add(new PicItem(picture("a.png"), 1));
		picked.add(new PicItem(picture("b.png"), 1));
		BaseActivity screen = openForm();
		WeShopEvaluationView view = (WeShopEvaluationView) screen.contentLayout.getChildAt(0);
		screen.findViewById(R.id.evaluation_add).performClick();
		pick(screen, picked);
		waitForWithClock(() -> WeShopEvaluationView.allUploaded(view) && WeShopEvaluationView.getUploads(view).size() == 2);
		// Real threads end on their own, so this uses waitFor rather than the clock version.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getName().matches("pool-\\d+-thread-\\d+") && Integer.parseInt(t.getName().split("-")[1]) > pools));
	}
}
