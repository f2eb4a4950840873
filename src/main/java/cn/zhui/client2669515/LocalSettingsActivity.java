/*
 * Builds the preference screen in code: two check boxes and three lists. Each is made by checkBox
 * or list, added to the screen, seeded from the preferences returned by CheckNewService.prefs and
 * given its first summary. Each preference then gets a change listener built with this activity
 * and that preference. The interval names and values are kept in public fields, where code holding
 * this activity can read them after onCreate.
 */
package cn.zhui.client2669515;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibrateToggleListener;

/**
 * The settings kept on the device: background notifications, the polling interval, the quiet
 * hours and vibration, each stored in the default preferences and shown in its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Filled in onCreate from resources; the two arrays are parallel, so names[i] labels
	 * values[i].
	 */
	public String[] intervalNames;
	public String[] intervalValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intervalNames = getResources().getStringArray(R.array.push_interval_names);
		intervalValues = getResources().getStringArray(R.array.push_interval_values);
		SharedPreferences prefs = CheckNewService.prefs(this);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);

		CheckBoxPreference notify = checkBox(screen, "bgnotification", R.string.pref_bgnotification_title, prefs.getBoolean("bgnotification", false));
		notify.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notify));

		// The default is the second interval value, so push_interval_values must hold at least two
		// entries or this line throws.
		ListPreference interval = list(screen, "interval", R.string.pref_interval_title, intervalNames, intervalValues, prefs.getString("interval", intervalValues[1]));
		// getEntry maps the current value back to its name; it is null when the stored value is
		// not among intervalValues, which leaves the summary empty.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));

		// Hours 0 to 23 serve as both labels and stored values; for example, a stored "7" shows as
		// "7" followed by the hour suffix.
		String[] hours = new String[24];
		for (int i = 0; i < 24; i++)
			hours[i] = String.valueOf(i);
		String suffix = getString(R.string.push_time_hour_suffix);
		// Start and end both default to hour "0".
		ListPreference start = list(screen, "starttime", R.string.pref_starttime_title, hours, hours, prefs.getString("starttime", "0"));
		start.setSummary(start.getValue() + suffix);
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = list(screen, "endtime", R.string.pref_endtime_title, hours, hours, prefs.getString("endtime", "0"));
		end.setSummary(end.getValue() + suffix);
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));

		CheckBoxPreference vibrate = checkBox(screen, "vibrate", R.string.pref_vibrate_title, prefs.getBoolean("vibrate", true));
		vibrate.setOnPreferenceChangeListener(new VibrateToggleListener(this, vibrate));
		setPreferenceScreen(screen);
	}

	/**
	 * The preference is added to the screen before setChecked, because a preference writes its
	 * value only once it is attached to a manager. The value just read is written back, so the
	 * store keeps it. The summary reflects only the initial state; later changes are up to the
	 * listener.
	 */
	private CheckBoxPreference checkBox(PreferenceScreen screen, String key, int title, boolean checked) {
		CheckBoxPreference preference = new CheckBoxPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		screen.addPreference(preference);
		preference.setChecked(checked);
		preference.setSummary(checked ? R.string.pref_summary_enabled : R.string.pref_summary_disabled);
		return preference;
	}

	/**
	 * setValue comes after addPreference for the same reason as in checkBox. names and values must
	 * have the same length.
	 */
	private ListPreference list(PreferenceScreen screen, String key, int title, String[] names, String[] values, String value) {
		ListPreference preference = new ListPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setEntries(names);
		preference.setEntryValues(values);
		screen.addPreference(preference);
		preference.setValue(value);
		return preference;
	}
}
