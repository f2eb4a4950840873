/*
 * Parses a level of the place tree from a reply. Each entry of "Cities" becomes a CityItem, and
 * hasCities records whether any were found.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/** The places under one place of the tree ("Cities") with the reply's status. */
public class CityListInfo implements Serializable {
	public ResponseStatus status;
	public ArrayList cities = new ArrayList();
	public boolean hasCities;

	public CityListInfo(ResponseNode reply) {
		status = reply.getStatus();
		JSONArray array = reply.optJSONArray("Cities");
		for (int i = 0; array != null && i < array.length(); i++)
			cities.add(new CityItem(array.optJSONObject(i)));
		// Derived from the list, so a missing or empty "Cities" array gives false, which
		// ChildCityListLoader treats as the lowest level.
		hasCities = !cities.isEmpty();
	}
}
