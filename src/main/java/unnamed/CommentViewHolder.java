/*
 * Holds the views of one comment row so an adapter finds them once per inflate; both constructors
 * ignore their argument and leave every field null until the adapter assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.component.LayoutImageView;
import cn.zhui.client2669515.view.WeShopCommentListView;

public final class CommentViewHolder
{

    CommentViewHolder(WeShopCommentListView l)
    {
    }

    CommentViewHolder(CommentListAdapter2 adapter)
    {
    }

    ImageView avatar;
    TextView name;
    ImageView levelIcon;
    TextView time;
    TextView content;
    TextView subContent;
    ImageView replyIcon;
    TextView deleteText;
    LinearLayout actionBar;
    TextView countText;
    LayoutImageView imagesView;
}
