/*
 * Shows a failed add-to-cart request's exception as a short toast on the page's activity. When the
 * exception has no message, its toString form is shown instead.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2669515.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable{
	private AddToCartTask task;
	private Exception error;
	
	AddToCartErrorRunnable(AddToCartTask task,Exception e){
		this.task = task;
		error = e;
	}
	
	public final void run(){
		Toast.makeText(
				WeShopDetailPageView.getActivity(task.listener.view),
				error.getMessage() != null ? error.getMessage() : error.toString(), Toast.LENGTH_SHORT).show();
	}
}
