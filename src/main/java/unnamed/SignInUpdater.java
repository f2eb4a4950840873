/*
 * Applies a successful sign-in to the personal center on the UI thread. It changes the same
 * SignState that SignInTask read, so later reads see the signed flag, the new day count and the
 * info.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

final class SignInUpdater implements Runnable {

    private SignInTask task;
    private UserInfoResult result;

    SignInUpdater(SignInTask task, UserInfoResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // Marks the user as signed and switches the button text.
        WeShopPersonalCenterView.getSignState(this.task.view).signed = true;
        // signDays is incremented before its value is appended, so the label counts this sign-in.
        WeShopPersonalCenterView.getSignDaysText(this.task.view).setText(WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(R.string.sign_in_days_label) + " " + ++WeShopPersonalCenterView.getSignState(this.task.view).signDays);
        // The button is given the done text but is not disabled here, so the signed flag is the
        // state later code can check. For example, with signDays 4 the days label ends in 5.
        WeShopPersonalCenterView.getSignButton(this.task.view).setText(WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(R.string.sign_in_done_button));
        // A null info keeps the previous sign info.
        if (this.result.info != null)
            WeShopPersonalCenterView.getSignState(this.task.view).signInfo = this.result.info;

    }
}
