/*
 * Loads the receiver address list in the background while a loading dialog shows, then acts on the
 * result on the UI thread. The constructor creates and shows the dialog, so building the task
 * displays it, and onPostExecute dismisses it on every outcome. With a successful list, mode 0
 * starts a BaseActivity carrying the list and the action details, mode 1 starts it for a result,
 * and a negative mode adds an address view to the container. A failed status or a missing result
 * shows a message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.LayoutRelative;
import cn.zhui.client2669515.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	/**
	 * A negative value shows the list inline in container; 0 and 1 start an activity.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Written by the background load and read again in onPostExecute.
	 */
	private AddressListResult addressList;
	private LoadingDialog progressDialog;
	private Intent intent;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadAddressList();
	}
	
	@Override
	protected final void onPostExecute(Object o) {
		// Null when the request threw or returned nothing.
		AddressListResult result = (AddressListResult) o;
		
		if(result != null) {
        	if(result.status.success) {
        		if(this.mode >= 0) {
        			intent = new Intent(this.context, BaseActivity.class);
        			// addressList is the same object as result here.
        			intent.putExtra("ReceiverInfo", this.addressList);
        			intent.putExtra("ActionItem", this.actionItem);
            		intent.putExtra("ZID", this.actionItem.zid);
            		intent.putExtra("ActionID", this.actionItem.actionId);
            		intent.putExtra("SourceID", this.actionItem.sourceId);
            		intent.putExtra("ActionParam", this.actionItem.actionParam);
            		intent.putExtra("InnerItem", this.innerItem);
            		
            		// Without keepHistory the started activity is not kept in the back stack
            		// once the user leaves it.
            		if(!this.actionItem.keepHistory)
            			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            		
            		if(this.mode == 0) {
            			this.context.startActivity(intent);
            		} else if(this.mode == 1) {
            			((Activity) this.context).startActivityForResult(intent, 60234);
            		}
        		} else {
        			// a negative mode shows the address view inline
        			WeShopReceiverAddressMgtView addressMgtView = 
        					new WeShopReceiverAddressMgtView(this.context);
        			addressMgtView.setLayoutParams(this.layoutParams);
        			// This mode needs context to be a BaseActivity, because of the cast.
        			addressMgtView.bindAddressList((BaseActivity) this.context, this.addressList);
        			this.container.addView(addressMgtView);
        		}
        	} else {
        		// The context is cast to Activity here and in mode 1, so those paths need an
        		// Activity context.
        		ActionDispatcher.showMessage((Activity) this.context, 
			   			   				   result.status.message, result.status);
        	}
        } else {
        	ActionDispatcher.showMessage((Activity) this.context, 
        			this.context.getString(R.string.prompt_dialog_error_data), null);
        }
        
        // Dismissed after every branch, failures included.
        this.progressDialog.dismiss();
        
        super.onPostExecute(result);
	}
	
	public ReceiverAddressLoadTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative container, 
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown at once, before execute is called.
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}
	
	private AddressListResult loadAddressList() {
		try {
			// Exceptions are only printed, and addressList keeps its previous value, which is null
			// on a first run.
			this.addressList = ApiRequest.getAddressList(this.context);
		} catch(Exception error) {
			error.printStackTrace();
		}
		
		return this.addressList;
	}
}
