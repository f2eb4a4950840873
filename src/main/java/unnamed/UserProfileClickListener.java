/*
 * Opens a commenter's profile when their avatar is tapped, by dispatching action 200009 with
 * "&hpUid=" followed by the user id. For example, user 42 gives "&hpUid=42". A user id of zero or
 * less does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener{
	private CommentListAdapter2 adapter;
	private Comment item;
	
	UserProfileClickListener(CommentListAdapter2 adapter,Comment item){
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		 if (item.userId > 0L) {
             ActionItem actionItem = new ActionItem();
             actionItem.actionId = 200009;
             actionItem.actionParam = "&hpUid=" + item.userId;
             ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(adapter.view), actionItem, null);
         }
	}

}
