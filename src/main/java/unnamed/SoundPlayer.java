/*
 * Loads the shake sound into a SoundPool at construction and keeps its pool id under key 1, with
 * the system AudioManager kept alongside.
 */
package unnamed;

import java.util.HashMap;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/** The sounds of the shake screen, loaded into a sound pool (sound 1: the shake). */
public class SoundPlayer {
	public AudioManager audioManager;
	public SoundPool soundPool = new SoundPool.Builder().build();
	public HashMap soundIds = new HashMap();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// load returns the pool's sound id at once, while the sound itself is loaded in the
		// background and may not play right away.
		soundIds.put(1, soundPool.load(context, R.raw.shake_sound, 1));
	}
}
