/*
 * Background request for the shopping cart size that stores the count application-wide and
 * refreshes either a badge view or a list adapter. doInBackground fetches and parses the simple
 * cart list; onPostExecute runs on the UI thread and either updates the display or reports an
 * error through the dispatcher, so context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2669515.MyApplication;
import unnamed.R;

public final class CartCountTask extends AsyncTask<Object, Void, CartCountResult> {

    private Context context;
    private TextView countView;
    private CartCountResult result;
    private MainListAdapter cartAdapter;

    public CartCountTask(Context context, TextView countView, MainListAdapter cartAdapter) {
        this.context = context;
        this.countView = countView;
        this.cartAdapter = cartAdapter;
    }

    @Override
    protected CartCountResult doInBackground(Object... params) {
        return fetchCartCount();
    }

    @Override
    protected void onPostExecute(CartCountResult result) {
        if (result != null) {
            if (result.status.success) {
                // The count is read from the field, which fetchCartCount filled with the same
                // object that arrives here as result.
                MyApplication.cartCount = this.result.count;
                // The badge is only touched when no adapter was given: a count of 3 shows it with
                // the text 3, a count of 0 hides it.
                if (countView != null && cartAdapter == null) {
                    if (this.result.count > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setText("" + this.result.count);
                    } else {
                        countView.setVisibility(View.GONE);
                    }
                }
                // With an adapter, the list is told to redraw instead of the badge being changed.
                if (cartAdapter != null) {
                    cartAdapter.notifyDataSetChanged();
                }
            } else {
                ActionDispatcher.showError((Activity) context, result.status.message, result.status);
            }
        } else {
            // A null result means the request or parsing threw, since fetchCartCount catches
            // exceptions and returns the field unset.
            ActionDispatcher.showError((Activity) context, context.getString(R.string.network_error), null);
        }
        super.onPostExecute(result);
    }

    private CartCountResult fetchCartCount() {
        try {
            // The URL is the base address, the cart list page with the configured extension, then
            // the common query parameters after '?'.
            String url = ApiUrls.getBaseUrl(context, "")
                    + "/weshop/order/WsShopCartListSimple."
                    + ApiUrls.pageExtension
                    + "?"
                    + ApiUrls.getCommonParams(context);
            ResponseNode res = HttpClient.request(context, url, 0, true, false);
            result = new CartCountResult(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
