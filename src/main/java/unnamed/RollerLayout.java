/*
 * Inflates the roller layout into this LinearLayout and keeps the MyRoller found in it in the
 * public roller field for callers to work with.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.ModulePageLayout;
import cn.zhui.client2669515.component.MyRoller;

public final class RollerLayout extends LinearLayout{
	public MyRoller roller;
	
	public RollerLayout(ModulePageLayout layout, Context context) {
		super(context);
		LayoutInflater.from(context)
				.inflate(R.layout.roller_layout, this);
		roller = (MyRoller)findViewById(R.id.roller);
	}
	
}
