/*
 * Handles a new check-interval choice. It finds the chosen value among the activity's interval
 * values, shows the matching name as the summary and stores the raw value under "interval". In
 * "http" push mode it also restarts the checking service.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2669515.CheckNewService;
import cn.zhui.client2669515.LocalSettingsActivity;

public final class IntervalPreferenceListener implements android.preference.Preference.OnPreferenceChangeListener
{

	private LocalSettingsActivity activity;
	private ListPreference preference;

    public IntervalPreferenceListener(LocalSettingsActivity localsettings, ListPreference listpreference)
    {
        super();
        activity = localsettings;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object obj)
    {
        int i = 0;
        do
        {
            // find the index of the chosen value among the three intervals
            if(i < 3)
            {
                // Matching uses equals, so the new value must equal one of the first three entries
                // exactly; if the second entry matches, for example, i is 1 and the second name
                // becomes the summary.
                boolean matches = activity.intervalValues[i].equals(obj);
                if(!matches)
                {
                    i++;
                    continue;
                }
            }
            preference.setSummary(activity.intervalNames[i]);
            SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2669515_preferences", 0).edit();
            editor.putString("interval", (String)obj);
            editor.commit();
            if(activity.getString(R.string.config_push_mode).equals("http"))
            {
                // The service is stopped and then started, so a running instance is replaced by a
                // fresh one; in any other mode nothing is restarted.
                activity.stopService(new Intent(activity, CheckNewService.class));
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            return true;
        } while(true);
    }
}
