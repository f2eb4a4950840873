/*
 * pics follows the reply's Pics array in order, with each entry wrapped as an UploadedPic. A
 * missing array leaves the list empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

/** The reply to an upload: its status and the pictures stored. */
public class UploadResult {
	public ResponseStatus status;
	public ArrayList pics = new ArrayList();

	public UploadResult(ResponseNode reply) {
		status = reply.getStatus();
		JSONArray list = reply.optJSONArray("Pics");
		for (int i = 0; list != null && i < list.length(); i++)
			pics.add(new UploadedPic(list.optJSONObject(i)));
	}
}
