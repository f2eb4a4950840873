package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2669515.view.CListGalleryView;

public final class GalleryItemSelectListener implements android.widget.AdapterView.OnItemSelectedListener
{

	public GalleryItemSelectListener(CListGalleryView galleryview, ListData listdata)
	{
		super();
		gallery = galleryview;
		data = listdata;
	}

	@Override
	public final void onItemSelected(AdapterView adapterview, View view, int position, long id)
	{
		// The root layout accepts touches only while the first item is selected; any other
		// position disables them.
		if (position == 0)
		{
			CListGalleryView.getActivity(gallery).contentLayout.setTouchable(true);
		} else
		{
			CListGalleryView.getActivity(gallery).contentLayout.setTouchable(false);
		}
		// Reaching the last item of the loaded pages, or the "more" placeholder after it, triggers
		// loading the next page. For example, with 10 entries per fetch, page 2 triggers at
		// position 19.
		if ((CListGalleryView.getPage(gallery) * data.entries.size()) - 1 == position || adapterview.getItemAtPosition(position) instanceof ListFooterEntry || adapterview.getItemAtPosition(position) instanceof GalleryFooterItem)
		{
			CListGalleryView.loadNextPage(gallery);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview)
	{
	}

	private CListGalleryView gallery;
	private ListData data;
}
