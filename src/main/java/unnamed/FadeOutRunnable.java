/*
 * Fades the HTML-mode activity's overlay view from opaque to transparent over one second and takes
 * it out of layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2669515.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable
{

	private HtmlModeActivity activity;
	
    public FadeOutRunnable(HtmlModeActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void run()
    {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(1000L);
        HtmlModeActivity.getOverlayView(activity).startAnimation(alphaanimation);
        // GONE is set right after the animation starts, not when it ends.
        HtmlModeActivity.getOverlayView(activity).setVisibility(View.GONE);
    }
}
