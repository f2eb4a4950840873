/*
 * Tests the picture gallery and the file picker, each started directly from an intent with
 * "isExtends" set to true. The gallery takes its pictures from the "piclist" string array and
 * keeps an index label of the form "position/count". The picker lists a folder of external
 * storage, and picking a file finishes the screen with that file's path.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

public class ContentAlbumTest extends AppTest {
	@Test
	public void piclistShowsInTheGalleryWithItsIndex() {
		String[] paths = { "/img/leaf_1.png", "/img/leaf_2.png", "/img/leaf_3.png" };
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true).putExtra("piclist", paths);
		// setup() runs the full lifecycle, so the adapter and the label are filled before the
		// checks.
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		Gallery gallery = (Gallery) album.findViewById(R.id.gallery);
		TextView index = (TextView) album.findViewById(R.id.index);
		assertEquals(3, gallery.getAdapter().getCount());
		// The label counts from 1, so selection 0 of 3 reads "1/3".
		assertEquals("1/3", index.getText().toString());
		gallery.setSelection(2);
		// The label updates in response to a posted selection change, so the main looper is idled
		// before the label is read.
		ShadowLooper.idleMainLooper();
		assertEquals("3/3", index.getText().toString());
	}

	@Test
	public void anEmptyPathShowsAnEmptyThumbnail() {
		// An empty first path must still give the gallery a selected view and count toward the
		// total, "1/2".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true).putExtra("piclist", new String[] { "", "/img/leaf_1.png" });
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		Gallery gallery = (Gallery) album.findViewById(R.id.gallery);
		assertNotNull(gallery.getSelectedView());
		assertEquals("1/2", ((TextView) album.findViewById(R.id.index)).getText().toString());
	}

	@Test
	public void pickingAFileReturnsItsPath() throws Exception {
		// Creates docs/note.txt on external storage so that the picker has a known folder and file
		// to show.
		File docs = new File(Environment.getExternalStorageDirectory(), "docs");
		docs.mkdirs();
		File note = new File(docs, "note.txt");
		note.createNewFile();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class).putExtra("isExtends", true);
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
		ListView list = (ListView) files.findViewById(R.id.file_list);
		// Folders are listed with a trailing slash, and clicking "docs/" opens that folder.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i).equals("docs/")) {
				shadowOf(list).performItemClick(i);
				break;
			}
		// Inside a folder, ".." is listed first and the folder's files follow it.
		assertEquals("..", list.getAdapter().getItem(0));
		assertEquals("note.txt", list.getAdapter().getItem(1));
		// Clicking the file must finish the picker with RESULT_OK and the file's absolute path in
		// the "path" extra.
		shadowOf(list).performItemClick(1);
		assertTrue(files.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
		assertEquals(note.getAbsolutePath(), shadowOf(files).getResultIntent().getStringExtra("path"));
	}
}
