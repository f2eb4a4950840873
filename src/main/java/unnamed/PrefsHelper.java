/*
 * Wraps one SharedPreferences instance. Reads pass the default straight through.
 */
package unnamed;

import android.content.SharedPreferences;

/** Reads and writes one set of preferences; each write is saved at once. */
public class PrefsHelper {
	private SharedPreferences prefs;

	public PrefsHelper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void putString(String key, String value) {
		// commit writes synchronously, so the caller's thread waits for the write. The boolean it
		// returns is not checked.
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
