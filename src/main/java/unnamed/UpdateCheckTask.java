/*
 * Asks the server for update information and posts the outcome to the option-list activity's
 * handler. On success it posts an update message with the download URL; otherwise it posts the
 * parsed result, or the exception if anything fails. Nothing here touches views directly.
 */
package unnamed;

import cn.zhui.client2669515.OptionListActivity;

final class UpdateCheckTask implements Runnable {

	final CheckUpdateClickListener owner;
	
	UpdateCheckTask(CheckUpdateClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
        try
        {
        	OptionListActivity activity = owner.adapter.activity;
        	// With base B, extension E and common parameters P, the URL is B/utility/Update.E?P.
        	String url = (new StringBuilder()).append(ApiUrls.getBaseUrl(activity, "")).append("/utility/Update.").append(ApiUrls.pageExtension).append("?").append(ApiUrls.getCommonParams(activity)).toString();
        	UpdateInfo result = new UpdateInfo(HttpClient.request(activity, url, 0, true, true));
        	if(result.status.success)
            {
                // The message has three lines, each a label, a full-width colon and a value: the
                // current version, the latest version and what is new.
                String message = (new StringBuilder()).append(owner.adapter.activity.getString(R.string.update_current_version_label)).append("\uFF1A").append(owner.adapter.activity.getString(R.string.app_version_name)).append("\n").append(owner.adapter.activity.getString(R.string.update_latest_version_label)).append("\uFF1A").append(result.version).append("\n").append(owner.adapter.activity.getString(R.string.update_whats_new_label)).append("\uFF1A").append(result.description).toString();
                String downloadUrl = result.downloadUrl;
                owner.adapter.activity.handler.post(new UpdateAvailableRunnable(this, message, downloadUrl));
            } else
            {
                owner.adapter.activity.handler.post(new UpdateResultRunnable(this, result));
            }
       
        }
        catch(Exception exception){
        	owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, exception));
        }
	}

}
