/*
 * Parses one row of a list page from server JSON into serializable fields, with nested Product,
 * Detail, MapItem and Info objects for the card, the map point and shake results. Each nested
 * constructor accepts null and then keeps its defaults, so callers can read any nested field
 * without null checks. product is the exception and stays null when absent. optString gives an
 * empty string for a missing key, so strings are never null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One row of a list page: its title, summary, image and actions, with a product card or a map
 * point where the server gives one. Read from the JSON object under the same names.
 */
public class ListEntry implements Serializable {
	public String title = "";
	public String summary = "";
	public String imageUrl = "";
	public ArrayList actions = new ArrayList();
	/**
	 * Null unless the JSON has a product object; the only field left null.
	 */
	public Product product;
	/**
	 * Preset from null so an entry made with the no-argument constructor, as ListFooterEntry is,
	 * still has a full Detail with empty strings.
	 */
	public Detail detail = new Detail(null);

	/**
	 * Keeps every default: empty strings, an empty action list, no product and an empty Detail.
	 */
	public ListEntry() {
	}

	public ListEntry(JSONObject json) {
		title = json.optString("title");
		summary = json.optString("summary");
		imageUrl = json.optString("imageUrl");
		// Replaces the preset empty list with what ActionItem.list returns for the array.
		actions = ActionItem.list(json.optJSONArray("actions"));
		if (json.optJSONObject("product") != null)
			product = new Product(json.optJSONObject("product"));
		detail = new Detail(json.optJSONObject("detail"));
	}

	/** The action flagged default, else the first; null without actions. */
	public ActionItem defaultAction() {
		// Returns the first action with isDefault set: with actions A, B (default), C (default) it
		// returns B.
		for (Object action : actions)
			if (((ActionItem) action).isDefault)
				return (ActionItem) action;
		// With no action flagged it falls back to the first; an empty list gives null.
		return actions.isEmpty() ? null : (ActionItem) actions.get(0);
	}

	/** A product shown as a card: type 1 is a card with price. */
	public static class Product implements Serializable {
		public int type;
		public Detail detail;

		Product(JSONObject json) {
			// The type is 0 when the key is missing.
			type = json.optInt("type");
			detail = new Detail(json.optJSONObject("detail"));
		}
	}

	/** The details of an entry or product: name, image, prices and place on the map. */
	public static class Detail implements Serializable {
		public String name = "";
		public String imageUrl = "";
		public String price = "";
		public String originalPrice = "";
		public MapItem mapItem = new MapItem(null);

		Detail(JSONObject json) {
			// A null object keeps every preset value, including the nested MapItem and the three
			// Info objects.
			if (json == null)
				return;
			name = json.optString("name");
			imageUrl = json.optString("imageUrl");
			price = json.optString("price");
			originalPrice = json.optString("originalPrice");
			mapItem = new MapItem(json.optJSONObject("mapItem"));
			// The Info fields are declared below but initialized before this body runs, so these
			// assignments replace their presets.
			itemInfo = new Info(json.optJSONObject("itemInfo"));
			postInfo = new Info(json.optJSONObject("postInfo"));
			cardInfo = new Info(json.optJSONObject("cardInfo"));
		}

		/** What a shake found (CShakeView): an item, a post or a card. */
		public Info itemInfo = new Info(null);
		public Info postInfo = new Info(null);
		public Info cardInfo = new Info(null);
	}

	/**
	 * A named point on the map (empty coordinates when the entry has none) with what its card
	 * shows: address, phone, distance and image.
	 */
	public static class MapItem implements Serializable {
		public String name = "";
		public String latitude = "";
		public String longitude = "";
		public String address = "";
		public String phone = "";
		public String distance = "";
		public String imageUrl = "";

		MapItem(JSONObject json) {
			// Null leaves all seven fields empty, so latitude and longitude are empty strings
			// rather than zero.
			if (json == null)
				return;
			name = json.optString("name");
			// Coordinates stay strings exactly as the server sent them.
			latitude = json.optString("latitude");
			longitude = json.optString("longitude");
			address = json.optString("address");
			phone = json.optString("phone");
			distance = json.optString("distance");
			imageUrl = json.optString("imageUrl");
		}
	}

	/** An item (image, title, text), a post (avatar, user, content, picture) or a card (also note and flag) a shake found. */
	public static class Info implements Serializable {
		/**
		 * One shape serves items, posts and cards; the fields a kind does not fill stay empty.
		 */
		public String imageUrl = "";
		public String title = "";
		public String text = "";
		public String note = "";
		public boolean flagged;
		public String avatarUrl = "";
		public String userName = "";
		public String content = "";
		public String pictureUrl = "";

		Info(JSONObject json) {
			if (json == null)
				return;
			imageUrl = json.optString("imageUrl");
			title = json.optString("title");
			text = json.optString("text");
			note = json.optString("note");
			// optBoolean gives false when the key is missing.
			flagged = json.optBoolean("flagged");
			avatarUrl = json.optString("avatarUrl");
			userName = json.optString("userName");
			content = json.optString("content");
			pictureUrl = json.optString("pictureUrl");
		}
	}
}
