package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

/** The reply to an upload: its status and the pictures stored (a). */
public class UploadResult {
	public ResponseStatus status;
	public ArrayList a = new ArrayList();

	public UploadResult(ResponseNode reply) {
		status = reply.getStatus();
		JSONArray pics = reply.optJSONArray("Pics");
		for (int i = 0; pics != null && i < pics.length(); i++)
			a.add(new UploadedPic(pics.optJSONObject(i)));
	}
}
