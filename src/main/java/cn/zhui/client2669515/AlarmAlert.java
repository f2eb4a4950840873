/*
 * Turns the message carried under "AlarmInfo" into a dialog with open and close buttons.
 * setCancelable(false) means back or a touch outside cannot close it, so one of the two listeners
 * always ends it.
 */
package cn.zhui.client2669515;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Vibrator;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/** Shows a new message ("AlarmInfo"): open shows it in the app, close dismisses it. */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlarmInfo info = (AlarmInfo) getIntent().getSerializableExtra("AlarmInfo");
		// Reads the same preferences file CheckNewService uses. A missing "vibrate" key counts as
		// on and gives a 500 ms buzz.
		if (CheckNewService.prefs(this).getBoolean("vibrate", true))
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
		new AlertDialog.Builder(this).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.alarm_title).setMessage(info.newContent).setCancelable(false).setPositiveButton(R.string.alarm_open_button, new AlarmOpenListener(this, info)).setNegativeButton(R.string.dialog_close_button, new AlarmDismissListener(this)).show();
	}
}
