/*
 * Shows the server's status message from an unsuccessful add-to-cart response as a short toast.
 * AddToCartTask posts it to the page's handler, so it runs on that handler's thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopDetailPageView;

final class AddToCartMessageRunnable implements Runnable{
	private AddToCartTask task;
	private ShopCartResponse result;
	
	AddToCartMessageRunnable(AddToCartTask task,ShopCartResponse result){
		this.task = task;
		this.result = result;
	}
	
	public final void run(){
		Toast.makeText(
				WeShopDetailPageView.getActivity(task.listener.view),
				result.status.message,
				Toast.LENGTH_SHORT).show();		
	}
}
