/*
 * Builds the URLs and query parameters of every server request. A request URL is the base URL plus
 * a path, and the parameters from getCommonParams are added after it. The base URL can come from a
 * system property or from the string resource. The session string and the page extension are
 * static fields that every caller shares.
 */
package unnamed;

import java.net.URLEncoder;

import android.content.Context;

import cn.zhui.client2669515.R;

/**
 * Where the server is and what every request carries. The base URL is the string resource
 * server_base_url; the system property "server.base.url" overrides it, so a run can point the app
 * at a server of its own.
 */
public final class ApiUrls {
	/** The extension of the server's pages, put after each path. */
	public static String pageExtension = "aspx";
	/** The session of the signed-in user, sent with every request; empty when signed out. */
	public static String loginString = "";

	private ApiUrls() {
	}

	/** The server's base URL followed by the given path. */
	public static String getBaseUrl(Context context, String path) {
		// No separator is added here, so either the base URL or the path must supply the slash
		// between them.
		return setting(context, "server.base.url", R.string.server_base_url) + path;
	}

	/** The system property, or the string resource when the property is unset or empty. */
	public static String setting(Context context, String property, int res) {
		String value = System.getProperty(property);
		// A property set to the empty string counts as unset, so the resource value is used then
		// too.
		if (value == null || value.equals(""))
			value = context.getString(res);
		return value;
	}

	/** The parameters every request carries, each led by '&'. */
	public static String getCommonParams(Context context) {
		// Only the session is URL-encoded, so characters such as '&' or '=' in it cannot split it
		// into extra parameters; the app id goes in as the resource holds it.
		return "&loginstr=" + URLEncoder.encode(loginString) + "&appid=" + context.getString(R.string.server_app_id);
	}
}
