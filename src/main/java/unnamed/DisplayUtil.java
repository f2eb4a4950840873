/*
 * Stateless static helpers; each one takes the Context it needs on every call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Screen units, resource look-ups by name and the network state. */
public final class DisplayUtil {
	private DisplayUtil() {
	}

	/** Density-independent pixels to pixels, rounded. */
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dip at
		// density 1.5 is 4.5, plus 0.5 is 5.0, which gives 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** The drawable of the app with the name, or 0. */
	public static int drawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** The layout of the app with the name, or 0. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static boolean isNetworkAvailable(Context context) {
		// getActiveNetworkInfo is null when no network is active, and that counts as unavailable.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** A size that fits the available one: the given size when shrinkOnly and it is smaller (and known). */
	public static int fitSize(int available, int size, boolean shrinkOnly) {
		// With available 500: size 300 and shrinkOnly give 300, size 0 or 800 gives 500, and
		// shrinkOnly false always gives 500.
		return shrinkOnly && size > 0 && size < available ? size : available;
	}
}
