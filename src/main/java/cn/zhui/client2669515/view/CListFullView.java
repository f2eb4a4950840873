/*
 * A CListGridImgTxtView whose three-argument init passes 4 as the last argument to the superclass
 * init, which does all the layout and paging.
 */
package cn.zhui.client2669515.view;

import android.content.Context;

import cn.zhui.client2669515.BaseActivity;
import unnamed.ActionItem;
import unnamed.ListData;

/**
 * A list of its entries' images as wide as the screen, each with its title: a cell opens its entry;
 * scrolled to its end the list loads the next page until the last.
 */
public class CListFullView extends CListGridImgTxtView {
	public CListFullView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ListData data) {
		init(activity, item, data, 4);
	}
}
