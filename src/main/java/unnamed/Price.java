/*
 * Parses an amount and a symbol from JSON. A null object keeps both fields empty, so text() then
 * returns an empty string.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A sum of money as the server sends it: the amount ("12.50") and the text it is shown with. */
public class Price implements Serializable {
	public String amount = "";
	public String symbol = "";

	public Price(JSONObject json) {
		if (json == null)
			return;
		amount = json.optString("amount");
		symbol = json.optString("symbol");
	}

	/** The amount with its currency symbol, e.g. "¥12.50". */
	public String text() {
		return symbol + amount;
	}
}
