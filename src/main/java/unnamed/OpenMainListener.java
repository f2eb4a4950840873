/*
 * Returns to the main screen from the image viewer's menu.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.main;

final class OpenMainListener implements android.view.View.OnClickListener {

	private ImageListAdapter adapter;
	
	OpenMainListener(ImageListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,main.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing main instance is brought forward and the
        // screens above it are closed, rather than a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
	}

}
