/*
 * Parses a reply node into the fields an item's detail screen reads. The constructor sets the
 * status and the cart flag first. With no Item object it returns early, leaving detail at its
 * defaults and comments null. Otherwise it reads the item, lays the skus out in a flat row-major
 * grid sized from the row and column lists, and then reads the shop action, the comments and the
 * buyer pictures.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An item's page as the server sends it: the item, its specs and skus, the shop and the first comments. */
public class DetailParams implements Serializable {
	public ResponseStatus status;
	public Config config = new Config();
	public Detail detail = new Detail();
	/** Opens the item's shop. */
	public ActionItem actionItem;
	/**
	 * Stays null when the reply has no Item, because it is only set after the early return.
	 */
	public ArrayList comments;
	public ArrayList buyerPics = new ArrayList();

	public static class Config implements Serializable {
		public boolean cartEnabled;
	}

	public static class PriceInfo implements Serializable {
		public String symbol;
		public String defaultPrice;
	}

	public static class Sku implements Serializable {
		public long skuId;
		public String price;
		public int stock;
	}

	public static class Detail implements Serializable {
		public long itemId;
		public String title;
		public String description;
		public int stock;
		public ArrayList imageList = new ArrayList();
		/** Without specs the rows alone pick the sku (one column). */
		public boolean hasSpecs;
		public ArrayList rowList = new ArrayList();
		public ArrayList colList = new ArrayList();
		/** By row and column: index row * columns + column; null where that pair has no sku. */
		public Sku[] skuList;
		public PriceInfo priceInfo = new PriceInfo();
	}

	public DetailParams(ResponseNode reply) {
		status = reply.getStatus();
		// A missing Config object leaves the cart disabled.
		config.cartEnabled = reply.optJSONObject("Config") != null && reply.optJSONObject("Config").optBoolean("cartEnabled");
		JSONObject item = reply.optJSONObject("Item");
		if (item == null)
			return;
		detail.itemId = item.optLong("id");
		detail.title = item.optString("title");
		detail.description = item.optString("description");
		detail.stock = item.optInt("stock");
		detail.hasSpecs = item.optBoolean("hasSpecs");
		detail.priceInfo.symbol = item.optString("symbol");
		// A missing price reads as "0" instead of an empty string.
		detail.priceInfo.defaultPrice = item.optString("price", "0");
		addAll(detail.imageList, item.optJSONArray("images"));
		addAll(detail.rowList, item.optJSONArray("rows"));
		addAll(detail.colList, item.optJSONArray("cols"));
		// Without specs every sku sits in column 0 and the grid has one column: 3 rows and 4 cols
		// give 12 slots with specs and 3 slots without them.
		int cols = detail.hasSpecs ? detail.colList.size() : 1;
		detail.skuList = new Sku[detail.rowList.size() * cols];
		JSONArray skus = item.optJSONArray("skus");
		for (int i = 0; skus != null && i < skus.length(); i++) {
			JSONObject json = skus.optJSONObject(i);
			Sku sku = new Sku();
			sku.skuId = json.optLong("skuId");
			sku.price = json.optString("price");
			sku.stock = json.optInt("stock");
			// A sku at row 2, col 1 of a 4-column grid lands at 2 * 4 + 1 = 9; row and col must
			// lie inside the grid sized above.
			detail.skuList[json.optInt("row") * cols + (detail.hasSpecs ? json.optInt("col") : 0)] = sku;
		}
		if (reply.optJSONObject("Shop") != null)
			actionItem = new ActionItem(reply.optJSONObject("Shop"));
		comments = Comment.list(reply.optJSONArray("Comments"));
		JSONArray pics = reply.optJSONArray("BuyerPics");
		for (int i = 0; pics != null && i < pics.length(); i++)
			buyerPics.add(new PicDetail(pics.optJSONObject(i)));
	}

	/**
	 * Appends each element as a string; a null array adds nothing.
	 */
	private static void addAll(ArrayList list, JSONArray array) {
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(array.optString(i));
	}
}
