/*
 * Stands in for the payment SDK's plugin starter (paying an order in the payment plugin), which no
 * registry serves. No payment plugin is present here, so it always answers that it could not start,
 * and nothing is paid.
 */
package unnamed;

import android.app.Activity;

public class PayOrderHelper {
	/** Starts the payment plugin for the order; not 0 means it could not start. */
	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return -1;
	}
}
