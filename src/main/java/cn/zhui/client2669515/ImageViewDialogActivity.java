package cn.zhui.client2669515;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import unnamed.ApiRequest;
import unnamed.HttpClient;
import unnamed.OpenImageViewerListener;

/** A small view of the image of the intent's "SourceID"; a tap opens it in the image viewer. */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_view_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		final ImageView image = (ImageView) findViewById(R.id.image_dialog_image);
		image.setOnClickListener(new OpenImageViewerListener(this));
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final Bitmap bitmap = HttpClient.downloadBitmap(ImageViewDialogActivity.this,
							ApiRequest.getImageInfo(ImageViewDialogActivity.this, sourceId).optString("imageUrl"));
					handler.post(new Runnable() {
						@Override
						public void run() {
							image.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
