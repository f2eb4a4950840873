/*
 * Binds the page's comments to list rows. Each row is inflated once from social_comment_item, and
 * its child views are cached in a CommentViewHolder stored as the row's tag so recycled rows skip
 * findViewById. On every bind, each part of the row is set either visible or gone, so a reused row
 * never keeps the previous comment's content. Every bind also attaches new delete, reply and
 * avatar listeners that carry the current comment and its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.component.LayoutImageView;
import cn.zhui.client2669515.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter2 extends BaseAdapter {
	final WeShopDetailPageView view;
	private LayoutInflater inflater;
	/**
	 * Holds Comment objects, cast on each read. The delete flow removes entries from this list
	 * directly through the adapter reference.
	 */
	ArrayList items;
    /**
     * The avatar edge in pixels: 40 dp converted once using the activity's density. It is used for
     * both the image URL size and the load size.
     */
    private int avatarSize;
    
    public CommentListAdapter2(WeShopDetailPageView view,ArrayList items){
		this.view = view;
		this.items = items;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
		this.avatarSize = DisplayUtil.dipToPx(WeShopDetailPageView.getActivity(view), 40.0F);
	}
    
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The id is simply the position, so ids shift whenever an earlier comment is removed.
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Comment item = (Comment) items.get(position);
		// A null entry binds nothing and hands back convertView as it was passed in.
		if (item == null) {
			return convertView;
		}
		View v = convertView;
		CommentViewHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.social_comment_item, null);
			holder = new CommentViewHolder(this);
			holder.avatar = (ImageView) v.findViewById(R.id.avatar);
			holder.name = (TextView) v.findViewById(R.id.user_name);
			holder.levelIcon = (ImageView) v.findViewById(R.id.btn_level);
			holder.content = (TextView) v.findViewById(R.id.content);
			holder.subContent = (TextView) v.findViewById(R.id.sub_content);
			holder.replyIcon = (ImageView) v.findViewById(R.id.reply_btn);
			holder.deleteText = (TextView) v.findViewById(R.id.reply_text);
			holder.imagesView = (LayoutImageView) v.findViewById(R.id.comment_images);			
			v.setTag(holder);
		} else {
			holder = (CommentViewHolder) v.getTag();
		}
		// A null or empty image list hides the image strip. Otherwise the strip is shown and given
		// the comment's images.
		if (item.images == null || item.images.size() <= 0) {
			holder.imagesView.setVisibility(View.GONE);
		} else {
			holder.imagesView.setVisibility(View.VISIBLE);
			holder.imagesView.setImageResource(WeShopDetailPageView.getActivity(view), item.images);
		}
		// avatarUrl, userName, content and subContent are compared with equals, so each must be
		// non-null. An empty string hides the matching view.
		if (!item.avatarUrl.equals("")) {
			holder.avatar.setVisibility(View.VISIBLE);
			// The avatar image URL is built at avatarSize by avatarSize and loaded into the avatar
			// view together with the activity's defaultImage.
			WeShopDetailPageView.getActivity(view).imageLoader.loadImage(WeShopDetailPageView.getActivity(view), ApiRequest.buildImageUrl(WeShopDetailPageView.getActivity(view),
					item.avatarUrl, avatarSize, avatarSize), holder.avatar, WeShopDetailPageView.getActivity(view).defaultImage, avatarSize, avatarSize, null, 0);
		} else {
			holder.avatar.setVisibility(View.GONE);
		}
		
		if (!item.userName.equals("")) {
			holder.name.setVisibility(View.VISIBLE);
			holder.name.setText(item.userName);
		} else {
			holder.name.setVisibility(View.GONE);
		}
		// Level 0 hides the icon, level 1 shows leaf_expert, and any other value shows
		// weshop_leaf_base.
		if (item.level != 0) {
			holder.levelIcon.setVisibility(View.VISIBLE);
			if (item.level == 1) {
				holder.levelIcon.setImageResource(R.drawable.leaf_expert);
			} else {
				holder.levelIcon.setImageResource(R.drawable.weshop_leaf_base);
			}
		} else {
			holder.levelIcon.setVisibility(View.GONE);
		}
		
		if (!item.content.equals("")) {
			holder.content.setVisibility(View.VISIBLE);
			holder.content.setText(item.content);
		} else {
			holder.content.setVisibility(View.GONE);
		}
		
		if (!item.subContent.equals("")) {
			holder.subContent.setVisibility(View.VISIBLE);
			holder.subContent.setText(item.subContent);
		} else {
			holder.subContent.setVisibility(View.GONE);
		}
		
		if (item.deletable) {
			holder.deleteText.setVisibility(View.VISIBLE);
		} else {
			holder.deleteText.setVisibility(View.GONE);
		}
		
		// The listeners are rebuilt on every bind because a recycled row must carry the comment
		// and position it now shows. The delete flow later uses that position to find the row on
		// screen.
		holder.deleteText.setOnClickListener(new DeleteCommentClickListener(this, item, position));
		holder.replyIcon.setOnClickListener(new ReplyClickListener2(this, item, position));
		holder.avatar.setOnClickListener(new UserProfileClickListener(this, item));
		
		return v;
	}

}
