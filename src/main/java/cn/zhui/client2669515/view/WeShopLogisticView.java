/*
 * Inflates its layout into itself on setData and fills it from one LogisticResult. The header
 * joins carrier and number with a space, and each entry of result.lines becomes one row of a plain
 * list.
 */
package cn.zhui.client2669515.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import unnamed.LogisticResult;

/** An order's shipment: carrier, tracking number and the carrier's lines. */
public class WeShopLogisticView extends LinearLayout {
	public WeShopLogisticView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity, LogisticResult result) {
		// Attached to this view, so the findViewById calls below find the freshly inflated
		// children.
		LayoutInflater.from(activity).inflate(R.layout.logistic_view, this, true);
		((TextView) findViewById(R.id.logistic_company_text)).setText(result.company + " " + result.number);
		((ListView) findViewById(R.id.logistic_list)).setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, result.lines));
	}
}
