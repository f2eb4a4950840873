package unnamed;

import cn.zhui.client2669515.view.CListView;

 public final class ReloadCallback
		    implements GridReloadListener
		{
		  private CListView listView;

		  public ReloadCallback(CListView paramCListView)
		  {
		    this.listView = paramCListView;
		  }

		  @Override
		  public final void onReload()
		  {
			// Rebuilds the grid for the view's own activity when a reload is asked for.
			CListView.reload(this.listView, CListView.getActivity(this.listView));
		  }
}
