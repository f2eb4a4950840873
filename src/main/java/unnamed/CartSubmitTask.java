/*
 * Sends the cart order to the server and moves the user on to the next screen. It appends each
 * seller comment to the cart parameters and builds a WsOrderCartSubmit request from the cart id,
 * the receiver's name, address and id, the order identity and the common parameters. The reply is
 * parsed as a SubmitResult. On success the activity's result is set to 10009 and either the pay
 * screen or a purchase-complete screen opens. A refused order or a thrown exception is reported
 * through the cart view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.WeShopPayActivity;
import cn.zhui.client2669515.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitTask implements Runnable {
    final CartSubmitRunnable task;

    CartSubmitTask(CartSubmitRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            // Append each non-empty seller comment to the cart parameters
            for (int i = 0; i < this.task.listener.cartView.comments.size(); i++) {
                if (!((CartComment) this.task.listener.cartView.comments.get(i)).text.equals("")) {
                    // Each comment becomes "&sellerComment_" plus the seller id, "=" and the
                    // URL-encoded text. For example, seller 7 with the text "a b" adds
                    // "&sellerComment_7=a+b".
                    WeShopOrderCartView.appendCartParam(this.task.listener.cartView, "&sellerComment_" + ((CartComment) this.task.listener.cartView.comments.get(Integer.valueOf(i))).sellerId + "=" + URLEncoder.encode(((CartComment) this.task.listener.cartView.comments.get(Integer.valueOf(i))).text));
                }
            }
            BaseActivity activity = WeShopOrderCartView.getActivity(this.task.listener.cartView);
            String cartId = WeShopOrderCartView.getCartId(this.task.listener.cartView);
            String receiverName = WeShopOrderCartView.getRecipientName(this.task.listener.cartView);
            String receiverAddress = WeShopOrderCartView.getRecipientAddress(this.task.listener.cartView);
            long receiverId = WeShopOrderCartView.getReceiverId(this.task.listener.cartView);
            String orderIdentity = WeShopOrderCartView.getModel(this.task.listener.cartView).orderIdentity;
            // The receiver name and address are URL-encoded, while the cart id and order identity
            // are appended as they are.
            String uri = new StringBuilder().append(ApiUrls.getBaseUrl(activity, "")).append("/weshop/order/WsOrderCartSubmit.").append(ApiUrls.pageExtension).append("?CartID=").append(cartId).append("&ReceiverName=").append(URLEncoder.encode(receiverName)).append("&ReceiverAddress=").append(URLEncoder.encode(receiverAddress)).append("&ReceiverId=").append(receiverId).append("&OrderIdentity=").append(orderIdentity).append(ApiUrls.getCommonParams(activity)).toString();
            SubmitResult result = new SubmitResult(HttpClient.request(activity, uri, 0, true, false));
            // The dialog is closed before the status is checked, so both the success path and the
            // refused path close it.
            WeShopOrderCartView.getProgressDialog(this.task.listener.cartView).dismiss();
            if (result.status.success) {
                Intent intent = new Intent();
                // The result is set before the next screen opens, so the screen that started this
                // activity receives 10009 when it finishes.
                WeShopOrderCartView.getActivity(this.task.listener.cartView).setResult(10009, intent);
                Intent payIntent;
                // When payment is due, WeShopPayActivity receives the order's TIDs; otherwise
                // BaseActivity opens with action 200003 and the buyok flag set.
                if (result.needPay) {
                    payIntent = new Intent(WeShopOrderCartView.getActivity(this.task.listener.cartView), WeShopPayActivity.class);
                    payIntent.putExtra("TIDs", result.tids);
                    WeShopOrderCartView.getActivity(this.task.listener.cartView).startActivityForResult(payIntent, 60234);
                    return;
                }
                payIntent = new Intent(WeShopOrderCartView.getActivity(this.task.listener.cartView), BaseActivity.class);
                ActionItem action = new ActionItem();
                action.actionId = 200003;
                payIntent.putExtra("buyok", true);
                payIntent.putExtra("ActionItem", action);
                WeShopOrderCartView.getActivity(this.task.listener.cartView).startActivityForResult(payIntent, 60234);
                return;
            }
            // A failed status shows the server message through the handler, an exception the
            // network error.
            WeShopOrderCartView.getHandler(this.task.listener.cartView).post(new CartSubmitErrorTask(this, result));
        } catch (Exception ex) {
            // Any exception from building the request, the network call or parsing the result also
            // closes the dialog, then shows the network-error string through the handler.
            WeShopOrderCartView.getProgressDialog(this.task.listener.cartView).dismiss();
            ex.printStackTrace();
            WeShopOrderCartView.getHandler(this.task.listener.cartView).post(() -> WeShopOrderCartView.showMessage(this.task.listener.cartView, WeShopOrderCartView.getActivity(this.task.listener.cartView), WeShopOrderCartView.getActivity(this.task.listener.cartView).getString(R.string.network_error)));
        }
    }
}
