package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2669515.MyApplication;
import cn.zhui.client2669515.ShareActivity;

public final class ShareItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ShareActivity activity;

  public ShareItemClickListener(ShareActivity paramShareActivity)
  {
    this.activity = paramShareActivity;
  }

  /**
   * Shows a loading dialog, then shares on a new thread; ShareTask dismisses the dialog on success,
   * on a failed status or on an exception.
   */
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // share types 1 and 2 need the WeChat app to be installed
    if ((ShareActivity.getShareItems(this.activity).get(paramInt).type != 1 && ShareActivity.getShareItems(this.activity).get(paramInt).type != 2) || MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled())
    {
      ShareActivity.setLoadingDialog(this.activity, LoadingDialog.create(this.activity));
      ShareActivity.getLoadingDialog(this.activity).show();

      new Thread(new ShareTask(this, paramInt)).start();
    }
    else {
      // Otherwise a message is shown and no request is made.
      ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.share_wechat_not_installed_message));
    }
  }
}
