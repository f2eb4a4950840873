package stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The requests of the address screens: each user's receivers (list, add, edit with the default
 * mark) and the province, city and district tree of data/address_cities.json (the root is id 1).
 */
final class AddressRoutes {
	private AddressRoutes() {
	}

	static void register(StubServer server) {
		Map<Integer, JSONObject> places = new HashMap<>();
		try {
			index(StubServer.data("address_cities"), places);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Map<String, List<JSONObject>> receivers = new ConcurrentHashMap<>();

		server.route("/weshop/user/WsCityList", r -> {
			JSONObject place = places.get(r.intParam("ParentID", 0));
			if (place == null)
				return StubServer.status(false, "No such area.");
			JSONArray cities = new JSONArray();
			JSONArray children = place.optJSONArray("children");
			for (int i = 0; children != null && i < children.length(); i++)
				cities.put(new JSONObject().put("id", children.getJSONObject(i).getInt("id")).put("name", children.getJSONObject(i).getString("name")));
			return StubServer.status(true, "").put("Cities", cities);
		});
		server.route("/weshop/user/WsReceiverList", r -> {
			if (r.user() == null)
				return StubServer.status(false, "Please sign in first.");
			return StubServer.status(true, "").put("Receivers", new JSONArray(list(receivers, r.user())));
		});
		server.route("/weshop/user/WsReceiverAdd", r -> {
			if (r.user() == null)
				return StubServer.status(false, "Please sign in first.");
			JSONObject receiver = new JSONObject().put("id", server.ids.incrementAndGet());
			String refusal = fill(receiver, r, places);
			if (refusal != null)
				return StubServer.status(false, refusal);
			List<JSONObject> own = list(receivers, r.user());
			synchronized (own) {
				own.add(receiver);
				mark(own, receiver);
			}
			return StubServer.status(true, "").put("ID", receiver.getInt("id"));
		});
		server.route("/weshop/user/WsReceiverEdit", r -> {
			if (r.user() == null)
				return StubServer.status(false, "Please sign in first.");
			List<JSONObject> own = list(receivers, r.user());
			synchronized (own) {
				for (JSONObject receiver : own) {
					if (receiver.getInt("id") != r.intParam("ID", 0))
						continue;
					JSONObject changed = new JSONObject(receiver.toString());
					String refusal = fill(changed, r, places);
					if (refusal != null)
						return StubServer.status(false, refusal);
					own.set(own.indexOf(receiver), changed);
					mark(own, changed);
					return StubServer.status(true, "");
				}
			}
			return StubServer.status(false, "No such receiver.");
		});
	}

	private static void index(JSONObject place, Map<Integer, JSONObject> places) throws JSONException {
		places.put(place.getInt("id"), place);
		JSONArray children = place.optJSONArray("children");
		for (int i = 0; children != null && i < children.length(); i++)
			index(children.getJSONObject(i), places);
	}

	private static List<JSONObject> list(Map<String, List<JSONObject>> receivers, String user) {
		return receivers.computeIfAbsent(user, u -> new ArrayList<>());
	}

	/** Sets the receiver's fields from the request (the mobile, the contact number the form saves, also as phone); the refusal's message, or null. */
	private static String fill(JSONObject receiver, StubServer.Request r, Map<Integer, JSONObject> places) throws JSONException {
		JSONObject province = child(places.get(1), r.intParam("Province", 0));
		JSONObject city = child(province, r.intParam("City", 0));
		JSONObject district = child(city, r.intParam("District", 0));
		if (district == null)
			return "Please choose a province, city and district.";
		if (r.param("receiverName").trim().isEmpty() || r.param("address").trim().isEmpty())
			return "Please enter the receiver's name and address.";
		if (!r.param("mobileNumber").matches("\\d{6,15}"))
			return "The mobile number must be 6 to 15 digits.";
		receiver.put("province", province.getInt("id")).put("city", city.getInt("id")).put("district", district.getInt("id"))
				.put("name", r.param("receiverName")).put("mobile", r.param("mobileNumber")).put("postCode", r.param("postCode"))
				.put("address", r.param("address")).put("areaCode", r.param("areaCode")).put("phone", r.param("mobileNumber"))
				.put("phoneExt", r.param("phoneExt")).put("isDefault", Boolean.parseBoolean(r.param("IsDefault")))
				.put("fullAddress", province.getString("name") + " " + city.getString("name") + " " + district.getString("name") + " " + r.param("address"));
		return null;
	}

	private static JSONObject child(JSONObject place, int id) throws JSONException {
		JSONArray children = place == null ? null : place.optJSONArray("children");
		for (int i = 0; children != null && i < children.length(); i++)
			if (children.getJSONObject(i).getInt("id") == id)
				return children.getJSONObject(i);
		return null;
	}

	/** One default receiver at most: a new default clears the others; the only receiver is the default. */
	private static void mark(List<JSONObject> own, JSONObject receiver) throws JSONException {
		for (JSONObject other : own)
			if (other != receiver && receiver.getBoolean("isDefault"))
				other.put("isDefault", false);
		if (own.size() == 1)
			receiver.put("isDefault", true);
	}
}
