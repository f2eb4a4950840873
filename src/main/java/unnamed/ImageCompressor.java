/*
 * Static helpers: turn a bitmap into PNG bytes, hash text to lowercase hex MD5 for file names, and
 * format a price string with two decimals.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import android.graphics.Bitmap;

/** Image bytes and the hashes that name cached files. */
public final class ImageCompressor {
	private ImageCompressor() {
	}

	/** The bitmap as PNG bytes; with recycle the bitmap is freed afterwards. */
	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		// Recycling comes after compress, which needs the pixels; the returned bytes no longer
		// depend on the bitmap.
		if (recycle)
			bitmap.recycle();
		return out.toByteArray();
	}

	/** The MD5 of the text as 32 hex digits. */
	public static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The price with two decimals. */
	public static String formatPrice(String price) {
		return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(price));
	}
}
