/*
 * Holds one place as an id and a name. It can be built from JSON or rebuilt from a Parcel, which
 * is how ChildCityListLoader passes the chain of picks to the next screen.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

import android.os.Parcel;
import android.os.Parcelable;

/** One place of the province, city and district tree: its id and name. */
public class CityItem implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public CityItem(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
	}

	/**
	 * Reads id and then name, the same order in which writeToParcel writes them; changing one
	 * order without the other mixes up the fields.
	 */
	CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	/**
	 * Android uses this creator to rebuild items of a parcelled list such as "preCity".
	 */
	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		@Override
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		@Override
		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
