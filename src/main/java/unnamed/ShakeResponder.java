/*
 * Reacts to one shake of a CShakeView. If the view is busy, it does nothing. Otherwise it shows
 * the result panel when the panel is gone, or animates the layout for the current entry type and
 * hides the panel. In both cases it then hides the hint and plays a sound at the music stream's
 * current volume.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client2669515.view.CShakeView;

/**
 * Drives one shake of a CShakeView: it toggles the result panel and plays a sound.
 */
public class ShakeResponder{
	public final CShakeView view;
	public ShakeResponder (CShakeView view)
	{
		this.view = view;
	}

	/**
	 * Does nothing while the view is busy. Otherwise it shows or hides the result, hides the hint
	 * and plays sound 1.
	 */
	public void shake(){
		// A busy view ignores the shake entirely: no toggle, no hint change and no sound.
		if(CShakeView.isBusy(view)){
		}
else{
			// GONE means the result is hidden, so this shake shows it. VISIBLE or INVISIBLE both
			// lead to the hide path.
			if(CShakeView.getResultLayout(view).getVisibility()==View.GONE)
			{
				view.showResult();
			}
			else
			{
				// animate the result view that belongs to the current type before hiding it
				switch(CShakeView.getEntryType(view)){
				case 11:
					CShakeView.getItemLayout(view).startAnimation(CShakeView.getResultAnimation(view));
					break;
				case 12:
					CShakeView.getPostLayout(view).startAnimation(CShakeView.getResultAnimation(view));
					break;
				case 18:
					CShakeView.getCardLayout(view).startAnimation(CShakeView.getResultAnimation(view));
					break;
				case 19:
					CShakeView.getPictureLayout(view).startAnimation(CShakeView.getResultAnimation(view));
					break;
				}
				view.hideResult();
			}
			// INVISIBLE keeps the hint's space in the layout. This step runs on both the show path
			// and the hide path.
			CShakeView.getHintView(view).setVisibility(View.INVISIBLE);

			SoundPlayer soundPlayer = CShakeView.getSoundPlayer(view);
			// The float cast keeps the ratio fractional. For example, volume 5 of max 15 gives
			// 0.33, where integer division would give 0.
			float volumeRatio = (float) soundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / soundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Loop 0 plays the sound once, at normal rate 1.0.
			soundPlayer.soundPool.play( ((Integer)(soundPlayer.soundIds.get(1))).intValue(), volumeRatio, volumeRatio, 1, 0, 1.0F);
		}
	}
}
