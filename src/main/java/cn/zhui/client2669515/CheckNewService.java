/*
 * A started service that keeps a self-rescheduling poll on a main-thread handler: each run starts
 * a thread for check, then posts itself again after the interval. check skips the quiet hours and
 * asks the server for messages after the stored last id. It then saves the new id and posts alert
 * back to the main thread, which opens AlarmAlert in a new task. prefs is the one preferences file
 * that both this service and AlarmAlert read.
 */
package cn.zhui.client2669515;

import java.util.Calendar;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import unnamed.AlarmInfo;
import unnamed.ApiRequest;
import unnamed.ResponseNode;

/**
 * Background notifications in http mode: asks the server for a new message every "interval"
 * minutes, outside the quiet hours, and raises AlarmAlert for one it has not shown yet.
 */
public class CheckNewService extends Service {
	private Handler handler = new Handler();
	private Runnable poll = new Runnable() {
		@Override
		public void run() {
			new Thread(CheckNewService.this::check).start();
			// "interval" holds minutes as a string, so the default 15 gives 900000 ms. The next
			// run is scheduled whether or not the check succeeds.
			handler.postDelayed(this, Long.parseLong(prefs(CheckNewService.this).getString("interval", "15")) * 60000L);
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Removing the poll first keeps repeated starts from running two poll chains. START_STICKY
		// asks the system to restart the service if it is killed.
		handler.removeCallbacks(poll);
		handler.post(poll);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(poll);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void check() {
		if (isQuietTime(this))
			return;
		try {
			SharedPreferences prefs = prefs(this);
			// Saving the new id before alerting means the next poll asks only for messages after
			// it, so one message is not raised twice.
			ResponseNode reply = ApiRequest.get(this, "/utility/CheckNew", "&lastid=" + prefs.getLong("lastid", 0));
			if (!reply.getStatus().success)
				return;
			AlarmInfo info = new AlarmInfo(reply);
			prefs.edit().putLong("lastid", info.newLastId).commit();
			// Hops back to the main thread to start the activity.
			handler.post(() -> alert(this, info));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("cn.zhui.client2669515_preferences", 0);
	}

	/** Whether the hour now lies between the stored quiet start and end hours (equal: none). */
	public static boolean isQuietTime(Context context) {
		int start = Integer.parseInt(prefs(context).getString("starttime", "0"));
		int end = Integer.parseInt(prefs(context).getString("endtime", "0"));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// With start 22 and end 6 the window wraps midnight: hours 23 and 3 are quiet, 12 is not.
		// With start 9 and end 17, hours 9 to 16 are quiet.
		return start < end ? hour >= start && hour < end : start > end && (hour >= start || hour < end);
	}

	/** Shows the message in AlarmAlert. */
	public static void alert(Context context, AlarmInfo info) {
		Intent intent = new Intent(context, AlarmAlert.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("AlarmInfo", info);
		context.startActivity(intent);
	}
}
