/*
 * Backs the picture grid of the evaluation form. It holds the list it is given, builds an add cell
 * or a picture cell for each position, and wires cells to AddPicClickListener and
 * RemovePicClickListener. Upload tasks change progress and removable on the items and call
 * notifyDataSetChanged. getView then redraws each overlay and delete button from those fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * Grid of PicItems. The add cell (kind 3) shows a fixed add image. Other items show their picture,
 * a progress overlay while progress is below 100, and a delete button while removable is nonzero.
 */
public final class PicGridAdapter extends BaseAdapter
{
	final WeShopEvaluationView evaluationView;
	private ArrayList picItems = new ArrayList();
	private LayoutInflater inflater;

	public PicGridAdapter(WeShopEvaluationView evaluationView, ArrayList picItems)
	{
		 super();
		this.evaluationView = evaluationView;
		// The list is kept as given, not copied, so changes made to the caller's list appear on
		// the next redraw.
		this.picItems = picItems;
		inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(evaluationView));
	}

	public ArrayList getPicItems() {
		return picItems;
	}
	
	public int getCount()
	{
	    return picItems.size();
	}

	public PicItem getItemAt(int position) {
		return (PicItem)picItems.get(position);
	}
	
	public Object getItem(int position) {
		return getItemAt(position);
	}
	
	public long getItemId(int position)
	{
	    return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
	    View itemView = convertView;
			
		PicItem picItem = (PicItem)picItems.get(position);
		// A null entry yields the recycled view unchanged, which is null when none was offered.
		if (picItem == null)
		{
		return itemView;
		}
		
		if (picItem.kind == 3) {
		
			// The add cell is inflated fresh each time and carries no holder tag, so a later
			// picture cell never reuses it through the holder branch.
			itemView = inflater.inflate(R.layout.pic_grid_add_item, null);
			ImageView iv = itemView.findViewById(R.id.pic_grid_add_image);

			iv.setImageResource(R.drawable.pic_grid_add_button);
			iv.setOnClickListener(new AddPicClickListener(this));
		} else {
			PicViewHolder holder = null;
			// A recycled view is reused only when it carries a PicViewHolder. Anything else, such
			// as a former add cell, is replaced by a new inflation.
			if (itemView == null || itemView.getTag() == null ||
					 (!(itemView.getTag() instanceof PicViewHolder))) {
				holder = new PicViewHolder(this);
				itemView = inflater.inflate(R.layout.pic_grid_item, null);
				holder.image = itemView.findViewById(R.id.item_avatar_image);
				holder.progressText = itemView.findViewById(R.id.uploadpercent_txt);
				holder.progressOverlay = itemView.findViewById(R.id.uploadpercent_rect);
				holder.removeButton = itemView.findViewById(R.id.deleteuploadpic_btn);
				itemView.setTag(holder);
			} else {
				holder = (PicViewHolder)itemView.getTag();
			}
			// Only pictures (kind 1) load an image, from their media id.
			if (picItem.kind == 1) {
				WeShopEvaluationView.getActivity(evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(evaluationView), picItem.mediaId+"", holder.image, null, 0, 0, null, 5);
			}
				
			// Any value other than exactly 100 shows the overlay, including the 0 that
			// UploadPicTask sets when an upload starts.
			if (picItem.progress != 100) {
				holder.progressText.setVisibility(View.VISIBLE);
				holder.progressOverlay.setVisibility(View.VISIBLE);
				holder.progressText.setText(picItem.progress+"%");
				try {
					// The overlay covers the part not yet uploaded: an image height of 200 with progress
					// at 30 gives 140.
					holder.progressOverlay.getLayoutParams().height = 
						holder.image.getLayoutParams().height * (100 - picItem.progress) / 100;
				} catch (Exception e) {
					// A failure here only skips resizing the overlay; its text and visibility are
					// already set.
					e.printStackTrace();
				}
			} else {
				holder.progressText.setVisibility(View.GONE);
				holder.progressOverlay.setVisibility(View.GONE);
			}
			if (picItem.removable != 0) {
				holder.removeButton.setVisibility(View.VISIBLE);
				// The listener captures this position, so a tap removes whatever entry sits at
				// that index.
				holder.removeButton.setOnClickListener(new RemovePicClickListener(this, position));
			} else {
				holder.removeButton.setVisibility(View.GONE);
			}
		
		}
	    return itemView;
	}
}
