package cn.zhui.client2669515.view;

import cn.zhui.client2669515.BaseActivity;

/** Opens a map list as a screen of its own; its content is the map view for the list it is given. */
public class CListGMapView extends BaseActivity {
}
