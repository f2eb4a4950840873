/*
 * Stands in for the payment SDK's result checker (checks the signature of a payment result), which
 * no registry serves. The stand-in payments sign nothing, so it finds no fault: verify answers 0.
 */
package unnamed;

public class PayResultParser {
	public PayResultParser(String result) {
	}

	/** 1 when the result's signature does not match the key. */
	public int verify(String key) {
		return 0;
	}
}
