/*
 * Implementers write their values into the Bundle they are given.
 */
package unnamed;

import android.os.Bundle;

/** Saves what a view shows into its host activity's saved state. */
public interface SaveStateCallback {
	void onSaveState(Bundle state);
}
