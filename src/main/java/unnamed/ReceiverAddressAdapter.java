/*
 * Adapts the management view's address list into rows. Count and items are read live from the view
 * on each call, so the adapter keeps no copy and shows whatever setAddressList last stored.
 * getView inflates a row once, caches its five text views in a ReceiverAddressViewHolder tag, and
 * rebinds text and listeners on every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
	final WeShopReceiverAddressMgtView view;
	/**
	 * Package-visible so the row listeners can start activities from it and set its result.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
		super();
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public final int getCount() {
		return WeShopReceiverAddressMgtView.getAddressList(this.view).receivers.size();
	}

	@Override
	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getAddressList(this.view).receivers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ReceiverAddressViewHolder holder;
		View result;
		// Only a null convertView is inflated; a recycled row's tag is cast to the holder without
		// a check.
		if (convertView == null) {
			result = this.inflater.inflate(R.layout.receiver_address_item, null);
			holder = new ReceiverAddressViewHolder(this.view);
			holder.selectView = (TextView) result
					.findViewById(cn.zhui.client2669515.R.id.imgAddressSelect);
			holder.editView = (TextView) result
					.findViewById(cn.zhui.client2669515.R.id.imgAddressEdit);
			holder.addressView = (TextView) result
					.findViewById(cn.zhui.client2669515.R.id.lblAddressDesc);
			holder.nameView = (TextView) result
					.findViewById(cn.zhui.client2669515.R.id.lblAddressReceiverName);
			holder.defaultView = (TextView) result
					.findViewById(cn.zhui.client2669515.R.id.lblIsDefault);
			result.setTag(holder);
		} else {
			result = convertView;
			holder = (ReceiverAddressViewHolder) convertView.getTag();
		}
		ReceiverInfo receiver = (ReceiverInfo) WeShopReceiverAddressMgtView
				.getAddressList(this.view).receivers.get(position);
		if (receiver.isDefault) {
			holder.defaultView.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the badge takes no space and a recycled row drops a
			// badge left from an earlier default receiver.
			holder.defaultView.setVisibility(View.GONE);
		}
		holder.addressView.setText(receiver.fullAddress);
		holder.nameView.setText(receiver.name);
		// New listeners on each bind keep the captured position equal to the row shown now, not
		// the one the view was inflated for.
		holder.selectView.setOnClickListener(new SelectAddressClickListener(this, position));
		holder.editView.setOnClickListener(new EditAddressItemClickListener(this, position));
		return result;
	}
}
