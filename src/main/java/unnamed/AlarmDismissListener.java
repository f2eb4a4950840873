/*
 * Dialog button handler for the alarm alert that closes the alert activity, whichever button it is
 * attached to, without opening anything else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2669515.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {

    private AlarmAlert alert;

    public AlarmDismissListener(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        alert.finish();
    }
}
