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
		
		// With d at 0 the delete button is hidden, and with c at 0 the overlay shows 0% until
		// progress arrives.
		WeShopEvaluationView.i(evaluationView).getItemAt(this.position).d = 0;
		WeShopEvaluationView.i(evaluationView).getItemAt(this.position).c = 0;
		WeShopEvaluationView.i(evaluationView).notifyDataSetChanged();
	}
	
	protected final Object doInBackground(Object[] p) {
		return upload();
	}
	
	private final UploadResult upload() {
		byte[] bytes = null;
		try {
			// Only items with b equal to 1 are decoded into bytes; other types send null bytes.
			if (WeShopEvaluationView.i(evaluationView).getItemAt(position).b == 1) {
				bytes = ImageCompressor.bitmapToBytes(BitmapFactory.decodeFile(WeShopEvaluationView.a(evaluationView, WeShopEvaluationView.i(evaluationView).getItemAt(position).a)), false);
			}
			FilePart fp = new FilePart("Camera.jpg", bytes, WeShopEvaluationView.i(evaluationView).getItemAt(position).a+"", "image/jpeg");
			
			BaseActivity instance = WeShopEvaluationView.b(evaluationView);
			FilePart[] values = new FilePart[1];
			values[0] = fp;

			Handler handler = WeShopEvaluationView.f(evaluationView);
			PicGridAdapter holder = WeShopEvaluationView.i(evaluationView);
			PicItem picItem = WeShopEvaluationView.i(evaluationView).getItemAt(position);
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
			WeShopEvaluationView.f(evaluationView).post(new ShowUploadErrorRunnable(this));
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
			WeShopEvaluationView.n(evaluationView).add(updateResult);
			// A value of 100 hides the overlay, and ActivityResultHandler skips these items on the
			// next pick.
			WeShopEvaluationView.i(evaluationView).getItemAt(position).c = 100;
		}
		// The finished picture may be removed again.
		WeShopEvaluationView.i(evaluationView).getItemAt(position).d = 1;
		WeShopEvaluationView.i(evaluationView).notifyDataSetChanged();
		return;
	}
}
