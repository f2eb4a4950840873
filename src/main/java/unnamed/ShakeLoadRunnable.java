/*
 * Loads data for the shake view in the background. It marks the view as loading, fetches a list
 * for its ActionItem at the view's image size, and on success stores the first entry and posts the
 * update runnable to the UI handler. A failed status or any exception calls onLoadFailed instead.
 */
package unnamed;

import cn.zhui.client2669515.view.CShakeView;

public final class ShakeLoadRunnable
        implements Runnable
{
    private CShakeView shakeView;

    public ShakeLoadRunnable(CShakeView shakeView)
    {
        this.shakeView = shakeView;
    }

    @Override
    public final void run()
    {
        try
        {
            CShakeView.setLoading(this.shakeView, true);
            CShakeView.setResult(this.shakeView, ApiRequest.loadList(CShakeView.getHostActivity(this.shakeView), CShakeView.getActionItem(this.shakeView), "", 0, CShakeView.getImageSize(this.shakeView), false));
            if (CShakeView.getResult(this.shakeView).status.success)
            {
                // A successful status with an empty list throws here, and the catch handles it as
                // a failure.
                CShakeView.setCurrentEntry(this.shakeView, (ListEntry)CShakeView.getResult(this.shakeView).entries.get(0));
                CShakeView.getUiHandler(this.shakeView).post(CShakeView.getUpdateRunnable(this.shakeView));
                return;
            }
            this.shakeView.onLoadFailed();
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.shakeView.onLoadFailed();
        }
    }
}
