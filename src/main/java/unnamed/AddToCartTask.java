/*
 * Sends the add-to-cart request built from the page's current item id, sku id and picked quantity,
 * then posts a runnable to the page handler. A successful status with a positive count posts the
 * success runnable, a failed status posts the message runnable, and any exception posts the error
 * runnable. The loading dialog is dismissed on each of these paths.
 */
package unnamed;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopDetailPageView;

final class AddToCartTask implements Runnable{
	final AddToCartClickListener listener;
	
	AddToCartTask(AddToCartClickListener lis){
		listener = lis;
	}
	
	public final void run(){
		try {
			BaseActivity act = WeShopDetailPageView.getActivity(listener.view);
			long mItemId = WeShopDetailPageView.getItemId(listener.view);
			long mSkuId = WeShopDetailPageView.getSkuId(listener.view);
			int num = WeShopDetailPageView.getQuantityPicker(listener.view).getValue();
			// For example, item 12, sku 34 and quantity 2 give
			// …/weshop/order/WsShopCartAdd.<ext>?ItemID=12&SkuId=34&Num=2, followed by the common
			// params.
			String url = ApiUrls.getBaseUrl(act, "")
					+ "/weshop/order/WsShopCartAdd."
					+ ApiUrls.pageExtension + "?ItemID=" + mItemId
					+ "&SkuId=" + mSkuId + "&Num=" + num
					+ ApiUrls.getCommonParams(act);
			
			ShopCartResponse result = new ShopCartResponse(HttpClient.request(act, url,0, true, false));
			if (result.status.success) {
				// A success with a count of zero or less posts nothing, so the user gets no toast
				// and only the dialog closes.
				if (result.count > 0) {
					WeShopDetailPageView.getHandler(listener.view).post(new AddToCartSuccessRunnable(this,result));
				}
			} else {
				WeShopDetailPageView.getHandler(listener.view).post(new AddToCartMessageRunnable(this,result));
			}
			WeShopDetailPageView.getLoadingDialog(listener.view).dismiss();
		} catch (Exception e) {
			e.printStackTrace();

			WeShopDetailPageView.getLoadingDialog(listener.view).dismiss();
			WeShopDetailPageView.getHandler(listener.view).post(new AddToCartErrorRunnable(this,e));
		}
	}
}
