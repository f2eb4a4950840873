/*
 * Handles a new start-time choice. The summary becomes the chosen value plus an hour suffix
 * string, and the value is stored under "starttime" in the shared preferences with a synchronous
 * commit.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2669515.LocalSettingsActivity;

public final class StartTimePreferenceListener implements android.preference.Preference.OnPreferenceChangeListener
{

	private LocalSettingsActivity activity;
	private ListPreference preference;

    public StartTimePreferenceListener(LocalSettingsActivity localsettings, ListPreference listpreference)
    {
        super();
        activity = localsettings;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object obj)
    {
        String s = (String)obj;
        preference.setSummary((new StringBuilder(String.valueOf(s))).append(activity.getString(R.string.push_time_hour_suffix)).toString());
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2669515_preferences", 0).edit();
        editor.putString("starttime", s);
        editor.commit();
        // Returning true lets the list preference store the new value as well.
        return true;
    }
}
