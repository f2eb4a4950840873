/*
 * Runs on the page handler after an add-to-cart succeeds with a positive count. It toasts the
 * success string, makes the cart badge visible and sets its text to the returned count, and stores
 * that count in the static MyApplication.cartCount. It then dismisses the loading dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2669515.MyApplication;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable{
	private AddToCartTask task;
	private ShopCartResponse result;
	
	AddToCartSuccessRunnable(AddToCartTask task,ShopCartResponse result){
		this.task = task;
		this.result = result;
	}
	
	public final void run(){		
		Toast.makeText(
				WeShopDetailPageView.getActivity(task.listener.view),
				WeShopDetailPageView.getActivity(task.listener.view).getResources().getString(R.string.shop_cart_add_success),
				Toast.LENGTH_SHORT).show();
		
		WeShopDetailPageView.getCartBadge(task.listener.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getCartBadge(task.listener.view).setText(result.count + "");
		MyApplication.cartCount = result.count;
		WeShopDetailPageView.getLoadingDialog(task.listener.view).dismiss();
	}
}
