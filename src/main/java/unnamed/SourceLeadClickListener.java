/*
 * Starts the stored intent with SourceID set to the id of the SourceInfo at index 0 of the list.
 * The constructor's image view is not kept.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.LayoutImageView;

import java.util.List;

public final class SourceLeadClickListener implements View.OnClickListener {
	
	private Intent intent;
	private List sources;
	private BaseActivity activity;
	
	public SourceLeadClickListener(final LayoutImageView sourceLead,
			final Intent intent, final List sources, final BaseActivity activity) {
		this.intent = intent;
		this.sources = sources;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		// This uses entry 0; an empty list throws on get. Because the intent object is kept and
		// reused, each click overwrites its SourceID extra.
		intent.putExtra("SourceID", ((SourceInfo) sources.get(0)).id);
		activity.startActivity(intent);
		
	}

}
