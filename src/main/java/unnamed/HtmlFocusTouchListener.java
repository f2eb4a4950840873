package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {

	private HtmlModeHelper host;
	
	HtmlFocusTouchListener(HtmlModeHelper helper){
		this.host = helper;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// With autoHidePanel on, any touch while the tab bar is visible swaps it for the back and
		// menu buttons.
		if(host.activity.options.autoHidePanel && HtmlModeActivity.getTabView(host.activity).getVisibility() == View.VISIBLE)
	    {
	        HtmlModeActivity.getTabView(host.activity).setVisibility(View.GONE);
	        HtmlModeActivity.getBackButton(host.activity).setVisibility(View.VISIBLE);
	        HtmlModeActivity.getMenuButton(host.activity).setVisibility(View.VISIBLE);
	    }
	
	    switch(event.getAction())
	    {
	    // Down or up requests focus if the view lacks it. Returning false leaves the event to the
	    // view.
	    case MotionEvent.ACTION_DOWN:
	    case MotionEvent.ACTION_UP:
	        if(!v.hasFocus())
	        {
	            v.requestFocus();
	        }
	        // fall through
	
	    default:
	        return false;
	    }

	}

}
