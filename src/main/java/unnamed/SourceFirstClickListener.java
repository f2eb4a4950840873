/*
 * On click, puts the id of the SourceInfo at index 0 into the intent as SourceID and starts it
 * from the activity. The image view argument is not kept.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.LayoutImageView;

import java.util.List;

public final class SourceFirstClickListener implements View.OnClickListener {
	
	private Intent intent;
	private List sources;
	private BaseActivity activity;
	
	public SourceFirstClickListener(final LayoutImageView sourceFirst,
			final Intent intent, final List sources, final BaseActivity activity) {
		this.intent = intent;
		this.sources = sources;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		// An empty list makes get throw, and a non-SourceInfo entry makes the cast throw. The
		// intent is reused, so its SourceID is replaced on each click.
		intent.putExtra("SourceID", ((SourceInfo) sources.get(0)).id);
		activity.startActivity(intent);
		
	}

}
