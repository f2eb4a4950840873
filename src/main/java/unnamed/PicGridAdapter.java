package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * Grid of PicItems. When b is 3 the item shows a fixed add image. Other items show their picture,
 * a progress overlay while c is below 100, and a delete button when d is nonzero.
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
		this.picItems = picItems;
		inflater = LayoutInflater.from(WeShopEvaluationView.b(evaluationView));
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
		if (picItem == null)
		{
		return itemView;
		}
		
		// This cell is inflated fresh each time and gets no tag, so it is never reused for a
		// picture cell.
		if (picItem.b == 3) {
		
			itemView = inflater.inflate(2130903172, null);
			ImageView iv = (ImageView)itemView.findViewById(2131296822);

			iv.setImageResource(2130837664);
			iv.setOnClickListener(new AddPicClickListener(this));
		} else {
			PicViewHolder holder = null;
			// Views are reused only when tagged with a PicViewHolder, so a recycled add cell gets
			// a new layout.
			if (itemView == null || itemView.getTag() == null ||
					 (!(itemView.getTag() instanceof PicViewHolder))) {
				holder = new PicViewHolder(this);
				itemView = inflater.inflate(2130903171, null);
				holder.a = (ImageView)itemView.findViewById(2131296354);
				holder.c = (TextView)itemView.findViewById(R.id.uploadpercent_txt);
				holder.b = itemView.findViewById(R.id.uploadpercent_rect);
				holder.d = (ImageView)itemView.findViewById(R.id.deleteuploadpic_btn);
				itemView.setTag(holder);
			} else {
				holder = (PicViewHolder)itemView.getTag();
			}
			// Only items with b equal to 1 load an image, using a as the source.
			if (picItem.b == 1) {
				WeShopEvaluationView.b(evaluationView).imageLoader.loadImage(WeShopEvaluationView.b(evaluationView), picItem.a+"", holder.a, null, 0, 0, null, 5);
			}
				
			if (picItem.c != 100) {
				holder.c.setVisibility(View.VISIBLE);
				holder.b.setVisibility(View.VISIBLE);
				holder.c.setText(picItem.c+"%");
				try {
					// The overlay covers the part not yet uploaded: an image height of 200 with c
					// at 30 gives 140.
					holder.b.getLayoutParams().height = 
						holder.a.getLayoutParams().height * (100 - picItem.c) / 100;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				holder.c.setVisibility(View.GONE);
				holder.b.setVisibility(View.GONE);
			}
			if (picItem.d != 0) {
				holder.d.setVisibility(View.VISIBLE);
				// The listener keeps the position it was bound with, so the list must be redrawn
				// after it changes.
				holder.d.setOnClickListener(new RemovePicClickListener(this, position));
			} else {
				holder.d.setVisibility(View.GONE);
			}
		
		}
	    return itemView;
	}
}
