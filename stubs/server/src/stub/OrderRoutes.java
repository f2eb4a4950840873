package stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The requests of the order screens: each user's cart (seeded from order_catalogue.json), freight
 * from the receiver's city and the items, orders and their states (1 unpaid, 2 paid, 3 shipped,
 * 4 finished, 5 disputed), payment data, logistics and the personal center (counts, sign-ins, points
 * and balance).
 */
final class OrderRoutes {
	/** ActionIDs of the actions the order list offers (the app's ActionDispatcher opens them). */
	static final int MY_ORDERS = 200003, LOGISTICS = 200022, PAY = 200023, ARGUE = 200025, ORDER_REQUEST = 200026;
	private final StubServer server;
	private final JSONObject catalogue;
	/** The item screens' catalogue, which holds the items' skus. */
	private final JSONObject itemCatalogue;
	private final Map<String, List<JSONObject>> carts = new HashMap<>();
	private final Map<String, List<JSONObject>> orders = new HashMap<>();
	private final Map<String, String> identities = new HashMap<>();
	/** Each user's signed-in days, and whether today is signed. */
	private final Map<String, Integer> signDays = new HashMap<>();
	private final Map<String, Boolean> signed = new HashMap<>();
	/** Each user's points (a sign-in adds some) and balance (the catalogue's member balance at first). */
	private final Map<String, Integer> points = new HashMap<>();
	private final Map<String, String> balances = new HashMap<>();
	private static final int SIGN_IN_POINTS = 5;

	private OrderRoutes(StubServer server) {
		this.server = server;
		try {
			catalogue = StubServer.data("order_catalogue");
			itemCatalogue = StubServer.data("shopitem_catalogue");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The order state of each running server, so the item pages add to the same carts. */
	private static final Map<StubServer, OrderRoutes> STATES = new ConcurrentHashMap<>();

	static void register(StubServer server) {
		OrderRoutes state = new OrderRoutes(server);
		STATES.put(server, state);
		server.route("/weshop/order/WsShopCartList", state::cartList);
		server.route("/weshop/order/WsShopCartListSimple", state::cartCount);
		server.route("/weshop/order/WsShopCartEditNum", state::editNum);
		server.route("/weshop/order/WsShopCartDel", state::deleteLine);
		server.route("/weshop/order/WsOrderCartYunfeiCalculator", state::freight);
		server.route("/weshop/order/WsOrderCartSubmit", state::submitCart);
		server.route("/weshop/order/WsOrderList", state::orderList);
		server.route("/weshop/order/WsOrderPay", state::pay);
		server.route("/weshop/order/WsOrderFinish", state::finish);
		server.route("/weshop/order/WsOrderArgue", state::argue);
		server.route("/weshop/order/WsOrderLogistic", state::logistic);
		server.route("/weshop/order/WsOrderConfirm", state::confirm);
		server.route("/weshop/order/WsOrderPrice", state::orderPrice);
		server.route("/weshop/order/WsOrderSubmit", state::submit);
		server.route("/weshop/order/WsPersonalCenter", state::personalCenter);
	}

	/** Lets go of the server's order state. */
	static void stop(StubServer server) {
		STATES.remove(server);
	}

	private static String user(StubServer.Request request) {
		String user = request.user();
		return user == null ? "" : user;
	}

	private JSONObject item(long id) {
		JSONArray items = catalogue.optJSONArray("items");
		for (int i = 0; i < items.length(); i++)
			if (items.optJSONObject(i).optLong("id") == id)
				return items.optJSONObject(i);
		return null;
	}

	/** The item's sku of the id, or null. */
	private JSONObject sku(long itemId, long skuId) {
		JSONArray items = itemCatalogue.optJSONArray("items");
		for (int i = 0; i < items.length(); i++)
			if (items.optJSONObject(i).optLong("id") == itemId)
				return ShopitemRoutes.sku(items.optJSONObject(i), skuId);
		return null;
	}

	/** What a line is priced and stocked from: its sku, or its item for a line without one (the seeded ones). */
	private JSONObject source(JSONObject line) {
		return line.has("skuId") ? sku(line.optLong("itemId"), line.optLong("skuId")) : item(line.optLong("itemId"));
	}

	private String money(double amount) {
		return String.format("%.2f", amount);
	}

	private JSONObject price(String amount) throws Exception {
		return new JSONObject().put("amount", amount).put("symbol", catalogue.optString("symbol"));
	}

	private synchronized List<JSONObject> cart(String user) throws Exception {
		List<JSONObject> cart = carts.get(user);
		if (cart == null) {
			cart = new ArrayList<>();
			JSONArray seed = catalogue.optJSONArray("cart");
			for (int i = 0; i < seed.length(); i++)
				cart.add(new JSONObject().put("cartId", server.ids.incrementAndGet()).put("itemId", seed.optJSONObject(i).optLong("itemId")).put("count", seed.optJSONObject(i).optInt("count")));
			carts.put(user, cart);
		}
		return cart;
	}

	private synchronized List<JSONObject> orders(String user) throws Exception {
		List<JSONObject> list = orders.get(user);
		if (list == null) {
			list = new ArrayList<>();
			JSONArray seed = catalogue.optJSONArray("orders");
			for (int i = 0; i < seed.length(); i++) {
				JSONObject order = new JSONObject(seed.optJSONObject(i).toString()).put("id", server.ids.incrementAndGet());
				order.put("total", money(goods(order.optJSONArray("lines")) + Double.parseDouble(order.optString("freight"))));
				list.add(order);
			}
			orders.put(user, list);
		}
		return list;
	}

	private JSONObject line(String user, long cartId) throws Exception {
		for (JSONObject line : cart(user))
			if (line.optLong("cartId") == cartId)
				return line;
		return null;
	}

	/** The lines named by the ids ("3,5"), or all lines for an empty list. */
	private List<JSONObject> lines(String user, String cartIds) throws Exception {
		List<JSONObject> lines = new ArrayList<>();
		for (JSONObject line : cart(user))
			if (cartIds.isEmpty() || ("," + cartIds + ",").contains("," + line.optLong("cartId") + ","))
				lines.add(line);
		return lines;
	}

	private double goods(JSONArray lines) {
		double sum = 0;
		for (int i = 0; i < lines.length(); i++)
			sum += Double.parseDouble(source(lines.optJSONObject(i)).optString("price")) * lines.optJSONObject(i).optInt("count");
		return sum;
	}

	/** The freight of a shop's lines to the city: the city's rate plus a part for each further piece; -1 when the city is unknown. */
	private double freight(int cityId, List<JSONObject> lines) {
		JSONObject rules = catalogue.optJSONObject("freight");
		if (cityId <= 0)
			return -1;
		double fee = rules.optJSONObject("cities").optDouble(String.valueOf(cityId), rules.optDouble("default"));
		int pieces = 0;
		for (JSONObject line : lines)
			pieces += line.optInt("count");
		return fee + rules.optDouble("perExtraItem") * Math.max(0, pieces - 1);
	}

	/** The lines grouped by shop, in the order the shops first appear. */
	private Map<Long, List<JSONObject>> byShop(List<JSONObject> lines) {
		Map<Long, List<JSONObject>> shops = new LinkedHashMap<>();
		for (JSONObject line : lines)
			shops.computeIfAbsent(item(line.optLong("itemId")).optLong("shopId"), k -> new ArrayList<>()).add(line);
		return shops;
	}

	/** A new order identity for the user, which one submission then uses up. */
	private synchronized String newIdentity(String user) {
		String identity = "OI" + server.ids.incrementAndGet();
		identities.put(user, identity);
		return identity;
	}

	/** Whether the identity given is the user's unused one. */
	private synchronized boolean identityValid(String user, String given) {
		return !given.isEmpty() && given.equals(identities.get(user));
	}

	/** Uses up the user's order identity. */
	private synchronized void dropIdentity(String user) {
		identities.remove(user);
	}

	private JSONObject cartList(StubServer.Request request) throws Exception {
		String user = user(request), ids = request.param("CartID");
		List<JSONObject> lines = lines(user, ids);
		if (!ids.isEmpty() && lines.isEmpty())
			return StubServer.status(false, "The chosen items are no longer in the cart.");
		JSONArray rows = new JSONArray();
		for (List<JSONObject> shop : byShop(lines).values()) {
			JSONObject first = item(shop.get(0).optLong("itemId"));
			rows.put(new JSONObject().put("shopId", first.optLong("shopId")).put("shopName", first.optString("shopName")));
			for (JSONObject line : shop) {
				JSONObject item = item(line.optLong("itemId"));
				rows.put(new JSONObject().put("cartId", line.optLong("cartId")).put("itemId", item.optLong("id")).put("shopId", item.optLong("shopId")).put("shopName", item.optString("shopName"))
						.put("title", item.optString("title")).put("subtitle", item.optString("subtitle")).put("imageUrl", "/img/item" + item.optLong("id"))
						.put("price", price(source(line).optString("price"))).put("count", line.optInt("count")).put("stock", source(line).optInt("stock"))
						.put("action", new JSONObject().put("actionId", 200001).put("sourceId", String.valueOf(item.optLong("id"))).put("title", item.optString("title"))));
			}
		}
		JSONObject cart = new JSONObject().put("items", rows).put("cartId", ids).put("priceLabel", catalogue.optString("symbol"));
		if (!ids.isEmpty())
			cart.put("orderIdentity", newIdentity(user)).put("canModifyAddress", true);
		return StubServer.status(true, "").put("ShopCart", cart);
	}

	private JSONObject cartCount(StubServer.Request request) throws Exception {
		return StubServer.status(true, "").put("count", pieces(user(request)));
	}

	private synchronized int pieces(String user) throws Exception {
		int count = 0;
		for (JSONObject line : cart(user))
			count += line.optInt("count");
		return count;
	}

	/** Puts the count of the item's sku in the user's cart (on its line, if it has one) and returns the pieces in the cart. */
	static int addToCart(StubServer server, String user, long itemId, long skuId, int count) throws Exception {
		OrderRoutes state = STATES.get(server);
		synchronized (state) {
			JSONObject line = null;
			for (JSONObject each : state.cart(user))
				if (each.optLong("itemId") == itemId && each.optLong("skuId") == skuId)
					line = each;
			if (line == null)
				state.cart(user).add(new JSONObject().put("cartId", server.ids.incrementAndGet()).put("itemId", itemId).put("skuId", skuId).put("count", count));
			else
				line.put("count", line.optInt("count") + count);
			return state.pieces(user);
		}
	}

	private JSONObject editNum(StubServer.Request request) throws Exception {
		JSONObject line = line(user(request), Long.parseLong(request.param("cartid")));
		int count = request.intParam("Num", 0);
		if (line == null)
			return StubServer.status(false, "This item is no longer in the cart.");
		if (count <= 0 || count > source(line).optInt("stock"))
			return StubServer.status(false, "Not enough stock.");
		line.put("count", count);
		return StubServer.status(true, "");
	}

	private JSONObject deleteLine(StubServer.Request request) throws Exception {
		JSONObject line = line(user(request), Long.parseLong(request.param("cartid")));
		if (line == null)
			return StubServer.status(false, "This item is no longer in the cart.");
		cart(user(request)).remove(line);
		return StubServer.status(true, "");
	}

	private JSONObject freight(StubServer.Request request) throws Exception {
		String user = user(request);
		int city = request.intParam("cityId", 0);
		JSONArray items = new JSONArray();
		for (Map.Entry<Long, List<JSONObject>> shop : byShop(lines(user, request.param("cartId"))).entrySet()) {
			double fee = freight(city, shop.getValue());
			JSONObject value = fee < 0 ? new JSONObject().put("code", -1).put("message", "No delivery to this city")
					: new JSONObject().put("code", 1).put("message", "Shipping").put("value", price(money(fee)));
			items.put(new JSONObject().put("id", shop.getKey()).put("fee", value));
		}
		return StubServer.status(true, "").put("Freight", new JSONObject().put("items", items));
	}

	private JSONObject submitCart(StubServer.Request request) throws Exception {
		String user = user(request);
		List<JSONObject> lines = lines(user, request.param("CartID"));
		int city = receiverCity(request, request.intParam("ReceiverId", 0));
		if (!identityValid(user, request.param("OrderIdentity")))
			return StubServer.status(false, "This order was submitted already.");
		if (city <= 0)
			return StubServer.status(false, "Please choose a receiver.");
		if (request.param("CartID").isEmpty() || lines.isEmpty())
			return StubServer.status(false, "The chosen items are no longer in the cart.");
		StringBuilder tids = new StringBuilder();
		for (Map.Entry<Long, List<JSONObject>> shop : byShop(lines).entrySet()) {
			double fee = freight(city, shop.getValue());
			if (fee < 0)
				return StubServer.status(false, "No delivery to this city.");
			JSONArray orderLines = new JSONArray();
			for (JSONObject line : shop.getValue())
				orderLines.put(new JSONObject().put("itemId", line.optLong("itemId")).putOpt("skuId", line.opt("skuId")).put("count", line.optInt("count")));
			JSONObject order = new JSONObject().put("id", server.ids.incrementAndGet()).put("shopId", shop.getKey()).put("state", 1).put("lines", orderLines)
					.put("freight", money(fee)).put("total", money(goods(orderLines) + fee)).put("receiver", request.param("ReceiverName") + " " + request.param("ReceiverAddress"))
					.put("comment", request.param("sellerComment_" + shop.getKey()));
			orders(user).add(order);
			tids.append(tids.length() > 0 ? "," : "").append(order.optLong("id"));
		}
		cart(user).removeAll(lines);
		dropIdentity(user);
		return StubServer.status(true, "").put("Submit", new JSONObject().put("needPay", true).put("tids", tids.toString()));
	}

	private JSONObject order(String user, String id) throws Exception {
		for (JSONObject order : orders(user))
			if (String.valueOf(order.optLong("id")).equals(id))
				return order;
		return null;
	}

	private static JSONObject action(int actionId, String label, String param, String url) throws Exception {
		return new JSONObject().put("actionId", actionId).put("label", label).put("title", label).put("actionParam", param).put("url", url);
	}

	private static final String[] STATES_TEXT = { "", "Unpaid", "Paid", "Shipped", "Finished", "Disputed" };

	private JSONObject orderList(StubServer.Request request) throws Exception {
		List<JSONObject> list = new ArrayList<>(orders(user(request)));
		Collections.reverse(list);
		int size = Math.max(1, request.intParam("PageSize", 20)), page = Math.max(1, request.intParam("Page", 1));
		JSONArray groups = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
			JSONObject order = list.get(i);
			long id = order.optLong("id");
			int state = order.optInt("state");
			JSONArray items = new JSONArray(), actions = new JSONArray();
			JSONArray lines = order.optJSONArray("lines");
			for (int j = 0; j < lines.length(); j++) {
				JSONObject item = item(lines.optJSONObject(j).optLong("itemId"));
				items.put(new JSONObject().put("itemId", item.optLong("id")).put("orderId", id).put("name", item.optString("title") + " x" + lines.optJSONObject(j).optInt("count")).put("imageUrl", "/img/item" + item.optLong("id")));
			}
			if (state == 1)
				actions.put(action(PAY, "Pay", "TID=" + id, ""));
			if (state == 2 || state == 4)
				actions.put(action(ARGUE, "Dispute", "OID=" + id, ""));
			if (state == 3) {
				actions.put(action(LOGISTICS, "Logistics", "&OID=" + id, ""));
				actions.put(action(ORDER_REQUEST, "Confirm receipt", "", "/weshop/order/WsOrderFinish.aspx?OID=" + id));
			}
			groups.put(new JSONObject().put("id", id).put("title", shopName(order))
					.put("subtitle", "Order " + id + " · " + STATES_TEXT[state]).put("status", state).put("sellerId", order.optLong("shopId"))
					.put("price", price(order.optString("total"))).put("items", items).put("actions", actions).put("comment", order.optString("comment")));
		}
		return StubServer.status(true, "").put("OrderList", new JSONObject().put("items", groups).put("total", list.size()));
	}

	private String shopName(JSONObject order) {
		return item(order.optJSONArray("lines").optJSONObject(0).optLong("itemId")).optString("shopName");
	}

	private JSONObject pay(StubServer.Request request) throws Exception {
		List<String> ids = new ArrayList<>(Arrays.asList(request.param("TIDs").split(",")));
		if (request.intParam("TID", 0) > 0)
			ids.add(request.param("TID"));
		double total = 0;
		StringBuilder paid = new StringBuilder();
		for (String id : ids) {
			if (id.isEmpty())
				continue;
			JSONObject order = order(user(request), id);
			if (order == null)
				return StubServer.status(false, "No such order: " + id);
			if (order.optInt("state") != 1)
				return StubServer.status(false, "Order " + id + " is paid already.");
			total += Double.parseDouble(order.optString("total"));
			paid.append(paid.length() > 0 ? "," : "").append(id);
		}
		if (paid.length() == 0)
			return StubServer.status(false, "No order to pay.");
		String info = "out_trade_no=\"" + paid + "\"&total_fee=\"" + money(total) + "\"&pay_type=\"" + request.param("PayType") + "\"";
		return StubServer.status(true, "").put("PayInfo", new JSONObject().put("orderInfo", info).put("signKey", Integer.toHexString(info.hashCode())));
	}

	private JSONObject finish(StubServer.Request request) throws Exception {
		JSONObject order = order(user(request), request.param("OID"));
		if (order == null || order.optInt("state") != 3)
			return StubServer.status(false, "Only a shipped order can be confirmed.");
		order.put("state", 4);
		return StubServer.status(true, "Receipt confirmed.");
	}

	private JSONObject argue(StubServer.Request request) throws Exception {
		JSONObject order = order(user(request), request.param("OID"));
		if (order == null || order.optInt("state") < 2 || order.optInt("state") > 4)
			return StubServer.status(false, "This order cannot be disputed.");
		if (request.param("msg").trim().isEmpty())
			return StubServer.status(false, "Please give the reason.");
		order.put("state", 5).put("argue", request.param("msg"));
		return StubServer.status(true, "");
	}

	private JSONObject logistic(StubServer.Request request) throws Exception {
		JSONObject order = order(user(request), request.param("OID"));
		if (order == null || order.optJSONObject("logistics") == null)
			return StubServer.status(false, "This order has not been shipped.");
		return StubServer.status(true, "").put("Logistic", order.optJSONObject("logistics"));
	}

	/** The user's saved receivers, as the address requests of this server list them. */
	private JSONArray receivers(StubServer.Request request) throws Exception {
		JSONArray receivers = server.handler("/weshop/user/WsReceiverList").handle(request).optJSONArray("Receivers");
		return receivers == null ? new JSONArray() : receivers;
	}

	/** The city of the user's receiver, or 0. */
	private int receiverCity(StubServer.Request request, long receiverId) throws Exception {
		JSONArray receivers = receivers(request);
		for (int i = 0; i < receivers.length(); i++)
			if (receivers.optJSONObject(i).optLong("id") == receiverId)
				return receivers.optJSONObject(i).optInt("city");
		return 0;
	}

	/** Buying one sku of an item now: the item, the sku's price, the count asked for (within the sku's stock) and whether the user has a receiver. */
	private JSONObject confirm(StubServer.Request request) throws Exception {
		JSONObject item = item(request.intParam("ItemID", 0));
		if (item == null)
			return StubServer.status(false, "No such item.");
		JSONObject sku = sku(item.optLong("id"), request.intParam("SkuID", 0));
		if (sku == null)
			return StubServer.status(false, "Please choose the specification.");
		int count = Math.max(1, Math.min(request.intParam("BuyCount", 1), sku.optInt("stock")));
		String identity = newIdentity(user(request));
		JSONObject product = new JSONObject().put("productId", item.optLong("id")).put("specId", sku.optLong("skuId")).put("title", item.optString("title"))
				.put("imageUrl", "/img/item" + item.optLong("id")).put("price", price(sku.optString("price"))).put("count", count).put("stock", sku.optInt("stock")).put("max", sku.optInt("stock"));
		return StubServer.status(true, "").put("OrderConfirm", new JSONObject().put("product", product).put("hasAddress", receivers(request).length() > 0)
				.put("symbol", catalogue.optString("symbol")).put("orderIdentity", identity));
	}

	/** Whether the sku of a direct purchase is there with the count in stock. */
	private static boolean inStock(JSONObject sku, int count) {
		return sku != null && count > 0 && count <= sku.optInt("stock");
	}

	/** The freight of a direct purchase's pieces to the city of the request's receiver; -1 when the city is unknown. */
	private double directFee(StubServer.Request request, int count) throws Exception {
		return freight(receiverCity(request, request.intParam("ReceiverId", 0)), Collections.singletonList(new JSONObject().put("count", count)));
	}

	private JSONObject orderPrice(StubServer.Request request) throws Exception {
		JSONObject sku = sku(request.intParam("ItemID", 0), request.intParam("SpecID", 0));
		int count = request.intParam("Num", 0);
		if (sku == null)
			return StubServer.status(false, "Please choose the specification.");
		if (!inStock(sku, count))
			return StubServer.status(false, "Not enough stock.");
		double fee = directFee(request, count);
		if (fee < 0)
			return StubServer.status(false, "No delivery to this receiver's city.");
		return StubServer.status(true, "").put("OrderPrice", new JSONObject().put("shipping", new JSONObject().put("count", 1).put("fee", price(money(fee)))));
	}

	private JSONObject submit(StubServer.Request request) throws Exception {
		String user = user(request);
		JSONObject item = item(request.intParam("ItemID", 0)), sku = sku(request.intParam("ItemID", 0), request.intParam("SpecID", 0));
		int count = request.intParam("Num", 0);
		if (!identityValid(user, request.param("OrderIdentity")))
			return StubServer.status(false, "This order was submitted already.");
		if (sku == null)
			return StubServer.status(false, "Please choose the specification.");
		if (!inStock(sku, count))
			return StubServer.status(false, "Not enough stock.");
		double fee = directFee(request, count);
		if (fee < 0)
			return StubServer.status(false, "Please choose a receiver.");
		JSONArray lines = new JSONArray().put(new JSONObject().put("itemId", item.optLong("id")).put("skuId", sku.optLong("skuId")).put("count", count));
		JSONObject order = new JSONObject().put("id", server.ids.incrementAndGet()).put("shopId", item.optLong("shopId")).put("state", 1).put("lines", lines)
				.put("freight", money(fee)).put("total", money(goods(lines) + fee));
		orders(user).add(order);
		dropIdentity(user);
		return StubServer.status(true, "").put("Submit", new JSONObject().put("needPay", true).put("tids", String.valueOf(order.optLong("id"))));
	}

	private static JSONObject entry(String title, String detail, JSONObject action) throws Exception {
		return new JSONObject().put("content", new JSONObject().put("title", title).put("detail", detail).put("action", action));
	}

	/**
	 * The personal center: the user and the sign-in state; with kid=3 the counts of the user's
	 * orders by state, with kid=4 the entries; with sign=1 today's sign-in.
	 */
	private JSONObject personalCenter(StubServer.Request request) throws Exception {
		String user = user(request);
		if (request.param("sign").equals("1")) {
			synchronized (this) {
				if (signed.getOrDefault(user, false))
					return StubServer.status(false, "Signed in today already.");
				signed.put(user, true);
				signDays.put(user, signDays.getOrDefault(user, 0) + 1);
				points.put(user, points.getOrDefault(user, 0) + SIGN_IN_POINTS);
			}
			return StubServer.status(true, "").put("info", SIGN_IN_POINTS + " points added.");
		}
		JSONArray items = new JSONArray();
		if (request.param("kid").equals("3")) {
			int[] counts = new int[6];
			for (JSONObject order : orders(user))
				counts[order.optInt("state")]++;
			JSONObject action = action(MY_ORDERS, "My orders", "", "");
			items.put(entry("To pay", String.valueOf(counts[1]), action)).put(entry("To receive", String.valueOf(counts[2] + counts[3]), action)).put(entry("Disputed", String.valueOf(counts[5]), action));
		} else if (request.param("kid").equals("4")) {
			items.put(entry("My cart", pieces(user) + " pieces", action(250, "My cart", "", ""))).put(entry("My orders", orders(user).size() + " orders", action(MY_ORDERS, "My orders", "", "")));
		} else {
			JSONObject member = catalogue.optJSONObject("member");
			synchronized (this) {
				return StubServer.status(true, "").put("Center", new JSONObject().put("nickName", user).put("signed", signed.getOrDefault(user, false))
						.put("signDays", signDays.getOrDefault(user, 0)).put("signUrl", "/weshop/order/WsPersonalCenter.aspx?sign=1")
						.put("avatarUrl", "/img/avatar_" + user + ".png").put("vip", member.optBoolean("vip")).put("level", member.optInt("level"))
						.put("points", points.getOrDefault(user, 0)).put("balance", price(balances.computeIfAbsent(user, name -> member.optString("balance")))));
			}
		}
		return StubServer.status(true, "").put("items", items).put("paging", new JSONObject().put("pageIndex", 1).put("pageCount", 1));
	}
}
