/*
 * The shake screen: a shake fetches one entry of the action's list and shows it in the layout of
 * the action's view type. init shows only that type's layout, loads the sound and a fade-out
 * animation, registers resume, pause and destroy callbacks, and hands control to ShakeController
 * once. The inner ShakeDetector listens to the accelerometer and passes each accepted shake to
 * ShakeResponder. showResult marks the view busy and fetches on a new thread through
 * ShakeLoadRunnable, and a failed fetch posts the error dialog to uiHandler. The helper classes
 * read and write the fetched list, the current entry and the busy flag, and reach the result
 * views, through the static accessors.
 */
package cn.zhui.client2669515.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.ListData;
import unnamed.ListEntry;
import unnamed.ShakeController;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeLoadRunnable;
import unnamed.ShakeResponder;
import unnamed.ShakeStartListener;
import unnamed.ShakeStopListener;
import unnamed.ShakeUpdateRunnable;
import unnamed.SoundPlayer;

/**
 * The shake screen (list view types 11 item, 12 post, 18 card, 19 picture): a shake of the phone
 * plays the sound and fetches one entry of the action's list, shown with the layout of the type; a
 * tap on it opens the entry's first action.
 */
public class CShakeView extends LinearLayout {
	/** Hears the accelerometer; a jolt of more than twice gravity is a shake (at most one a second). */
	public class ShakeDetector implements SensorEventListener {
		/**
		 * Time of the last accepted shake in milliseconds; it starts at 0, so the first strong
		 * jolt always passes the one-second test.
		 */
		private long lastShake;

		/**
		 * Registers at UI rate; the pause callback calls stop, so the two calls must stay paired.
		 */
		public void start() {
			SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
			manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		}

		public void stop() {
			((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		}

		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			long now = System.currentTimeMillis();
			// The length includes gravity, so a phone at rest reads about 9.81 and stays under the
			// 19.61 limit. Example: (12, 12, 9) gives √369 ≈ 19.2, which is no shake, while (15,
			// 10, 9) gives √406 ≈ 20.1, which is a shake if 1000 ms have passed.
			if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH && now - lastShake > 1000) {
				// Stored before responding, so readings in the next 1000 ms are ignored however
				// strong they are.
				lastShake = now;
				new ShakeResponder(CShakeView.this).shake();
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	private BaseActivity activity;
	private ActionItem item;
	private ListData result;
	private ListEntry currentEntry;
	private boolean loading;
	/**
	 * 120 dp converted to pixels by DisplayUtil and read through getImageSize.
	 */
	private int imageSize;
	/**
	 * Created with the view, so runnables posted from the fetch thread run on the thread that
	 * built it.
	 */
	private Handler uiHandler = new Handler();
	private ShakeUpdateRunnable updateRunnable = new ShakeUpdateRunnable(this);
	private ShakeDetector shakeDetector = new ShakeDetector();
	private SoundPlayer soundPlayer;
	private Animation resultAnimation;

	public CShakeView(Context context) {
		super(context);
	}

	/** Shows the hint and the layout of the action's view type, and starts hearing shakes (not while the screen is paused). */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		imageSize = DisplayUtil.dipToPx(activity, 120);
		soundPlayer = new SoundPlayer(activity);
		resultAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
		inflate(activity, R.layout.shake_view, this);
		// Only the layout of item.viewType stays visible; a type outside these four hides all
		// four.
		int[] types = { 11, 12, 18, 19 };
		for (int type : types)
			getResultView(type).setVisibility(type == item.viewType ? VISIBLE : GONE);
		// Pause stops the detector directly; resume goes through ShakeStartListener and destroy
		// through ShakeStopListener.
		activity.resumeCallback = new ShakeStartListener(this)::onAction;
		activity.pauseCallback = shakeDetector::stop;
		activity.destroyCallback = new ShakeStopListener(this);
		new ShakeController(this).shake();
	}

	/** Fetches an entry; ShakeUpdateRunnable shows it. */
	public void showResult() {
		// Set before the thread starts, so isBusy is already true while the fetch runs.
		loading = true;
		new Thread(new ShakeLoadRunnable(this)).start();
	}

	/** Hides the entry shown and fetches the next. */
	public void hideResult() {
		// The shown entry is hidden at once, before the next one arrives.
		getResultLayout(this).setVisibility(GONE);
		showResult();
	}

	/** The fetch failed (on its thread): the error alert shows. */
	public void onLoadFailed() {
		// Runs on the fetch thread, so the dialog is posted to uiHandler instead of being shown
		// here.
		loading = false;
		uiHandler.post(new ShakeErrorDialogRunnable(this));
	}

	private View getResultView(int type) {
		// Any type other than 11, 12 and 18 maps to the picture layout, so for example type 0
		// returns the picture view.
		return findViewById(type == 11 ? R.id.shake_item_layout : type == 12 ? R.id.shake_post_layout : type == 18 ? R.id.shake_card_layout : R.id.shake_picture_layout);
	}

	private <T extends View> T find(int id) {
		// Lets each accessor return the view type it declares without a cast.
		return findViewById(id);
	}

	public static BaseActivity getHostActivity(CShakeView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CShakeView view) {
		return view.item;
	}

	public static int getEntryType(CShakeView view) {
		return view.item.viewType;
	}

	public static ListData getResult(CShakeView view) {
		return view.result;
	}

	public static void setResult(CShakeView view, ListData result) {
		view.result = result;
	}

	public static ListEntry getCurrentEntry(CShakeView view) {
		return view.currentEntry;
	}

	public static void setCurrentEntry(CShakeView view, ListEntry entry) {
		view.currentEntry = entry;
	}

	public static boolean isBusy(CShakeView view) {
		return view.loading;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static Handler getUiHandler(CShakeView view) {
		return view.uiHandler;
	}

	public static ShakeUpdateRunnable getUpdateRunnable(CShakeView view) {
		return view.updateRunnable;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	public static SoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	public static Animation getResultAnimation(CShakeView view) {
		return view.resultAnimation;
	}

	public static View getHintView(CShakeView view) {
		return view.find(R.id.shake_hint);
	}

	public static View getResultLayout(CShakeView view) {
		return view.find(R.id.shake_result);
	}

	public static View getItemLayout(CShakeView view) {
		return view.getResultView(11);
	}

	public static ImageView getItemImage(CShakeView view) {
		return view.find(R.id.shake_item_image);
	}

	public static TextView getItemTitle(CShakeView view) {
		return view.find(R.id.shake_item_title);
	}

	public static TextView getItemText(CShakeView view) {
		return view.find(R.id.shake_item_text);
	}

	public static View getPostLayout(CShakeView view) {
		return view.getResultView(12);
	}

	public static ImageView getAvatarImage(CShakeView view) {
		return view.find(R.id.shake_post_avatar);
	}

	public static TextView getUserName(CShakeView view) {
		return view.find(R.id.shake_post_user);
	}

	public static TextView getPostContent(CShakeView view) {
		return view.find(R.id.shake_post_content);
	}

	public static ImageView getPostImage(CShakeView view) {
		return view.find(R.id.shake_post_image);
	}

	public static View getCardLayout(CShakeView view) {
		return view.getResultView(18);
	}

	public static ImageView getCardImage(CShakeView view) {
		return view.find(R.id.shake_card_image);
	}

	public static TextView getCardTitle(CShakeView view) {
		return view.find(R.id.shake_card_title);
	}

	public static ImageView getCardFlag(CShakeView view) {
		return view.find(R.id.shake_card_flag);
	}

	public static TextView getCardText(CShakeView view) {
		return view.find(R.id.shake_card_text);
	}

	public static TextView getCardNote(CShakeView view) {
		return view.find(R.id.shake_card_note);
	}

	public static View getPictureLayout(CShakeView view) {
		return view.getResultView(19);
	}

	public static ImageView getPictureImage(CShakeView view) {
		return view.find(R.id.shake_picture_image);
	}
}
