/*
 * Binds Comment objects to comment list rows through ListBaseAdapter's getItemView hook. Each bind
 * reuses the holder in the view's tag or inflates a new row, then shows or hides each field by
 * whether it has content. It picks the reply icon or the approval bar by the list's action id.
 * Click listeners built on each bind carry the adapter, comment and position for reply, delete,
 * approval and opening the user's page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends ListBaseAdapter
{

    public CommentListAdapter(WeShopCommentListView l, BaseActivity activity, AdapterCallback adapterCallback, ArrayList data)
    {
        // items holds the same list that is passed to the superclass; avatarSize is 40dp in pixels
        // and serves as both the image URL size and the loader size.
        super(activity, adapterCallback, data);
        listView = l;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = data;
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
        // A null comment or a null avatarUrl returns the incoming view as it is, without binding.
        if(comment == null)
            return view;
        if(comment.avatarUrl == null)
            return view;
        CommentViewHolder holder;
        // A view without a tag is treated as new, and a fresh row is inflated.
        if(view != null && view.getTag() != null)
        {
            holder = (CommentViewHolder)view.getTag();
        } else
        {
            view = inflater.inflate(R.layout.comment_list_item, null);
            holder = new CommentViewHolder(listView);
            holder.avatar = view.findViewById(R.id.item_avatar_image);
            holder.name = view.findViewById(R.id.item_name_text);
            holder.levelIcon = view.findViewById(R.id.comment_row_level_icon);
            holder.time = view.findViewById(R.id.comment_row_time_text);
            holder.content = view.findViewById(R.id.comment_row_content_text);
            holder.replyIcon = view.findViewById(R.id.comment_row_reply_icon);
            holder.deleteText = view.findViewById(R.id.comment_row_delete_text);
            holder.imagesView = view.findViewById(R.id.comment_row_images_view);
            holder.countText = view.findViewById(R.id.comment_row_approval_count_text);
            holder.actionBar = view.findViewById(R.id.comment_row_approval_bar);
            view.setTag(holder);
        }
        // Action type 222 shows the approval bar instead of the reply icon
        if(WeShopCommentListView.getActionItem(listView).actionId == 222)
        {
            holder.actionBar.setVisibility(View.VISIBLE);
            holder.replyIcon.setVisibility(View.GONE);
            // The label is the likes string, a space and the count, e.g. count 7 ends in " 7".
            holder.countText.setText((new StringBuilder()).append(activity.getResources().getString(R.string.comment_likes_label)).append(" ").append(comment.approvalCount).toString());
        } else
        {
            // Other action ids hide the approval bar, although its listener is still set below.
            holder.replyIcon.setVisibility(View.VISIBLE);
            holder.actionBar.setVisibility(View.GONE);
        }
        // A null or empty images list hides the image strip.
        if(comment.images != null && comment.images.size() > 0)
        {
            holder.imagesView.setVisibility(View.VISIBLE);
            holder.imagesView.setImageResource(activity, comment.images);
        } else
        {
            holder.imagesView.setVisibility(View.GONE);
        }
        // avatarUrl is known to be non-null here, so only the empty case hides the avatar;
        // userName, time and content must not be null, since equals is called on them below.
        if(!comment.avatarUrl.equals(""))
        {
            holder.avatar.setVisibility(View.VISIBLE);
            activity.imageLoader.loadImage(activity, ApiRequest.buildImageUrl(activity, comment.avatarUrl, avatarSize, avatarSize), holder.avatar, activity.defaultImage, avatarSize, avatarSize, null, 0);
        } else
        {
            holder.avatar.setVisibility(View.GONE);
        }
        if(!comment.userName.equals(""))
        {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(comment.userName);
        } else
        {
            holder.name.setVisibility(View.GONE);
        }
        // Level 0 hides the icon, level 1 uses its own icon, and any other value, negatives
        // included, uses the other icon.
        if(comment.level != 0)
        {
            holder.levelIcon.setVisibility(View.VISIBLE);
            if(comment.level == 1)
                holder.levelIcon.setImageResource(R.drawable.comment_level1_icon);
            else
                holder.levelIcon.setImageResource(R.drawable.comment_level_other_icon);
        } else
        {
            holder.levelIcon.setVisibility(View.GONE);
        }
        if(!comment.time.equals(""))
        {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(comment.time);
        } else
        {
            holder.time.setVisibility(View.GONE);
        }
        if(!comment.content.equals(""))
        {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(comment.content);
        } else
        {
            holder.content.setVisibility(View.GONE);
        }
        // Non-deletable comments hide the delete text, so a listener left on it by an earlier bind
        // cannot be reached.
        if(comment.deletable)
        {
            holder.deleteText.setVisibility(View.VISIBLE);
            holder.deleteText.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
        } else
        {
            holder.deleteText.setVisibility(View.GONE);
        }
        // These listeners are set on every bind, even when their views are hidden, and replace
        // those of the comment this view showed before.
        holder.replyIcon.setOnClickListener(new ReplyClickListener(this, comment, position));
        // The approval listener takes the holder so the success runnable can update this row's
        // count text directly.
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
