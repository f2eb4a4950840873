/*
 * Binds one PersonalCenterItem to the PersonalCenterHolder that the adapter shares. Each tap uses
 * the holder's context to dispatch and the holder's center view to flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.WeShopPersonalCenterView;

/**
 * Click handler for a personal center entry. It dispatches the entry's action, then flags the
 * center view as needing a refresh.
 */
final class PersonalCenterItemClickListener implements View.OnClickListener {

    private PersonalCenterHolder holder;
    private PersonalCenterItem item;

    PersonalCenterItemClickListener(PersonalCenterHolder holder, PersonalCenterItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The third argument is null. The flag is set as soon as dispatch returns, whatever the
        // action did.
        ActionDispatcher.dispatch(this.holder.context, this.item.action, null);
        WeShopPersonalCenterView.setPendingRefresh(this.holder.centerView, true);
    }
}
