/*
 * Runs the personal center's sign-in off the UI thread. It reads the sign URL from the view's
 * SignState, calls the server, and hands a successful reply to SignInUpdater on the view's UI
 * handler.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

public final class SignInTask implements Runnable {

    final WeShopPersonalCenterView view;

    public SignInTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Sends the sign-in request to the sign state's URL. Only a success reaches the UI.
            // Failures post nothing.
            UserInfoResult result = ApiRequest.signIn(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getSignState(this.view).action.url);
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.view).post(new SignInUpdater(this, result));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
