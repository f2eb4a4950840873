package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2669515.ImageViewerActivity;

import java.util.ArrayList;

/**
 * Action list for the image viewer. Item ids are positions.
 */
public final class ImageListAdapter extends BaseAdapter
{

	final ImageViewerActivity activity;
	Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    
    public ImageListAdapter(ImageViewerActivity imageviewer, Context context, ArrayList arraylist)
    {
        super();
        activity = imageviewer;
        this.context = context;
        items = arraylist;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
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

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ImageActionViewHolder viewholder;
        View row;
        // A recycled view is reused only if its tag is this adapter's holder type. Any other tag
        // gets a fresh row.
        if(view != null && view.getTag() != null && (view.getTag() instanceof ImageActionViewHolder))
        {
            row = view;
            viewholder = (ImageActionViewHolder)view.getTag();
        } else
        {
            viewholder = new ImageActionViewHolder(this);
            row = inflater.inflate(0x7f030042, null);
            viewholder.iconView = (ImageView)row.findViewById(0x7f090121);
            viewholder.labelView = (TextView)row.findViewById(0x7f090022);
            row.setTag(viewholder);
        }
        // Type 100 opens main and type 105 starts an image action task. Other types return the row
        // unchanged, possibly still showing a recycled binding.
        switch(((ActionItem)items.get(i)).actionId)
        {
        case 100: // 'd'
            viewholder.iconView.setBackgroundDrawable(activity.getResources().getDrawable(0x7f02006f));
            viewholder.labelView.setText(activity.getResources().getString(0x7f07004f));
            row.setOnClickListener(new OpenMainListener(this));
            break;
        case 105: // 'i'
            viewholder.iconView.setBackgroundDrawable(activity.getResources().getDrawable(0x7f020077));
            viewholder.labelView.setText(activity.getResources().getString(0x7f07009b));
            row.setOnClickListener(new StartTaskClickListener(this));
            break;
        }
        return row;
    }
}
