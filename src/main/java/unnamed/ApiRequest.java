/*
 * Every request builds a URL from ApiUrls' base URL, a path with ApiUrls.pageExtension, a query
 * whose parameters each begin with '&', and the common parameters. It sends that with
 * HttpClient.request and wraps the ResponseNode in a typed result. Each request method returns its
 * reply directly and throws on failure, so it waits on the network. ActionDispatcher calls getUrl
 * from a separate thread for that reason. get serves server paths given without an extension, and
 * getUrl serves paths that already carry their query. The show helpers need an Activity.
 */
package unnamed;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.MyApplication;

/** The app's requests to its server: each builds its URL, sends it and reads the reply's model. */
public final class ApiRequest {
	private ApiRequest() {
	}

	/** Sends a request for the path with the query (each parameter led by '&') and the common parameters. */
	public static ResponseNode get(Context context, String path, String query) throws Exception {
		// HttpClient.request gets the same trailing flags for every request in this class.
		return HttpClient.request(context, url(context, path, query), 0, true, false);
	}

	/** The reply at the URL (a server path with its query), with the common parameters. */
	public static ResponseNode getUrl(Context context, String url) throws Exception {
		// Unlike url, no extension or '?' is added here, so the url passed carries its own.
		return HttpClient.request(context, ApiUrls.getBaseUrl(context, url) + ApiUrls.getCommonParams(context), 0, true, false);
	}

	/** The URL of the path on the server with the query and the common parameters. */
	public static String url(Context context, String path, String query) {
		// Example: path "/list/GetList" and query "&zid=3" give base + "/list/GetList." +
		// extension + "?&zid=3" + the common parameters. The '?' is always directly followed by
		// the query's leading '&'.
		return ApiUrls.getBaseUrl(context, "") + path + "." + ApiUrls.pageExtension + "?" + query + ApiUrls.getCommonParams(context);
	}

	/**
	 * The URL of an image: a path of the server gets the base URL, and a width and height above 0
	 * ask the server for that size.
	 */
	public static String buildImageUrl(Context context, String imageUrl, int width, int height) {
		// Null or empty gives an empty string rather than a bare base URL.
		if (imageUrl == null || imageUrl.equals(""))
			return "";
		// Only a leading '/' marks a server path; any other URL is kept as it is.
		String url = imageUrl.startsWith("/") ? ApiUrls.getBaseUrl(context, imageUrl) : imageUrl;
		if (width > 0 && height > 0)
			url += (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
		return url;
	}

	public static void log(String tag, String message) {
		// Logs at debug level under the given tag.
		Log.d(tag, message);
	}

	/** The data of an action: its form page, or the status that refuses it. */
	public static ActionData requestAction(Context context, int zid, int actionId, String sourceId, String actionParam, ActionItem item, boolean noCache) throws Exception {
		// sourceId and actionParam are encoded with the one-argument URLEncoder.encode, which uses
		// the platform's default charset. zid and actionId go in as numbers.
		return new ActionData(get(context, "/client/ActionShow", "&zid=" + zid + "&actionid=" + actionId + "&sourceid=" + URLEncoder.encode(sourceId) + "&actionparam=" + URLEncoder.encode(actionParam)));
	}

	/** Sends an action's form: the query holds its fields, each led by '&'. */
	public static ResponseNode submitAction(Context context, ActionItem item, String query) throws Exception {
		// The item's actionParam is not sent; the form's fields in query take its place. query is
		// appended unencoded, so its values must already be encoded.
		return get(context, "/client/ActionSubmit", "&zid=" + item.zid + "&actionid=" + item.actionId + "&sourceid=" + URLEncoder.encode(item.sourceId) + query);
	}

	/** The app's configuration and main list. */
	public static ClientConfig getConfig(Context context) throws Exception {
		// The query is empty, so only the common parameters follow '?'.
		return new ClientConfig(get(context, "/client/AppInit", ""));
	}

	/** The menu bar's entries. */
	public static ResponseNode getMenuBar(Context context) throws Exception {
		// Returned as the raw reply; the caller reads the entries from it.
		return get(context, "/client/MenuBar", "");
	}

	public static UserInfoResult getUserInfo(Context context) throws Exception {
		// The same result type wraps signIn's reply.
		return new UserInfoResult(get(context, "/passport/UserInfo", ""));
	}

	/**
	 * A page of the action's list, the query added; imageSize asks for images of that size (0:
	 * the server's), refresh skips what the server holds ready.
	 */
	public static ListData loadList(Context context, ActionItem item, String query, int page, int imageSize, boolean refresh) throws Exception {
		// Here both strings are encoded as UTF-8. Example: page 2, imageSize 0 and refresh true
		// end with "&page=2&imgsize=0&refresh=1". Without refresh, no refresh parameter is sent at
		// all.
		return new ListData(get(context, "/list/GetList", "&zid=" + item.zid + "&actionid=" + item.actionId + "&sourceid=" + URLEncoder.encode(item.sourceId, "UTF-8")
				+ "&param=" + URLEncoder.encode(item.actionParam, "UTF-8") + query + "&page=" + page + "&imgsize=" + imageSize + (refresh ? "&refresh=1" : "")));
	}

	/** Page 1 of the list of the screen's action, loaded afresh. */
	public static ListData reloadList(Context context) throws Exception {
		// Needs a BaseActivity as context; any other context makes the cast throw.
		return loadList(context, ((BaseActivity) context).actionItem, "", 1, 0, true);
	}

	/**
	 * A content page of the server: the source's page in the given width, optimised for reading
	 * unless noOptimize is 1; refresh "1" asks for it fresh.
	 */
	public static HtmlPage getPage(Context context, int zid, int actionId, String sourceId, String actionParam, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean noCache) throws Exception {
		// refresh and noOptimize go in exactly as given. navId is encoded, so a null navId throws.
		return new HtmlPage(get(context, "/content/ContentShow", "&zid=" + zid + "&actionid=" + actionId + "&sourceid=" + URLEncoder.encode(sourceId) + "&actionparam=" + URLEncoder.encode(actionParam) + "&page=" + page + "&nooptimize=" + noOptimize + "&navid=" + URLEncoder.encode(navId) + "&refresh=" + refresh + "&width=" + width));
	}

	/**
	 * What a link of a page asks for: "action:N" the page's action N, "actiongroup:N" the action with
	 * ActionID N (which "actionitems:N" opens), a content page of the server, or a plain web page.
	 */
	public static UrlResult parseUrl(Context context, String url) {
		UrlResult result = new UrlResult();
		// url must not be null, because startsWith is called on it first.
		if (url.startsWith("action:")) {
			result.type = ActionType.ACTION;
			// Example: "action:4" gives ACTION with param "4". substring(7) skips the seven
			// characters of "action:".
			result.param = url.substring(7);
		} else if (url.startsWith("actiongroup:")) {
			result.type = ActionType.ACTIONGROUP;
			// substring(12) skips "actiongroup:", which is twelve characters long.
			result.param = url.substring(12);
		} else if (url.startsWith("actionitems:")) {
			ActionItem item = new ActionItem();
			// "actionitems:" is also twelve characters long. A non-numeric id makes parseInt
			// throw, and parseUrl doesn't catch it. The action opens at once, and the result
			// returned gets no type or flags on this branch.
			item.actionId = Integer.parseInt(url.substring(12));
			ActionDispatcher.dispatch(context, item, null);
		} else if (url.startsWith(ApiUrls.getBaseUrl(context, "/content/ContentShow."))) {
			Uri uri = Uri.parse(url);
			result.loadInView = true;
			// Only links that begin with the server's ContentShow URL load in the view. result.url
			// takes the sourceid parameter and navId takes navid, each "" when absent.
			result.url = uri.getQueryParameter("sourceid") == null ? "" : uri.getQueryParameter("sourceid");
			result.navId = uri.getQueryParameter("navid") == null ? "" : uri.getQueryParameter("navid");
		} else {
			// Anything else counts as an outside page for the web view.
			result.isOrgUrl = true;
			result.loadInWebView = true;
		}
		return result;
	}

	/** The settings of a splash of the server: "ad" for the web app's ad, "icon" for the HTML app's icon. */
	public static SplashConfig getSplash(Context context, String kind) throws Exception {
		// kind is appended unencoded.
		return new SplashConfig(get(context, "/content/Splash", "&kind=" + kind));
	}

	/** The reply with the image the source names ("ImageInfo"), as the image viewer shows it. */
	public static ResponseNode getImageInfo(Context context, String sourceId) throws Exception {
		// sourceId is encoded before it is sent.
		return get(context, "/content/ImageShow", "&sourceid=" + URLEncoder.encode(sourceId));
	}

	/** A module page of the server: the page of the module type for the parameter. */
	public static ModulePage loadModulePage(Context context, int moduleType, String param) throws Exception {
		// moduleType is sent as a number, and param is encoded.
		return new ModulePage(get(context, "/module/ModulePage", "&moduletype=" + moduleType + "&param=" + URLEncoder.encode(param)));
	}

	/**
	 * A detail page of the server (a post, a person or a commodity, by the action's layout): its
	 * title and HTML, the person's details and the commodity's sections.
	 */
	public static HtmlPage getDetailPage(Context context, int zid, int actionId, String sourceId, String actionParam, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean noCache) throws Exception {
		// The action's layout is sent along with the request, so the server returns that layout's
		// kind of detail page.
		ResponseNode reply = get(context, "/content/DetailShow", "&zid=" + zid + "&actionid=" + actionId + "&sourceid=" + URLEncoder.encode(sourceId) + "&actionparam=" + URLEncoder.encode(actionParam) + "&layout=" + item.layout + "&page=" + page + "&width=" + width);
		HtmlPage detail = new HtmlPage(reply);
		JSONObject json = reply.getChild("HtmlPage");
		// person and sections are read from the reply's "HtmlPage" object. A reply without that
		// object gives a page with no person and no added sections.
		if (json != null && json.optJSONObject("person") != null)
			detail.person = new PersonDetailInfo(json.optJSONObject("person"));
		JSONArray sections = json == null ? null : json.optJSONArray("sections");
		for (int i = 0; sections != null && i < sections.length(); i++)
			detail.sections.add(new ModuleConfig(sections.optJSONObject(i)));
		return detail;
	}

	/** A page of the rows of a detail page's tab. */
	public static TabResult fetchTabData(Context context, String itemId, int page, boolean refresh) throws Exception {
		// "&refresh=1" is added only when refresh is true; otherwise no refresh parameter is sent.
		return new TabResult(get(context, "/content/DetailTab", "&itemid=" + URLEncoder.encode(itemId) + "&page=" + page + (refresh ? "&refresh=1" : "")));
	}

	/** Posts a comment on the target ("ItemID=5" or a shop's), as a reply to replyTo (0: none) addressed to replyUserId. */
	public static ApiResult postComment(Context context, String target, String text, long replyTo, long replyUserId) throws Exception {
		// target goes in unencoded after '&' and may carry more parameters, as postEvaluation's
		// "&PicIds=" does. Only the text is encoded.
		return new ApiResult(get(context, "/weshop/item/WsCommentAdd", "&" + target + "&content=" + URLEncoder.encode(text, "UTF-8") + "&replyTo=" + replyTo + "&replyUid=" + replyUserId));
	}

	/** A page of an item's comments; actionParam is "ItemID=5". */
	public static CommentPage loadCommentPage(Context context, String actionParam, int page, int size) throws Exception {
		// Example: "ItemID=5", page 1 and size 20 give "&ItemID=5&Page=1&PageSize=20".
		return new CommentPage(get(context, "/weshop/item/WsCommentList", "&" + actionParam + "&Page=" + page + "&PageSize=" + size));
	}

	/** A page of a shop's comments; actionParam is "ShopID=7". */
	public static CommentPage loadShopCommentPage(Context context, String actionParam, int page, int size) throws Exception {
		return new CommentPage(get(context, "/weshop/shop/WsShopCommentList", "&" + actionParam + "&Page=" + page + "&PageSize=" + size));
	}

	/** Posts an evaluation: the text with the uploaded pictures' ids ("12,34,") on what param names ("ItemID=5"). */
	public static ApiResult postEvaluation(Context context, long itemId, String text, long replyTo, long replyUserId, long shopId, String picIds, String param) throws Exception {
		// param, not itemId or shopId, names the target. Example: param "ItemID=5" with picIds
		// "12,34," gives the target "ItemID=5&PicIds=12%2C34%2C".
		return postComment(context, param + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8"), text, replyTo, replyUserId);
	}

	/** A page of the friends' feed of the query ("FilterType=3"). */
	public static PageResponse fetchPage(String queryId, int page, int size) throws Exception {
		// Uses the application instance as its context rather than one from the caller.
		return new PageResponse(get(MyApplication.instance, "/weshop/sns/WsFriendDynamic", "&" + queryId + "&Page=" + page + "&PageSize=" + size));
	}

	public static ResponseStatus deleteComment(Context context, long commentId) throws Exception {
		// Only the status is kept; the rest of the reply is dropped.
		return get(context, "/weshop/item/WsCommentDelete", "&commentId=" + commentId).getStatus();
	}

	/** The cart, or with cart ids ("3,5") only those lines as the order to submit. */
	public static ShopCartResult getShopCart(Context context, String cartIds) throws Exception {
		// An empty cartIds still sends "&CartID=" with no value. The overload below uses that form
		// for the whole cart.
		return new ShopCartResult(get(context, "/weshop/order/WsShopCartList", "&CartID=" + cartIds));
	}

	public static ShopCartResult getShopCart(Context context) throws Exception {
		return getShopCart(context, "");
	}

	public static ResponseStatus deleteCartLine(Context context, long cartId) throws Exception {
		// Only the status is kept; the rest of the reply is dropped.
		return get(context, "/weshop/order/WsShopCartDel", "&cartid=" + cartId).getStatus();
	}

	/** A page (from 1) of the user's orders. */
	public static OrderListResult fetchOrderList(Context context, int pageSize, int page) throws Exception {
		// Example: pageSize 10 and page 1 give "&PageSize=10&Page=1".
		return new OrderListResult(get(context, "/weshop/order/WsOrderList", "&PageSize=" + pageSize + "&Page=" + page));
	}

	/** The shipment of the order its action names ("&OID=1001"). */
	public static LogisticResult getLogisticInfo(Context context, String actionParam) throws Exception {
		// actionParam is the whole query, so it must begin with '&', as "&OID=1001" does.
		return new LogisticResult(get(context, "/weshop/order/WsOrderLogistic", actionParam));
	}

	/** The freight of the item bought now for the count and the receiver. */
	public static OrderPriceResult getOrderPrice(Context context, long productId, int count, long receiverId, int specId) throws Exception {
		return new OrderPriceResult(get(context, "/weshop/order/WsOrderPrice", "&ItemID=" + productId + "&Num=" + count + "&ReceiverId=" + receiverId + "&SpecID=" + specId));
	}

	/** Orders the item bought now. */
	public static SubmitResult submitOrder(Context context, OrderProduct product, int count, long receiverId, String orderIdentity) throws Exception {
		// orderIdentity is appended unencoded, along with the numeric ids.
		return new SubmitResult(get(context, "/weshop/order/WsOrderSubmit", "&ItemID=" + product.productId + "&SpecID=" + product.specId + "&Num=" + count + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity));
	}

	/** The user and sign-in state of the personal center at the URL. */
	public static SignState getPersonalCenter(Context context, String url) throws Exception {
		return new SignState(getUrl(context, url));
	}

	/** A page (from 1) of the entries at the URL. */
	public static PageListResult getPageList(Context context, String url, int pageIndex, int pageSize) throws Exception {
		// Example: url "/x.aspx?a=1" with index 2 and size 10 is sent as
		// "/x.aspx?a=1&PageIndex=2&PageSize=10", so url must already hold its '?'.
		return new PageListResult(getUrl(context, url + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize));
	}

	/** Signs in for the day at the URL; info says what it brought. */
	public static UserInfoResult signIn(Context context, String url) throws Exception {
		return new UserInfoResult(getUrl(context, url));
	}

	/** Shows a message in an alert with the title and icon. */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		// The OK button has no listener, so it only closes the alert.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.dialog_ok_button, null).show();
	}

	/** Shows a progress dialog with the message. */
	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable) {
		// The dialog is indeterminate, and it is returned so the caller can dismiss it later.
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/** The user's saved receivers. */
	public static AddressListResult getAddressList(Context context) throws Exception {
		return new AddressListResult(get(context, "/weshop/user/WsReceiverList", ""));
	}

	/** Saves the changes of a receiver, its default mark among them. */
	public static ResponseStatus saveReceiver(Context context, ReceiverInfo receiver) throws Exception {
		// id, province, city, district and isDefault are appended unencoded. The typed text fields
		// are encoded, and a null one makes encode throw.
		return get(context, "/weshop/user/WsReceiverEdit", "&ID=" + receiver.id + "&Province=" + receiver.province
				+ "&City=" + receiver.city + "&District=" + receiver.district + "&postCode=" + URLEncoder.encode(receiver.postCode)
				+ "&address=" + URLEncoder.encode(receiver.address) + "&receiverName=" + URLEncoder.encode(receiver.name)
				+ "&mobileNumber=" + URLEncoder.encode(receiver.mobile) + "&areaCode=" + URLEncoder.encode(receiver.areaCode)
				+ "&phoneNumber=" + URLEncoder.encode(receiver.phone) + "&phoneExt=" + URLEncoder.encode(receiver.phoneExt)
				+ "&IsDefault=" + receiver.isDefault).getStatus();
	}

	/** The places under the place with the id (1: the provinces). */
	public static CityListInfo getCityList(Context context, int parentId) throws Exception {
		// parentId is sent as a plain number.
		return new CityListInfo(get(context, "/weshop/user/WsCityList", "&ParentID=" + parentId));
	}

}
