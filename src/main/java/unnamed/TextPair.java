/*
 * Holder of two strings; the constructor ignores its view and leaves both null.
 */
package unnamed;

import cn.zhui.client2669515.view.WeShopOrderSubmitView;

public final class TextPair {

    public String first;
    public String second;

    public TextPair(WeShopOrderSubmitView view) {

    }
}
