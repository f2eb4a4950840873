package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopEvaluationView;

/**
 * Uploads one grid item as a JPEG. The constructor runs on the caller's thread and resets the item
 * before the task starts.
 */
public final class UploadPicTask extends AsyncTask {
	final WeShopEvaluationView evaluationView;
	private UploadResult result;
	int position;
	

	public UploadPicTask(WeShopEvaluationView evaluationView, int position) {
		super();
		this.evaluationView = evaluationView;
		this.position = position;
		
		// With removable at 0 the delete button is hidden, and with progress at 0 the overlay shows 0% until
		// progress arrives.
		WeShopEvaluationView.getPicAdapter(evaluationView).getItemAt(this.position).removable = 0;
		WeShopEvaluationView.getPicAdapter(evaluationView).getItemAt(this.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(evaluationView).notifyDataSetChanged();
	}
	
	protected final Object doInBackground(Object[] p) {
		return upload();
	}
	
	private final UploadResult upload() {
		byte[] bytes = null;
		try {
			// Only pictures (kind 1) are decoded into bytes; other kinds send null bytes.
			if (WeShopEvaluationView.getPicAdapter(evaluationView).getItemAt(position).kind == 1) {
				bytes = ImageCompressor.bitmapToBytes(BitmapFactory.decodeFile(WeShopEvaluationView.getPicturePath(evaluationView, WeShopEvaluationView.getPicAdapter(evaluationView).getItemAt(position).mediaId)), false);
			}
			FilePart fp = new FilePart("Camera.jpg", bytes, WeShopEvaluationView.getPicAdapter(evaluationView).getItemAt(position).mediaId+"", "image/jpeg");
			
			BaseActivity instance = WeShopEvaluationView.getActivity(evaluationView);
			FilePart[] values = new FilePart[1];
			values[0] = fp;

			Handler handler = WeShopEvaluationView.getHandler(evaluationView);
			PicGridAdapter holder = WeShopEvaluationView.getPicAdapter(evaluationView);
			PicItem picItem = WeShopEvaluationView.getPicAdapter(evaluationView).getItemAt(position);
			String apiHost = ApiUrls.getBaseUrl(instance, "") + "/api";
			String url = apiHost + "/PicUpload." + ApiUrls.pageExtension;
			String str1 = "itemId=0&picType=2"+ApiUrls.getCommonParams(instance);
			String task = str1;
			
			
			String Url = url;
			String param = task;
		
			// The handler, adapter and item are passed to the upload call together with the part.
			result = new UploadResult(HttpClient.upload(instance, Url, param, values, handler, holder, picItem));

		} catch (Exception e) {
			// On failure an error is posted and result stays null, because each task runs once.
			e.printStackTrace();
			WeShopEvaluationView.getHandler(evaluationView).post(new ShowUploadErrorRunnable(this));
		}
		return result;
	}
	
	/**
	 * This also runs after a failure: then nothing is appended and the item stays below 100, so
	 * the form does not submit it and the next pick uploads it again.
	 */
	protected final void onPostExecute(Object result) {
		UploadResult updateResult = (UploadResult)result;
		if (updateResult != null) {
			WeShopEvaluationView.getUploads(evaluationView).add(updateResult);
			// A value of 100 hides the overlay, and ActivityResultHandler skips these items on the
			// next pick.
			WeShopEvaluationView.getPicAdapter(evaluationView).getItemAt(position).progress = 100;
		}
		// The finished picture may be removed again.
		WeShopEvaluationView.getPicAdapter(evaluationView).getItemAt(position).removable = 1;
		WeShopEvaluationView.getPicAdapter(evaluationView).notifyDataSetChanged();
		return;
	}
}
