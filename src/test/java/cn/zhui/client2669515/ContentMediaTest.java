/*
 * Tests the media player screen, which is opened by dispatching action 704 with the track URL. It
 * checks playing, pausing, the time label and progress bar as the clock advances, seeking, and
 * closing. ShadowMediaPlayer only prepares sources that have registered media info, so the URL is
 * registered with its duration before the player is created.
 */
package cn.zhui.client2669515;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.media.MediaPlayer;
import android.view.View;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

public class ContentMediaTest extends AppTest {
	@Test
	public void mediaPlaysPausesSeeksShowsProgressAndCloses() throws Exception {
		String url = server.baseUrl() + "/media/tea.mp3";
		// The media info gives a 65000 ms duration and a preparation delay of 0, so playback can
		// start as soon as the looper runs.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(65000, 0));
		BaseActivity launcher = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionId = 704;
		item.url = url;
		ActionDispatcher.dispatch(launcher, item, null);
		MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
		// Idling lets the posted preparation finish, so the player is already playing and the
		// loading view is gone.
		ShadowLooper.idleMainLooper();
		MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
		assertTrue(player.isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());

		// Five seconds of clock gives the label "00:05 / 01:05". A progress of 7 matches 5000 of
		// 65000 ms on a scale of 100 with the fraction dropped (7.69 to 7).
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		waitFor(() -> MediaPlayerActivity.getTimeView(activity).getText().toString().equals("00:05 / 01:05"));
		assertEquals(7, MediaPlayerActivity.getSeekBar(activity).getProgress());

		// The same button pauses and then resumes the player.
		activity.findViewById(R.id.media_play_button).performClick();
		assertFalse(player.isPlaying());
		activity.findViewById(R.id.media_play_button).performClick();
		assertTrue(player.isPlaying());

		// The listener is called directly with fromUser set to true. Progress 50 on the same scale
		// maps to 32500 ms, which is half of 65000, within 100 ms.
		shadowOf(MediaPlayerActivity.getSeekBar(activity)).getOnSeekBarChangeListener().onProgressChanged(MediaPlayerActivity.getSeekBar(activity), 50, true);
		ShadowLooper.idleMainLooper();
		assertEquals(32500, player.getCurrentPosition(), 100);

		// The close button finishes the activity.
		activity.findViewById(R.id.media_close_button).performClick();
		assertTrue(activity.isFinishing());
	}
}
