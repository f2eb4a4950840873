/*
 * Holds one delivery address, either read from a server JSON object or built empty. Every field is
 * public, so callers fill or change it directly.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One saved receiver (delivery address) of the user, read from the server under the field names.
 * One name each: the receiver's id is {@code id}, the city's id is {@code city}, and
 * {@code fullAddress} is province, city, district and street joined by spaces.
 */
public class ReceiverInfo implements Serializable {
	public int id;
	public String name = "";
	public String mobile = "";
	public String phone = "";
	public String areaCode = "";
	public String phoneExt = "";
	public String postCode = "";
	public String address = "";
	public String fullAddress = "";
	public int province;
	public int city;
	public int district;
	public boolean isDefault;

	/**
	 * Leaves every string empty, every number 0 and isDefault false.
	 */
	public ReceiverInfo() {
	}

	/**
	 * The field initializers run first, and each optString then replaces its value, so an absent
	 * key still gives an empty string.
	 */
	public ReceiverInfo(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
		mobile = json.optString("mobile");
		phone = json.optString("phone");
		areaCode = json.optString("areaCode");
		phoneExt = json.optString("phoneExt");
		postCode = json.optString("postCode");
		address = json.optString("address");
		fullAddress = json.optString("fullAddress");
		// optInt gives 0 for an absent or non-numeric value.
		province = json.optInt("province");
		city = json.optInt("city");
		district = json.optInt("district");
		// isDefault is false unless the key holds true or the string "true".
		isDefault = json.optBoolean("isDefault");
	}
}
