package stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The requests of the item screens: items with their specs (rows by columns, each sku with price
 * and stock, from shopitem_catalogue.json), adding to the cart, comments with replies, deletions
 * and approvals. Adding to the cart puts the item's sku into the user's cart in OrderRoutes.
 */
final class ShopitemRoutes {
	/** The ActionID the app opens for a shop's page. */
	static final int SHOP = 223;
	private static final Map<StubServer, ShopitemRoutes> STATES = new ConcurrentHashMap<>();
	private final StubServer server;
	private final JSONObject catalogue;
	/** Newest first. */
	private final List<JSONObject> comments = new ArrayList<>();
	private final Set<String> approvals = new HashSet<>();
	/** The ids of the uploaded pictures. */
	private final Set<String> uploads = new HashSet<>();

	private ShopitemRoutes(StubServer server) throws Exception {
		this.server = server;
		catalogue = StubServer.data("shopitem_catalogue");
		JSONArray seed = catalogue.optJSONArray("comments");
		for (int i = 0; i < seed.length(); i++)
			comments.add(0, comment(seed.optJSONObject(i).optLong("itemId"), seed.optJSONObject(i).optString("user"), seed.optJSONObject(i).optString("content"), 0, seed.optJSONObject(i).optJSONArray("images")));
		JSONObject generated = catalogue.optJSONObject("generatedComments");
		for (String itemId : generated.keySet())
			for (int i = 1; i <= generated.optInt(itemId); i++)
				comments.add(0, comment(Long.parseLong(itemId), "cy", "Review " + i, 0, null));
	}

	static void register(StubServer server) {
		ShopitemRoutes state;
		try {
			state = new ShopitemRoutes(server);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		STATES.put(server, state);
		server.route("/weshop/item/WsItemDetails", state::details);
		server.route("/weshop/order/WsShopCartAdd", state::cartAdd);
		server.route("/weshop/item/WsCommentList", state::itemComments);
		server.route("/weshop/shop/WsShopCommentList", state::shopComments);
		server.route("/weshop/item/WsCommentAdd", state::commentAdd);
		server.route("/weshop/item/WsCommentDelete", state::commentDelete);
		server.route("/weshop/item/WsCommentApproval", state::approval);
		server.route("/api/PicUpload", state::upload);
		server.route("/weshop/shop/WsShopHome", state::shopHome);
		server.route("/weshop/sns/WsFriendDynamic", state::feed);
		server.route("/weshop/user/WsUserHome", state::userHome);
		server.route("/weshop/sns/WsMessageHistory", state::messages);
		server.route("/weshop/shop/WsShopSearch", state::shopSearch);
	}

	/** Lets go of the server's item state. */
	static void stop(StubServer server) {
		STATES.remove(server);
	}

	/** Names the renamed account by its new name in its comments and in the replies to them. */
	static void rename(StubServer server, String name, String newName) throws Exception {
		ShopitemRoutes state = STATES.get(server);
		synchronized (state) {
			for (JSONObject comment : state.comments) {
				if (comment.optString("user").equals(name))
					comment.put("user", newName);
				if (comment.optString("replyUser").equals(name))
					comment.put("replyUser", newName);
			}
		}
	}

	private JSONObject item(long id) {
		JSONArray items = catalogue.optJSONArray("items");
		for (int i = 0; i < items.length(); i++)
			if (items.optJSONObject(i).optLong("id") == id)
				return items.optJSONObject(i);
		return null;
	}

	/** The user of the name: a catalogue user, else an account registered here (level 0, nothing hidden, no progress), else null. */
	private JSONObject user(String name) throws Exception {
		JSONObject user = catalogue.optJSONObject("users").optJSONObject(name), account = AccountRoutes.accounts(server).get(name);
		if (user != null || account == null)
			return user;
		return new JSONObject().put("id", account.optLong("id")).put("name", name).put("level", 0).put("hideAccount", "0").put("progress", 0);
	}

	/** The item's sku of the id, or null. */
	static JSONObject sku(JSONObject item, long skuId) {
		JSONArray skus = item.optJSONArray("skus");
		for (int i = 0; i < skus.length(); i++)
			if (skus.optJSONObject(i).optLong("skuId") == skuId)
				return skus.optJSONObject(i);
		return null;
	}

	/** The name of the user of the id (catalogue or registered), or null. */
	private String userName(long id) throws Exception {
		Set<String> names = new HashSet<>(catalogue.optJSONObject("users").keySet());
		names.addAll(AccountRoutes.accounts(server).keySet());
		for (String name : names)
			if (user(name).optLong("id") == id)
				return name;
		return null;
	}

	/** The user's id, name and avatar, as the feed and the user page show them. */
	private static JSONObject card(JSONObject user) throws Exception {
		return new JSONObject().put("userId", user.optLong("id")).put("name", user.optString("name")).put("avatarUrl", "/img/user" + user.optLong("id"));
	}

	private synchronized JSONObject comment(long itemId, String user, String content, long replyTo, JSONArray images) throws Exception {
		JSONObject comment = new JSONObject().put("commentId", server.ids.incrementAndGet()).put("itemId", itemId).put("user", user).put("content", content)
				.put("time", "2026-12-0" + (1 + comments.size() % 9)).put("approvalCount", 0).put("subContent", "");
		for (JSONObject target : comments)
			if (replyTo > 0 && target.optLong("commentId") == replyTo)
				comment.put("replyTo", replyTo).put("replyUser", target.optString("user")).put("subContent", "@" + user(target.optString("user")).optString("name") + ": " + target.optString("content"));
		JSONArray pics = new JSONArray();
		for (int i = 0; images != null && i < images.length(); i++)
			pics.put(new JSONObject().put("id", String.valueOf(i)).put("url", images.optString(i)));
		return comment.put("images", pics);
	}

	/** The comment as the app reads it, for the user asking. */
	private JSONObject view(JSONObject comment, String asker) throws Exception {
		JSONObject author = user(comment.optString("user"));
		JSONObject replyUser = user(comment.optString("replyUser", comment.optString("user")));
		return new JSONObject().put("commentId", comment.optLong("commentId")).put("userId", author.optLong("id")).put("userName", author.optString("name"))
				.put("avatarUrl", "/img/user" + author.optLong("id")).put("level", author.optInt("level")).put("content", comment.optString("content"))
				.put("subContent", comment.optString("subContent")).put("time", comment.optString("time")).put("approvalCount", comment.optInt("approvalCount"))
				.put("deletable", comment.optString("user").equals(asker)).put("replyUserId", replyUser.optLong("id")).put("images", comment.optJSONArray("images"));
	}

	private synchronized JSONArray page(StubServer.Request request, Predicate<JSONObject> filter, JSONObject reply) throws Exception {
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject comment : comments)
			if (filter.test(comment))
				found.add(comment);
		int size = Math.max(1, request.intParam("PageSize", 20)), page = Math.max(1, request.intParam("Page", 1));
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++)
			list.put(view(found.get(i), request.user()));
		reply.put("Paging", new JSONObject().put("pageIndex", page).put("pageCount", Math.max(1, (found.size() + size - 1) / size)));
		return list;
	}

	/** The feed's entries, newest first: entry i is by users[i % 3]; every emptyEvery-th is of type 4 without content. */
	private List<JSONObject> feedEntries() throws Exception {
		JSONObject feed = catalogue.optJSONObject("feed");
		List<JSONObject> entries = new ArrayList<>();
		for (int i = feed.optInt("count"); i >= 1; i--) {
			String name = feed.optJSONArray("users").optString(i % 3);
			JSONObject user = user(name);
			boolean empty = i % feed.optInt("emptyEvery") == 0;
			entries.add(new JSONObject().put("i", i).put("by", name).put("type", empty ? 4 : 1).put("body", empty ? JSONObject.NULL : "Post " + i).put("user", card(user)));
		}
		return entries;
	}

	/** FilterType 3: the user's own posts, 4: all, 5, 6 and 8: the three thirds of the feed. */
	private JSONObject feed(StubServer.Request request) throws Exception {
		int filter = request.intParam("FilterType", 4);
		if (filter != 3 && filter != 4 && filter != 5 && filter != 6 && filter != 8)
			return StubServer.status(false, "Unknown filter.");
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject entry : feedEntries()) {
			int third = entry.optInt("i") % 3;
			if (filter == 4 || (filter == 3 && entry.optString("by").equals(request.user())) || (filter == 5 && third == 0) || (filter == 6 && third == 1) || (filter == 8 && third == 2))
				found.add(entry);
		}
		int size = Math.max(1, request.intParam("PageSize", 20)), page = Math.max(1, request.intParam("Page", 1));
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++)
			list.put(found.get(i));
		return StubServer.status(true, "").put("Feed", list).put("Paging", new JSONObject().put("page", page).put("total", Math.max(1, (found.size() + size - 1) / size)));
	}

	/**
	 * The page of the user hpUid names, else of the signed-in user: the user, whether the options hide
	 * the account row, the profile's progress and the last post of another user.
	 */
	private JSONObject userHome(StubServer.Request request) throws Exception {
		if (request.user() == null || user(request.user()) == null)
			return StubServer.status(false, "Please log in first.");
		String name = request.param("hpUid").isEmpty() ? request.user() : userName(request.intParam("hpUid", 0));
		if (name == null)
			return StubServer.status(false, "No such user.");
		JSONObject user = user(name);
		JSONObject reply = StubServer.status(true, "").put("User", card(user)).put("HideAccount", user.optString("hideAccount")).put("Progress", user.optInt("progress"));
		for (JSONObject entry : feedEntries())
			if (!entry.optString("by").equals(name) && !entry.isNull("body"))
				return reply.put("LastFeed", entry);
		return reply;
	}

	/** The user's messages, newest first. */
	private JSONObject messages(StubServer.Request request) throws Exception {
		if (request.user() == null)
			return StubServer.status(false, "Please log in first.");
		JSONObject messages = catalogue.optJSONObject("messages");
		int count = messages.optInt("count"), size = Math.max(1, request.intParam("PageSize", 10)), page = Math.max(1, request.intParam("Page", 1));
		JSONArray list = new JSONArray();
		for (int n = count - (page - 1) * size; n > Math.max(0, count - page * size); n--)
			list.put(new JSONObject().put("from", messages.optString("from")).put("text", "Message " + n));
		return StubServer.status(true, "").put("Messages", list).put("Paging", new JSONObject().put("page", page).put("total", (count + size - 1) / size));
	}

	private JSONObject shop(long id) {
		JSONArray shops = catalogue.optJSONArray("shops");
		for (int i = 0; i < shops.length(); i++)
			if (shops.optJSONObject(i).optLong("id") == id)
				return shops.optJSONObject(i);
		return null;
	}

	/** The shop's items in the category (0: all; a category holds its sub-categories' items) whose title holds the keyword. */
	private JSONArray shopItems(JSONObject shop, long categoryId, String keyword) throws Exception {
		Set<Long> categories = new HashSet<>();
		JSONArray groups = shop.optJSONArray("categories");
		for (int i = 0; i < groups.length(); i++) {
			JSONObject group = groups.optJSONObject(i);
			JSONArray children = group.optJSONArray("children");
			for (int j = 0; children != null && j < children.length(); j++)
				if (categoryId == 0 || categoryId == group.optLong("id") || categoryId == children.optJSONObject(j).optLong("id"))
					categories.add(children.optJSONObject(j).optLong("id"));
			if (categoryId == 0 || categoryId == group.optLong("id"))
				categories.add(group.optLong("id"));
		}
		JSONArray found = new JSONArray();
		JSONArray items = catalogue.optJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			if (item.optLong("shopId") == shop.optLong("id") && categories.contains(item.optLong("categoryId")) && item.optString("title").toLowerCase().contains(keyword.toLowerCase()))
				found.put(new JSONObject().put("id", item.optLong("id")).put("title", item.optString("title")).put("price", catalogue.optString("symbol") + item.optString("price")));
		}
		return found;
	}

	private JSONObject shopHome(StubServer.Request request) throws Exception {
		JSONObject shop = shop(request.intParam("ShopID", 0));
		if (shop == null)
			return StubServer.status(false, "No such shop.");
		return StubServer.status(true, "").put("Shop", new JSONObject().put("name", shop.optString("name")).put("description", shop.optString("description")).put("logo", shop.optString("logo")))
				.put("Categories", shop.optJSONArray("categories")).put("Items", shopItems(shop, 0, ""));
	}

	private JSONObject shopSearch(StubServer.Request request) throws Exception {
		JSONObject shop = shop(request.intParam("ShopID", 0));
		if (shop == null)
			return StubServer.status(false, "No such shop.");
		return StubServer.status(true, "").put("Items", shopItems(shop, request.intParam("CategoryID", 0), request.param("Keyword")));
	}

	private JSONObject details(StubServer.Request request) throws Exception {
		JSONObject item = item(Long.parseLong(request.param("itemId")));
		if (item == null)
			return StubServer.status(false, "No such item.");
		JSONObject reply = StubServer.status(true, "").put("Item", new JSONObject(item.toString()).put("symbol", catalogue.optString("symbol")))
				.put("Config", new JSONObject().put("cartEnabled", true))
				.put("Shop", new JSONObject().put("actionId", SHOP).put("sourceId", String.valueOf(item.optLong("shopId"))).put("title", shop(item.optLong("shopId")).optString("name")));
		reply.put("Comments", page(request, c -> c.optLong("itemId") == item.optLong("id"), new JSONObject()));
		JSONArray pics = new JSONArray();
		for (JSONObject comment : comments)
			if (comment.optLong("itemId") == item.optLong("id") && comment.optJSONArray("images").length() > 0)
				pics.put(new JSONObject().put("userId", user(comment.optString("user")).optLong("id"))
						.put("url", server.baseUrl() + comment.optJSONArray("images").optJSONObject(0).optString("url")));
		return reply.put("BuyerPics", pics);
	}

	private synchronized JSONObject cartAdd(StubServer.Request request) throws Exception {
		JSONObject item = item(request.intParam("ItemID", 0));
		if (item == null)
			return StubServer.status(false, "No such item.");
		JSONObject sku = sku(item, request.intParam("SkuId", 0));
		if (sku == null)
			return StubServer.status(false, "Please choose the specification.");
		int count = request.intParam("Num", 0);
		if (count < 1)
			return StubServer.status(false, "Please give the quantity.");
		if (count > sku.optInt("stock"))
			return StubServer.status(false, "Not enough stock: " + sku.optInt("stock") + " left.");
		String user = request.user() == null ? "" : request.user();
		return StubServer.status(true, "").put("CartCount", OrderRoutes.addToCart(server, user, item.optLong("id"), sku.optLong("skuId"), count));
	}

	private JSONObject itemComments(StubServer.Request request) throws Exception {
		long itemId = request.intParam("ItemID", 0);
		JSONObject reply = StubServer.status(true, "");
		return reply.put("Comments", page(request, c -> c.optLong("itemId") == itemId, reply));
	}

	private JSONObject shopComments(StubServer.Request request) throws Exception {
		long shopId = request.intParam("ShopID", 0);
		JSONObject reply = StubServer.status(true, "");
		return reply.put("Comments", page(request, c -> item(c.optLong("itemId")).optLong("shopId") == shopId, reply));
	}

	private synchronized JSONObject commentAdd(StubServer.Request request) throws Exception {
		if (request.user() == null)
			return StubServer.status(false, "Please log in first.");
		String content = request.param("content").trim();
		if (content.isEmpty())
			return StubServer.status(false, "The comment is empty.");
		if (content.length() > 140)
			return StubServer.status(false, "At most 140 characters.");
		long itemId = request.intParam("ItemID", 0);
		if (itemId == 0) {
			JSONArray items = catalogue.optJSONArray("items");
			for (int i = 0; i < items.length() && itemId == 0; i++)
				if (items.optJSONObject(i).optInt("shopId") == request.intParam("ShopID", -1))
					itemId = items.optJSONObject(i).optLong("id");
		}
		if (item(itemId) == null)
			return StubServer.status(false, "No such item.");
		JSONArray pics = new JSONArray();
		for (String id : request.param("PicIds").split(","))
			if (!id.isEmpty()) {
				if (!uploads.contains(id))
					return StubServer.status(false, "No such picture: " + id);
				pics.put("/img/upload" + id);
			}
		JSONObject comment = comment(itemId, request.user(), content, request.intParam("replyTo", 0), pics);
		comments.add(0, comment);
		return StubServer.status(true, "Comment posted.").put("Comment", view(comment, request.user()));
	}

	/** Keeps each uploaded file; the reply names it with the form field it came in (the app's media id). */
	private synchronized JSONObject upload(StubServer.Request request) throws Exception {
		if (request.files.isEmpty())
			return StubServer.status(false, "No file.");
		JSONArray pics = new JSONArray();
		for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
			String id = String.valueOf(server.ids.incrementAndGet());
			uploads.add(id);
			pics.put(new JSONObject().put("id", id).put("source", file.getKey()).put("size", file.getValue().length));
		}
		return StubServer.status(true, "").put("Pics", pics);
	}

	private synchronized JSONObject find(StubServer.Request request) {
		for (JSONObject comment : comments)
			if (String.valueOf(comment.optLong("commentId")).equals(request.param("commentId")))
				return comment;
		return null;
	}

	private synchronized JSONObject commentDelete(StubServer.Request request) throws Exception {
		JSONObject comment = find(request);
		if (comment == null)
			return StubServer.status(false, "No such comment.");
		if (!comment.optString("user").equals(request.user()))
			return StubServer.status(false, "Only your own comments can be deleted.");
		comments.remove(comment);
		return StubServer.status(true, "Deleted.");
	}

	private synchronized JSONObject approval(StubServer.Request request) throws Exception {
		JSONObject comment = find(request);
		if (comment == null)
			return StubServer.status(false, "No such comment.");
		if (request.user() == null)
			return StubServer.status(false, "Please log in first.");
		if (!approvals.add(request.user() + "/" + comment.optLong("commentId")))
			return StubServer.status(false, "You approved this already.");
		comment.put("approvalCount", comment.optInt("approvalCount") + 1);
		return StubServer.status(true, "Thanks for your approval.");
	}
}
