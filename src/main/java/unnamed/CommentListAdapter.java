package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.component.LayoutImageView;
import cn.zhui.client2669515.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Adapter for the comment list. Rows read fields of Comment objects from items, and the listeners
 * set here reach back through listView and activity.
 */
public final class CommentListAdapter extends ListBaseAdapter
{

    /**
     * items holds the caller's list by reference, and the base class is given the same list.
     */
    public CommentListAdapter(WeShopCommentListView l, BaseActivity activity, AdapterCallback adapterCallback, ArrayList data)
    {
        super(activity, adapterCallback, data);
        listView = l;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = data;
        // avatarSize is 40dp in pixels, e.g. 80 px at density 2.0. It is used both for the
        // requested image size and the load size.
        avatarSize = DisplayUtil.dipToPx(activity, 40F);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getItemView(int position, View view, ViewGroup viewgroup)
    {
        Comment comment = (Comment)items.get(position);
        // A row is bound only for a non-null comment with a non-null avatarUrl. The equals calls
        // below also assume userName, time and content are non-null.
        if(comment == null)
            return view;
        if(comment.avatarUrl == null)
            return view;
        CommentViewHolder holder;
        // A recycled view is reused only if it carries a holder tag.
        if(view != null && view.getTag() != null)
        {
            holder = (CommentViewHolder)view.getTag();
        } else
        {
            view = inflater.inflate(0x7f030080, null);
            holder = new CommentViewHolder(listView);
            holder.avatar = (ImageView)view.findViewById(0x7f090062);
            holder.name = (TextView)view.findViewById(0x7f090022);
            holder.levelIcon = (ImageView)view.findViewById(0x7f090228);
            holder.time = (TextView)view.findViewById(0x7f090063);
            holder.content = (TextView)view.findViewById(0x7f090021);
            holder.deleteIcon = (ImageView)view.findViewById(0x7f0900c7);
            holder.replyButton = (TextView)view.findViewById(0x7f090229);
            holder.imagesView = (LayoutImageView)view.findViewById(0x7f090026);
            holder.countText = (TextView)view.findViewById(0x7f09022b);
            holder.actionBar = (LinearLayout)view.findViewById(0x7f09022a);
            view.setTag(holder);
        }
        // Action type 222 shows the approval bar instead of the reply icon
        if(WeShopCommentListView.getActionItem(listView).actionId == 222)
        {
            holder.actionBar.setVisibility(0);
            holder.deleteIcon.setVisibility(8);
            // The label is a string resource, a space, then approvalCount, e.g. "<label> 5".
            // ApprovalSuccessRunnable rebuilds the same text after incrementing.
            holder.countText.setText((new StringBuilder()).append(activity.getResources().getString(0x7f0701d1)).append(" ").append(comment.approvalCount).toString());
        } else
        {
            holder.deleteIcon.setVisibility(0);
            holder.actionBar.setVisibility(8);
        }
        // Every field below sets visibility in both branches, because a recycled row keeps
        // whatever state the previous item left.
        if(comment.images != null && comment.images.size() > 0)
        {
            holder.imagesView.setVisibility(0);
            holder.imagesView.setImageResource(activity, comment.images);
        } else
        {
            holder.imagesView.setVisibility(8);
        }
        if(!comment.avatarUrl.equals(""))
        {
            holder.avatar.setVisibility(0);
            activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, comment.avatarUrl, avatarSize, avatarSize), holder.avatar, activity.defaultImage, avatarSize, avatarSize, null, 0);
        } else
        {
            holder.avatar.setVisibility(8);
        }
        if(!comment.userName.equals(""))
        {
            holder.name.setVisibility(0);
            holder.name.setText(comment.userName);
        } else
        {
            holder.name.setVisibility(8);
        }
        // Level 1 gets one icon, and any other non-zero level gets the other.
        if(comment.level != 0)
        {
            holder.levelIcon.setVisibility(0);
            if(comment.level == 1)
                holder.levelIcon.setImageResource(0x7f0200dd);
            else
                holder.levelIcon.setImageResource(0x7f0200a6);
        } else
        {
            holder.levelIcon.setVisibility(8);
        }
        if(!comment.time.equals(""))
        {
            holder.time.setVisibility(0);
            holder.time.setText(comment.time);
        } else
        {
            holder.time.setVisibility(8);
        }
        if(!comment.content.equals(""))
        {
            holder.content.setVisibility(0);
            holder.content.setText(comment.content);
        } else
        {
            holder.content.setVisibility(8);
        }
        // Listeners are recreated on every bind, so they capture this row's comment and position
        // rather than those the recycled view last held.
        if(comment.deletable)
        {
            holder.replyButton.setVisibility(0);
            holder.replyButton.setOnClickListener(new LikeClickListener(this, comment, position));
        } else
        {
            holder.replyButton.setVisibility(8);
        }
        holder.deleteIcon.setOnClickListener(new ReplyClickListener(this, comment, position));
        // The holder is passed so the approval result can update this row's countText directly.
        holder.actionBar.setOnClickListener(new ApprovalClickListener(this, comment, holder));
        holder.avatar.setOnClickListener(new UserClickListener(this, comment));
        return view;
    }

    final WeShopCommentListView listView;
    BaseActivity activity;
    ArrayList items;
    private LayoutInflater inflater;
    private int avatarSize;
}
