/*
 * Keeps the vibrate setting in sync when its checkbox changes. The summary switches between the
 * enabled and disabled strings, and the value is written as "vibrate" to the named preferences
 * file.
 */
package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2669515.LocalSettingsActivity;

public final class VibrateToggleListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference vibratePreference;

    public VibrateToggleListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        this.activity = activity;
        this.vibratePreference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        this.vibratePreference.setSummary(((Boolean) newValue).booleanValue() ? this.activity.getString(R.string.pref_summary_enabled) : this.activity.getString(R.string.pref_summary_disabled));
        this.activity.getSharedPreferences("cn.zhui.client2669515_preferences", 0).edit().putBoolean("vibrate", ((Boolean) newValue).booleanValue()).commit();
        // Returning true accepts the change, so the checkbox updates its own state too.
        return true;
    }
}
