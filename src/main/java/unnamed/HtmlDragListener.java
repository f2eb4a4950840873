package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2669515.HtmlModeActivity;

/**
 * Drags a view vertically together with the back button. A tap without movement brings back the
 * tab bar.
 */
final class HtmlDragListener implements View.OnTouchListener {

	private HtmlModeHelper host;
	
	HtmlDragListener(HtmlModeHelper helper){
		this.host = helper;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction())
        {
        // ACTION_DOWN records the start Y and turns dragging on.
        case MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setLastY(host.activity, (int)event.getRawY());
            HtmlModeActivity.setMoved(host.activity, false);
            HtmlModeActivity.setDragging(host.activity, true);
            break;
        case MotionEvent.ACTION_UP:
            // On ACTION_UP without movement, the tab bar is shown and the back and menu buttons are
            // hidden.
            if(!HtmlModeActivity.hasMoved(host.activity) && HtmlModeActivity.getTabView(host.activity).getVisibility() != View.VISIBLE)
            {
                HtmlModeActivity.getTabView(host.activity).setVisibility(View.VISIBLE);
                HtmlModeActivity.getBackButton(host.activity).setVisibility(View.GONE);
                HtmlModeActivity.getMenuButton(host.activity).setVisibility(View.GONE);
            }
            HtmlModeActivity.setDragging(host.activity, false);
            break;
        case MotionEvent.ACTION_MOVE:
            // On ACTION_MOVE, dy is the raw Y change since the last accepted move.
            int dy = (int)event.getRawY() - HtmlModeActivity.getLastY(host.activity);
            int backLeft = HtmlModeActivity.getBackButton(host.activity).getLeft();
            int left = v.getLeft();
            int top = dy + v.getTop();
            int backRight = HtmlModeActivity.getBackButton(host.activity).getRight();
            int right = v.getRight();
            int bottom = dy + v.getBottom();
            // Moves of 5 px or less are ignored and lastY stays put, so small steps add up. For
            // example, three 2 px moves shift the view at 6 px.
            if(HtmlModeActivity.isDragging(host.activity) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5))
            {
                // keep the dragged view between the top and the lower bound
                int newTop;
                int newBottom;
                // The top clamp keeps the height: top becomes 0 and bottom becomes the view
                // height.
                if(top < 0)
                {
                    newTop = 0;
                    newBottom = v.getHeight();
                } else
                {
                    newTop = top;
                    newBottom = bottom;
                }
                // The bottom clamp runs last, so when both apply, the lower bound wins.
                if(newBottom > HtmlModeActivity.getMaxBottom(host.activity))
                {
                    newBottom = HtmlModeActivity.getMaxBottom(host.activity);
                    newTop = newBottom - v.getHeight();
                }
                v.layout(left, newTop, right, newBottom);
                // The back button takes the same vertical span but keeps its own left and right.
                HtmlModeActivity.getBackButton(host.activity).layout(backLeft, newTop, backRight, newBottom);
                HtmlModeActivity.setLastY(host.activity, (int)event.getRawY());
                HtmlModeActivity.setMoved(host.activity, true);
            }
            break;
        default:
            return false;
        }
        // The event is never consumed here.
        return false;
	}

}
