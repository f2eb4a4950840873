/*
 * Stands in for the payment SDK's secure pay helper (paying an order from the payment service's
 * balance), which no registry serves. It pays nothing: it answers through the handler, as the SDK
 * does, with a result that says the order was not paid. Only a test's own call to answer(..) may
 * make it report something else.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class PayBalanceHelper {
	private static String result = "resultStatus={4000};memo={not paid};result={}";

	/** For tests: the result the next payments report. */
	public static void answer(String payResult) {
		result = payResult;
	}

	/** Starts paying the order; the result comes to the handler as message {@code what}. */
	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		handler.sendMessage(Message.obtain(handler, what, result));
		return true;
	}
}
