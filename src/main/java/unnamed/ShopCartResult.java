/*
 * Built from a server reply. The status always comes from "StatusInfo", and everything else comes
 * from the "ShopCart" object. Each cart row becomes a CartItem, in array order. This constructor
 * leaves receiverInfo null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cart as the server lists it: the rows (each shop's header followed by its lines) and, for
 * the order of chosen lines, whether the receiver may change and the order's identity. The
 * receiver is the one picked on the order screen.
 */
public class ShopCartResult implements Serializable {
	public ResponseStatus status;
	public ArrayList items = new ArrayList();
	public String cartId = "";
	public ReceiverInfo receiverInfo;
	public boolean canModifyAddress;
	public String orderIdentity = "";
	/** The action that goes on shopping. */
	public ActionItem actionParam;
	public String priceLabel = "";

	public ShopCartResult(ResponseNode reply) {
		status = reply.getStatus();
		JSONObject cart = reply.getChild("ShopCart");
		// Without a "ShopCart" object only status is set. items and the strings stay empty,
		// actionParam stays null and canModifyAddress stays false.
		if (cart == null)
			return;
		JSONArray rows = cart.optJSONArray("items");
		// A missing "items" array leaves the list empty. The null check comes before length().
		for (int i = 0; rows != null && i < rows.length(); i++)
			items.add(new CartItem(rows.optJSONObject(i)));
		cartId = cart.optString("cartId");
		canModifyAddress = cart.optBoolean("canModifyAddress");
		orderIdentity = cart.optString("orderIdentity");
		// actionParam stays null unless the key exists, whereas the other fields fall back to
		// empty values.
		if (cart.has("action"))
			actionParam = new ActionItem(cart.optJSONObject("action"));
		priceLabel = cart.optString("priceLabel");
	}
}
