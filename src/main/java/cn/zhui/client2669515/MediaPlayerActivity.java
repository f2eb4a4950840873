/*
 * Creates one MediaPlayer, a single-thread scheduler and a main-thread handler, wires the play,
 * seek and close controls, and starts preparing the intent's url asynchronously.
 * MediaPreparedListener is told when the player is ready. The static getters give other classes
 * the player, the scheduler, the handler and the views, which they share with this activity.
 * onDestroy stops the scheduler, drops pending handler posts and releases the player, in that
 * order.
 */
package cn.zhui.client2669515;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.MediaCloseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseListener;

/** Plays the media at the intent's "url": play/pause, seek, the progress with its time, close. */
public class MediaPlayerActivity extends Activity {
	private MediaPlayer player = new MediaPlayer();
	/**
	 * A single thread, so scheduled tasks run one after another and never overlap.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private Handler handler = new Handler();
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private ImageView playButton;
	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player_activity);
		loadingView = findViewById(R.id.media_loading);
		timeView = findViewById(R.id.media_time);
		titleView = findViewById(R.id.media_title);
		playButton = findViewById(R.id.media_play_button);
		seekBar = findViewById(R.id.media_seek_bar);
		playButton.setOnClickListener(new PlayPauseListener(this));
		seekBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
		findViewById(R.id.media_close_button).setOnClickListener(new MediaCloseListener(this));
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			// If setDataSource throws, prepareAsync is skipped, the failure is only printed and
			// the prepared listener is never called.
			player.setDataSource(getIntent().getStringExtra("url"));
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Scheduled tasks are stopped and queued posts removed before release, so none of them
		// reaches the player after it is released.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	/** Milliseconds as minutes and seconds, "mm:ss". */
	public static String formatTime(int millis) {
		// Integer division drops the leftover milliseconds; for example, 125999 ms is 125 s, shown
		// as "02:05". Minutes are not capped at 59, so 3600000 ms shows "60:00".
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}
}
