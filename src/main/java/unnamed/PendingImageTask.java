/*
 * Plain record of an ImageLoadTask with the context, URL, file name, size, orientation and mode it
 * was to run with.
 */
package unnamed;

import android.content.Context;

/** An image load the executor refused, kept with its arguments to be started later. */
final class PendingImageTask {
	ImageLoadTask task;
	Context context;
	String url;
	String fileName;
	int outputSize;
	int outputOrientation;
	int loadMode;
}
