/*
 * Downloads the image at a URL into the activity's external pictures directory on a background
 * thread, then shows a toast with the saved path or a load error. The file is named by the MD5 of
 * the URL with a .png suffix, so saving the same URL again overwrites the same file.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client2669515.ImageViewerActivity;
import cn.zhui.client2669515.R;

/** Saves the viewer's image to the app's pictures and says where. */
final class ImageActionTask extends AsyncTask {
	private ImageViewerActivity activity;
	private String imageUrl;

	ImageActionTask(ImageViewerActivity activity, String imageUrl) {
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ImageCompressor.md5(imageUrl) + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			HttpClient.download(activity, imageUrl, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object path) {
		// A null result means the download or the file write threw; any other result is the path
		// shown in the saved message.
		Toast.makeText(activity, path != null ? activity.getString(R.string.image_saved_toast, path) : activity.getString(R.string.image_load_error_label), Toast.LENGTH_LONG).show();
	}
}
