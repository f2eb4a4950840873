/*
 * Tracks the holder's animation flags. A start sets animating and posts a ShopHomeDelayRunnable to
 * the view 400 ms later. An end sets animated and clears animating. Repeats do nothing.
 */
package unnamed;

import android.view.animation.Animation;

final class ShopHomeAnimationListener implements Animation.AnimationListener {
	final ShopHomeHolder holder;

	ShopHomeAnimationListener(ShopHomeHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		this.holder.animating = true;
		this.holder.view.postDelayed(new ShopHomeDelayRunnable(this), 400L);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.holder.animated = true;
		this.holder.animating = false;
	}
}
