/*
 * Background fetch for a reloaded list. Only a successful response is posted to the view's handler
 * as a ResultApplier. A failed status is dropped, and exceptions are only printed.
 */
package unnamed;

import cn.zhui.client2669515.view.CListView;

final class ResultLoader
implements Runnable
{
  ResultLoader(ActivityResultListener l)
  {
	  this.owner=l;
  }
  ActivityResultListener owner;

  public final void run()
  {
    try
    {
      ListData localListData = ApiRequest.reloadList(CListView.getActivity(owner.listView));
      if (localListData.status.success){
        owner.listView.handler.post(new ResultApplier(this,localListData));
      }    
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
