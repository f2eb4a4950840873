/*
 * Shows a shop: the constructor inflates the layout and init() wires the views and loads the home
 * page. load() runs the request on a new thread and posts show() to the activity's handler. show()
 * fills the header and categories when the reply carries a shop, and always rebuilds the item
 * list. A sub-category tap or search() sends a search through the same path. groups and itemIds
 * are shared between the builders and the click handlers.
 */
package cn.zhui.client2669515.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiRequest;
import unnamed.CategoryGroup;
import unnamed.DisplayUtil;
import unnamed.ResponseNode;
import unnamed.ShopHomeHolder;

/**
 * A shop's page (ActionID 223, sourceId: the shop): its header, its categories (a group with
 * sub-categories expands, a leaf searches its items) and its items, each opening its page.
 */
public class WeShopShopHomeView extends LinearLayout {
	private BaseActivity activity;
	private String shopId;
	private TextView titleView;
	/**
	 * getCategoryId compares group names against this. The empty default normally matches no
	 * group, which gives 0.
	 */
	private String title = "";
	private ShopHomeHolder holder;
	/**
	 * Category groups in adapter order. The child-click handler indexes into this. Entries are
	 * only ever appended here.
	 */
	private final ArrayList groups = new ArrayList();
	private ListView itemList;
	/**
	 * Item ids in row order, so a list position maps straight to an id.
	 */
	private final ArrayList itemIds = new ArrayList();

	public WeShopShopHomeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.weshop_shop_home, this);
	}

	/**
	 * This must run before search(), because it sets activity, shopId and the views that load()
	 * and show() use.
	 */
	public void init(BaseActivity activity) {
		this.activity = activity;
		shopId = activity.actionItem.sourceId;
		titleView = findViewById(R.id.shop_home_title);
		holder = new ShopHomeHolder(this, findViewById(R.id.shop_home_categories), groups);
		findViewById(R.id.shop_home_category_button).setOnClickListener(v -> holder.toggle());
		itemList = findViewById(R.id.shop_home_items);
		// Opens the tapped item as ActionID 200001, with the item's id as sourceId.
		itemList.setOnItemClickListener((parent, row, position, id) -> {
			ActionItem item = new ActionItem();
			item.actionId = 200001;
			item.sourceId = String.valueOf(itemIds.get(position));
			ActionDispatcher.dispatch(activity, item, null);
		});
		load("/weshop/shop/WsShopHome", "&ShopID=" + shopId);
	}

	/** Shows the shop's items of the category (0: all) whose title holds the keyword, in the order given. */
	public void search(long categoryId, String keyword, String order) {
		// Example: category 5, keyword "red tea" and order "" give
		// "&ShopID=…&CategoryID=5&Keyword=red+tea&Order=".
		load("/weshop/shop/WsShopSearch", "&ShopID=" + shopId + "&CategoryID=" + categoryId + "&Keyword=" + URLEncoder.encode(keyword) + "&Order=" + order);
	}

	private void load(String path, String query) {
		// The request runs off the UI thread. Both outcomes are posted back, so views are only
		// touched on the handler's thread.
		new Thread(() -> {
			try {
				ResponseNode reply = ApiRequest.get(activity, path, query);
				activity.handler.post(() -> show(reply));
			} catch (Exception e) {
				activity.handler.post(() -> ActionDispatcher.showError(activity, e.getMessage(), null));
			}
		}).start();
	}

	private void show(ResponseNode reply) {
		// On failure the previous items stay shown.
		if (!reply.getStatus().success) {
			ActionDispatcher.showError(activity, reply.getStatus().message, reply.getStatus());
			return;
		}
		JSONObject shop = reply.optJSONObject("Shop");
		// The header and categories are only set when the reply has a Shop object.
		if (shop != null) {
			((TextView) findViewById(R.id.shop_home_name)).setText(shop.optString("name"));
			((TextView) findViewById(R.id.shop_home_description)).setText(shop.optString("description"));
			// Example: 64dp at a density of 2 gives 128 px, used for the logo request and its
			// size.
			int size = DisplayUtil.dipToPx(getContext(), 64);
			activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, shop.optString("logo"), size, size), findViewById(R.id.shop_home_logo), activity.defaultImage, size, size, null, 0);
			showCategories(reply.optJSONArray("Categories"));
		}
		JSONArray items = reply.optJSONArray("Items");
		ArrayList rows = new ArrayList();
		itemIds.clear();
		// Missing Items gives an empty list, and itemIds is cleared along with it.
		for (int i = 0; items != null && i < items.length(); i++) {
			itemIds.add(items.optJSONObject(i).optLong("id"));
			// The row text is title, two spaces, then price.
			rows.add(items.optJSONObject(i).optString("title") + "  " + items.optJSONObject(i).optString("price"));
		}
		itemList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, rows));
	}

	private void showCategories(JSONArray categories) {
		List<Map<String, String>> groupRows = new ArrayList<>();
		List<List<Map<String, String>>> childRows = new ArrayList<>();
		for (int i = 0; categories != null && i < categories.length(); i++) {
			CategoryGroup group = new CategoryGroup(categories.optJSONObject(i));
			groups.add(group);
			groupRows.add(row(group));
			List<Map<String, String>> children = new ArrayList<>();
			// Child rows are built in the group's children order, so a child index maps back into
			// group.children.
			for (Object child : group.children)
				children.add(row((CategoryGroup) child));
			childRows.add(children);
		}
		holder.categoryList.setAdapter(new SimpleExpandableListAdapter(activity, groupRows, R.layout.shop_category_group, new String[] { "name" }, new int[] { R.id.shop_category_name },
				childRows, R.layout.shop_category_child, new String[] { "name" }, new int[] { R.id.shop_category_name }));
		// A tap shows the child's name in the title view, closes the panel and searches that
		// child's id with no keyword or order. Returning true consumes the tap. The title field is
		// not changed here.
		holder.categoryList.setOnChildClickListener((list, row, group, child, id) -> {
			titleView.setText(((CategoryGroup) ((CategoryGroup) groups.get(group)).children.get(child)).name);
			holder.close();
			search(((CategoryGroup) ((CategoryGroup) groups.get(group)).children.get(child)).id, "", "");
			return true;
		});
	}

	/**
	 * The key "name" matches the from-array passed to the adapter.
	 */
	private static Map<String, String> row(CategoryGroup group) {
		Map<String, String> row = new HashMap<>();
		row.put("name", group.name);
		return row;
	}

	public static TextView getTitleView(WeShopShopHomeView view) {
		return view.titleView;
	}

	/** Chooses the category of that name: it shows as the title and the search uses it. */
	public static void setTitle(WeShopShopHomeView view, String title) {
		view.title = title;
		view.titleView.setText(title);
	}

	/** The id of the chosen category, 0 for none. */
	public static long getCategoryId(WeShopShopHomeView view) {
		// Only top-level groups are searched, and the first name match wins. Sub-category names
		// give 0.
		for (Object group : view.groups)
			if (((CategoryGroup) group).name.equals(view.title))
				return ((CategoryGroup) group).id;
		return 0;
	}
}
