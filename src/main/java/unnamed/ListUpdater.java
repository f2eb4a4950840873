/*
 * Merges the most recently fetched ListData into the view's entry or gallery list, binds or
 * refreshes the adapter and clears the loading flag. Last of all it passes the data to the
 * activity. Entries win over images: images are used only when the page has no entries. The entry
 * and gallery lists persist between pages, so each page is appended unless a clear is pending.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.CListView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListUpdater
  implements Runnable
{
  private CListView listView;

  public ListUpdater(CListView paramCListView)
  {
    this.listView = paramCListView;
  }

  public final void run()
  {
    // The footer is hidden before any list work.
    CListView.getFooterView(this.listView).setVisibility(View.GONE);
    // With a clear pending, both lists start empty, so this page replaces earlier content instead
    // of following it.
    if (CListView.isClearPending(this.listView))
    {
    	CListView.getEntries(this.listView).clear();
    	CListView.getGalleryItems(this.listView).clear();
    }
    else
    {
      // A "more" row at the end is dropped before the page is appended; with a single page the
      // adapter is rebound to the current entry list.
      if ((CListView.getEntries(this.listView).size() > 0) 
    		  && (CListView.getEntries(this.listView).get(CListView.getEntries(this.listView).size() - 1) instanceof ListFooterEntry))
    	  {
    	  CListView.getEntries(this.listView).remove(CListView.getEntries(this.listView).size() - 1);
    	  if (CListView.getPageCount(this.listView) == 1)
    	  {
    	  CListView.setEntryAdapter(this.listView, (ListEntryAdapter)CListView.getListView(this.listView).getAdapter());
    	  CListView.getEntryAdapter(this.listView).items = CListView.getEntries(this.listView);
    	  CListView.getEntryAdapter(this.listView).notifyDataSetChanged();
    	  }
    	  }
      // In the gallery case only the adapter is rebound to the gallery list; no item is removed
      // here.
      if ((CListView.getGalleryItems(this.listView).size() > 0) && (CListView.getGalleryItems(this.listView).get(CListView.getGalleryItems(this.listView).size() - 1) instanceof GalleryFooterItem) && (CListView.getPageCount(this.listView) == 1))
      {
        ListEntryAdapter localGridAdapter = (ListEntryAdapter)CListView.getListView(this.listView).getAdapter();
        localGridAdapter.items = CListView.getGalleryItems(this.listView);
        localGridAdapter.notifyDataSetChanged();
      }
    }
    // This runs before the new page is appended, so it sees only what is left from earlier pages.
    // The notice goes either to the empty state or to the header.
    if ((CListView.getEntries(this.listView).size() <= 0) && (CListView.getGalleryItems(this.listView).size() <= 0)){
    	this.listView.showEmpty(CListView.getListData(this.listView).notice);
    }
    else
    {
    	CListView.showHeader(this.listView, CListView.getListData(this.listView).notice);
    }
    // For example, page 2 of 3 ends with a "more" row, since 2 < 3; page 3 of 3 does not.
    if (CListView.getListData(this.listView).entries.size() > 0)
    {
      ArrayList localEntries = CListView.getListData(this.listView).entries;
      Iterator localEntryIterator = localEntries.iterator();
      while (true)
      {
    	  if (localEntryIterator.hasNext())
    		  CListView.getEntries(this.listView).add((ListEntry)localEntryIterator.next());
    	  else{
	        // A page with more to come ends in a "more" row.
	        if (CListView.getPageIndex(this.listView) < CListView.getPageCount(this.listView))
	          CListView.getEntries(this.listView).add(new ListFooterEntry(CListView.getActivity(this.listView).getString(R.string.list_more_row)));
	        // later pages reuse the current adapter
	        if (CListView.getPageIndex(this.listView) > 1)
	          try
	          {
	        	  // A failing cast or update is caught and ignored, which leaves the list as it
	        	  // was.
	        	  CListView.setEntryAdapter(this.listView, (ListEntryAdapter)CListView.getListView(this.listView).getAdapter());
	        	  CListView.getEntryAdapter(this.listView).items = CListView.getEntries(this.listView);
	        	  CListView.getEntryAdapter(this.listView).notifyDataSetChanged();
	          }
	          catch (Exception localException)
	          {
	          }  
	        else{
	        	// On the first page a new adapter wraps the same entry list object, so later
	        	// appends show up after notifyDataSetChanged.
	        	CListView.setEntryAdapter(this.listView, new
	        	          ListEntryAdapter(this.listView, CListView.getActivity(this.listView),  CListView.getStyle(this.listView),  CListView.getEntries(this.listView)));
	        	        CListView.getListView(this.listView).setAdapter( CListView.getEntryAdapter(this.listView));
	        	      }
	        break;
	        }
      }
    }
    else if (CListView.getListData(this.listView).images.size() > 0){
    	// Images are appended to the gallery list the same way entries are, but no "more" row is
    	// added.
    	ArrayList<GalleryImageItem> localArrayList=CListView.getListData(this.listView).images;
    	Iterator localIterator=localArrayList.iterator();
		while (true) {
			if (localIterator.hasNext()) {
				CListView.getGalleryItems(this.listView).add((GalleryImageItem) localIterator.next());
				continue;
			}
			if (CListView.getPageIndex(this.listView) > 1) {
				try {
					ListEntryAdapter localGridAdapter = (ListEntryAdapter) CListView
							.getListView(this.listView).getAdapter();
					localGridAdapter.items = CListView.getGalleryItems(this.listView);
					localGridAdapter.notifyDataSetChanged();
					break;
				} catch (Exception localException) {
					break;
				}
			}
			// Page 1, or a later page that did not return through the break above, gets a fresh
			// adapter over the gallery list.
			CListView.getListView(listView).setAdapter(
					new ListEntryAdapter(listView,
							CListView.getActivity(listView),  CListView.getStyle(listView),
							 CListView.getGalleryItems(listView)));
			break;
		}
    }
    // Loading is cleared only after the adapter has been updated.
    CListView.setLoading(this.listView,false);
    CListView.getActivity(this.listView).applyListData(CListView.getListData(this.listView));
  }
}
