/*
 * ActionDispatcher's 200026 case calls it with request 60234, result 60235 and null data.
 */
package unnamed;

import android.content.Intent;

/** Hears the results of the screens a view opened. */
public interface ActivityResultCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
