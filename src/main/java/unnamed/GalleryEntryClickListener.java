/*
 * Item click handler for the gallery list; it reads the entries through CListGalleryView's static
 * accessors on every check, so it always sees the current list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2669515.view.CListGalleryView;

/**
 * Opens the tapped gallery entry by dispatching its action flagged default, or its first action
 * when none is flagged.
 */
public final class GalleryEntryClickListener implements android.widget.AdapterView.OnItemClickListener
{

	public GalleryEntryClickListener(CListGalleryView galleryView)
	{
		super();
		view = galleryView;
	}

	@Override
	public final void onItemClick(AdapterView parent, View row, int position, long id)
	{
		// The "more" placeholder loads the next page.
		if (CListGalleryView.getEntries(view).size() > position && CListGalleryView.getEntries(view).get(position) instanceof ListFooterEntry)
			CListGalleryView.loadNextPage(view);
		// Positions past the end of the entries list are ignored, so a stale position cannot index
		// out of range.
		if (CListGalleryView.getEntries(view).size() > 0 && CListGalleryView.getEntries(view).size() > position)
		{
			ListEntry listentry = (ListEntry)CListGalleryView.getEntries(view).get(position);
			if (listentry.actions != null && listentry.actions.size() > 0)
			{
				// Prefer the action flagged as default, else the first one
				ActionItem actionitem = (ActionItem)listentry.actions.get(0);
				int i = 0;
				do
				{
					if (i >= listentry.actions.size())
					{
						break;
					}
					if (((ActionItem)listentry.actions.get(i)).isDefault)
					{
						actionitem = (ActionItem)listentry.actions.get(i);
						break;
					}
					i++;
				} while (true);
				// Null only when the list holds a null element, since its size was checked above.
				if (actionitem != null)
				{
					ActionDispatcher.dispatch(CListGalleryView.getActivity(view), actionitem, null);
				}
			}
		}
	}

	private CListGalleryView view;
}
