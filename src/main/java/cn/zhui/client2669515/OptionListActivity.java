package cn.zhui.client2669515;

import android.app.Activity;

/** Placeholder so the core compiles on its own: the account area writes the option list. */
public class OptionListActivity extends Activity {
}
