/*
 * Reacts to the background-notification checkbox by turning a push service on or off and recording
 * the choice. Turning it on starts the service picked by a configured mode string, and turning it
 * off stops that service. Either way the summary text is updated and the choice is stored as
 * "bgnotification" in the app's shared preferences. The activity supplies the strings, the
 * services and the preferences, and the checkbox is only written to.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2669515.CheckNewService;
import cn.zhui.client2669515.LocalSettingsActivity;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener implements android.preference.Preference.OnPreferenceChangeListener
{

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

    public BackgroundNotificationListener(LocalSettingsActivity localsettings, CheckBoxPreference checkboxpreference)
    {
        super();
        activity = localsettings;
        preference = checkboxpreference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object obj)
    {
        // Mode 0 is Context.MODE_PRIVATE, and each branch saves through commit, which writes
        // synchronously before returning.
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2669515_preferences", 0).edit();
        // The new value is the checkbox's state as a boxed Boolean.
        if(((Boolean)obj).booleanValue())
        {
            // The mode string picks the service; a value matching neither "http" nor "socket"
            // starts nothing but still updates the summary and the flag.
            if(activity.getString(0x7f0701ec).equals("http"))
            {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if(activity.getString(0x7f0701ec).equals("socket"))
            {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(0x7f070097));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else
        {
            if(activity.getString(0x7f0701ec).equals("http"))
            {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if(activity.getString(0x7f0701ec).equals("socket"))
            {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(0x7f070098));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the checkbox accept the new state.
        return true;
    }
}
