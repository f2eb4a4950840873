/*
 * One row of the option list: the title shown and the action code that picks its click handler.
 */
package unnamed;

import cn.zhui.client2669515.OptionListActivity;

public final class OptionItem {
	String title = "";
	int action = 0;
    public OptionItem(OptionListActivity activity, String title, int action)
    {
        this.title = title;
        this.action = action;
    }
}
