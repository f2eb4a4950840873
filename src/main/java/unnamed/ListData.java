package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/** A page of a list as the server sent it: its status, its entries and its images. */
public class ListData implements Serializable {
	public ResponseStatus status;
	public ArrayList entries = new ArrayList();
	public ArrayList images = new ArrayList();

	public ListData(ResponseNode reply) {
		status = reply.getStatus();
		JSONArray array = reply.optJSONArray("entries");
		for (int i = 0; array != null && i < array.length(); i++)
			entries.add(new ListEntry(array.optJSONObject(i)));
	}
}
