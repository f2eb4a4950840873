/*
 * Runs on the gallery's handler after a fetch returned an unsuccessful status. It asks the gallery
 * to show its status dialog for that status on the gallery's activity. The fetch task read the
 * status and message before posting this task.
 */
package unnamed;

import cn.zhui.client2669515.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryPostResultTask
	implements Runnable
{

	GalleryPostResultTask(GalleryFetchTask galleryfetchtask, ResponseStatus responsestatus, String s)
	{
		super();
		fetchTask = galleryfetchtask;
		result = responsestatus;
		message = s;
	}

	public final void run()
	{
		GalleryFetchTask galleryfetchtask = fetchTask;
		ResponseStatus responsestatus = result;
		CListGalleryView galleryView = fetchTask.gallery;
		galleryfetchtask.gallery.showStatusDialog(CListGalleryView.getActivity(galleryView), responsestatus);
		ArrayList arraylist = new ArrayList();
		HashMap hashmap = new HashMap();
		hashmap.put("text", message);
		arraylist.add(hashmap);
	}

	private GalleryFetchTask fetchTask;
	private ResponseStatus result;
	private String message;
}
