/*
 * Dialog button handler that opens the main screen for the alarm's entry and then closes the
 * alert. It copies six fields of the alarm info into a bundle under fixed keys before starting
 * main.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2669515.AlarmAlert;
import cn.zhui.client2669515.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {

    private AlarmAlert alert;
    private AlarmInfo alarmInfo;

    public AlarmOpenListener(AlarmAlert alert, AlarmInfo alarmInfo) {
        this.alert = alert;
        this.alarmInfo = alarmInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        Intent intent = new Intent(alert, main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The key strings are the contract with the receiving screen; a value stored under any
        // other name is not found there.
        bundle.putInt("SCID", alarmInfo.scid);
        bundle.putInt("SoftID", alarmInfo.softId);
        bundle.putLong("NewLastID", alarmInfo.newLastId);
        bundle.putString("NewContent", alarmInfo.newContent);
        bundle.putInt("ZhuiType", alarmInfo.zhuiType);
        bundle.putInt("ZhuiID", alarmInfo.zhuiId);
        intent.putExtras(bundle);
        alert.startActivity(intent);
        // The alert is finished only after the new screen has been started, so both steps run on
        // every click.
        alert.finish();
    }
}
