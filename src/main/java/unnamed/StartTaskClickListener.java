/*
 * Starts an image action task on the viewer's current image URL each time the row is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.ImageViewerActivity;

final class StartTaskClickListener implements android.view.View.OnClickListener {

	private ImageListAdapter adapter;
	
	StartTaskClickListener(ImageListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		new ImageActionTask(adapter.activity, ImageViewerActivity.getImageUrl(adapter.activity)).execute();
	}

}
