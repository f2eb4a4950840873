/*
 * Opens AlbumActivity when an item in the page's image list is tapped. The whole detail image list
 * is passed as a String array under "piclist", with "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2669515.AlbumActivity;
import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener{
	
	private WeShopDetailPageView view = null;
	
	public AlbumItemClickListener(WeShopDetailPageView view){
		this.view = view;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View v, int pos, long id) {
		
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// toArray(new String[0]) returns a new array sized to the list, as the extra needs an
		// array rather than the list itself.
		intent.putExtra("piclist", (String[]) WeShopDetailPageView.getPageData(view).detail.imageList.toArray(new String[0]));
		WeShopDetailPageView.getActivity(view).startActivity(intent);
	}

}
