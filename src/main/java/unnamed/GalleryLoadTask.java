/*
 * Merges the gallery's latest fetched list data into its accumulated entry list or image list,
 * then binds the result to the gallery widget. It first clears both lists when the clear-on-load
 * flag is set; otherwise it strips the trailing placeholder left by the previous page. Entries
 * take precedence: image items are appended only when the fetched data has no entries. Page 1 gets
 * a fresh adapter and a new select listener, while later pages reuse and notify the existing
 * adapter. Finally the activity receives the list data and the loading flag is cleared.
 */
package unnamed;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryLoadTask
	implements Runnable
{

	public GalleryLoadTask(CListGalleryView galleryView)
	{
		super();
		gallery = galleryView;
	}

	@Override
	public final void run()
	{
label0:
		{
			// A clearing load empties both lists and breaks out past the placeholder trimming,
			// since nothing is left to trim.
			if (CListGalleryView.isClearOnLoad(gallery))
			{
				CListGalleryView.getEntries(gallery).clear();
				CListGalleryView.getImageItems(gallery).clear();
				break label0;
			}
			// Drop the trailing placeholder item before appending the new page
			if (CListGalleryView.getEntries(gallery).size() > 0 && (CListGalleryView.getEntries(gallery).get(CListGalleryView.getEntries(gallery).size() - 1) instanceof ListFooterEntry))
			{
				CListGalleryView.getEntries(gallery).remove(CListGalleryView.getEntries(gallery).size() - 1);
				// When the page count is 1, the adapter is pointed at the list again and notified
				// at once, so the removed placeholder drops out of view.
				if (CListGalleryView.getPageCount(gallery) == 1)
				{
					GalleryEntryAdapter entryAdapter = (GalleryEntryAdapter)CListGalleryView.getGallery(gallery).getAdapter();
					entryAdapter.items = CListGalleryView.getEntries(gallery);
					entryAdapter.notifyDataSetChanged();
				}
			}
			// Image items end with a GalleryFooterItem instead, and the same trimming
			// applies.
			if (CListGalleryView.getImageItems(gallery).size() > 0 && (CListGalleryView.getImageItems(gallery).get(CListGalleryView.getImageItems(gallery).size() - 1) instanceof GalleryFooterItem))
			{
				CListGalleryView.getImageItems(gallery).remove(CListGalleryView.getImageItems(gallery).size() - 1);
				if (CListGalleryView.getPageCount(gallery) == 1)
				{
					GalleryAdapter galleryadapter = (GalleryAdapter)CListGalleryView.getGallery(gallery).getAdapter();
					galleryadapter.items = CListGalleryView.getImageItems(gallery);
					galleryadapter.notifyDataSetChanged();
				}
			}
		}
		// With items already listed, the notice goes to setNotice. With both lists empty, as after
		// a clearing load, it goes to showNotice instead.
		if (CListGalleryView.getEntries(gallery).size() > 0 || CListGalleryView.getImageItems(gallery).size() > 0)
		{
			CListGalleryView.setNotice(gallery, CListGalleryView.getListData(gallery).notice);
		} else
		{
			gallery.showNotice(CListGalleryView.getListData(gallery).notice);
		}
		// Only one kind is merged per load: when the fetched data has entries, its images are
		// ignored.
		if (CListGalleryView.getListData(gallery).entries.size() > 0)
		{
			Iterator iterator = CListGalleryView.getListData(gallery).entries.iterator();
			do
			{
				if (!iterator.hasNext())
				{
					break;
				}
				ListEntry listentry = (ListEntry)iterator.next();
				CListGalleryView.getEntries(gallery).add(listentry);
			} while (true);
			// Example: on page 2 of 3 a placeholder row with the list_more_row text is appended;
			// on page 3 of 3 none is, so no footer is left to trigger another load.
			int pageTotal = CListGalleryView.getListData(gallery).pageInfo.total;
			// A page with more to come ends in a "more" placeholder, dropped above before the next.
			if (CListGalleryView.getPage(gallery) < pageTotal)
				CListGalleryView.getEntries(gallery).add(new ListFooterEntry(CListGalleryView.getActivity(gallery).getString(R.string.list_more_row)));
			// Later pages cast and notify the existing adapter. Any exception there, such as a
			// ClassCastException when the other adapter type is installed, is swallowed and the
			// view is left unrefreshed.
			if (CListGalleryView.getPage(gallery) > 1)
			{
				try
				{
					GalleryEntryAdapter entryAdapter = (GalleryEntryAdapter)CListGalleryView.getGallery(gallery).getAdapter();
					entryAdapter.items = CListGalleryView.getEntries(gallery);
					entryAdapter.notifyDataSetChanged();
				}
				catch (Exception exception) { }
			} else
			{
				// Page 1 replaces whatever adapter the gallery had with a new one built from the
				// gallery and its activity.
				CListGalleryView.getGallery(gallery).setAdapter(new GalleryEntryAdapter(gallery, CListGalleryView.getActivity(gallery)));
			}
		} else
		if (CListGalleryView.getListData(gallery).images.size() > 0)
		{
			Iterator iterator1 = CListGalleryView.getListData(gallery).images.iterator();
			do
			{
				if (!iterator1.hasNext())
				{
					break;
				}
				GalleryImageItem galleryimageitem = (GalleryImageItem)iterator1.next();
				CListGalleryView.getImageItems(gallery).add(galleryimageitem);
			} while (true);
			int pageTotal = CListGalleryView.getListData(gallery).pageInfo.total;
			if (CListGalleryView.getPage(gallery) < pageTotal)
				CListGalleryView.getImageItems(gallery).add(new GalleryFooterItem());
			// Same page-1 versus later-page split as for entries, using the image adapter type.
			if (CListGalleryView.getPage(gallery) > 1)
			{
				try
				{
					GalleryAdapter galleryadapter1 = (GalleryAdapter)CListGalleryView.getGallery(gallery).getAdapter();
					galleryadapter1.items = CListGalleryView.getImageItems(gallery);
					galleryadapter1.notifyDataSetChanged();
				}
				catch (Exception exception1) { }
			} else
			{
				CListGalleryView.getGallery(gallery).setAdapter(new GalleryAdapter(gallery, CListGalleryView.getActivity(gallery)));
			}
		}
		// A page-1 listing hands the select listener its own data, by which it finds the last entry.
		if (CListGalleryView.getPage(gallery) == 1)
			CListGalleryView.getGallery(gallery).setOnItemSelectedListener(new GalleryItemSelectListener(gallery, CListGalleryView.getListData(gallery)));
		// Runs after binding, so the activity receives the list data that was just displayed; the
		// loading flag is cleared only after everything else.
		CListGalleryView.getActivity(gallery).applyListData(CListGalleryView.getListData(gallery));
		CListGalleryView.setLoading(gallery, false);
	}

	private CListGalleryView gallery;
}
