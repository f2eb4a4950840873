/*
 * Fills the shake result panel from the view's current entry, choosing which part of the panel to
 * fill by the view's entry type. Each case loads images through the host activity's image loader,
 * sets the texts, and attaches a click listener built with this runnable. After the switch,
 * including for an unmatched type, the result layout is made visible and the loading flag is
 * cleared.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2669515.view.CShakeView;

public final class ShakeUpdateRunnable
        implements Runnable
{
    final CShakeView shakeView;

    public ShakeUpdateRunnable(CShakeView shakeView)
    {
        this.shakeView = shakeView;
    }

    @Override
    public final void run()
    {
        // With no current entry, nothing is bound or shown, and the loading flag is left as it is.
        if (CShakeView.getCurrentEntry(this.shakeView) != null)
        {
            switch (CShakeView.getEntryType(this.shakeView))
            {
                // Item case: the image is loaded at the view's image size on both sides, followed
                // by the title and a price-style text.
                case 11:
                    CShakeView.getHostActivity(this.shakeView).imageLoader.loadImage(CShakeView.getHostActivity(this.shakeView), ApiRequest.buildImageUrl(CShakeView.getHostActivity(this.shakeView), CShakeView.getCurrentEntry(this.shakeView).detail.itemInfo.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getItemImage(this.shakeView), CShakeView.getHostActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
                    CShakeView.getItemTitle(this.shakeView).setText(CShakeView.getCurrentEntry(this.shakeView).detail.itemInfo.title);
                    // The text is the currency-prefix string resource followed directly by the
                    // item text, with no separator; the prefix plus "12.5" gives the prefix then
                    // "12.5".
                    CShakeView.getItemText(this.shakeView).setText(CShakeView.getHostActivity(this.shakeView).getString(R.string.price_currency_prefix) + CShakeView.getCurrentEntry(this.shakeView).detail.itemInfo.text);
                    CShakeView.getItemLayout(this.shakeView).setOnClickListener(new ShakeItemClickListener(this));
                    break;
                case 12:
                    // The avatar is fixed at 32 dp converted to pixels for this screen, regardless
                    // of the view's image size.
                    int iconSize = DisplayUtil.dipToPx(CShakeView.getHostActivity(this.shakeView), 32.0F);
                    CShakeView.getHostActivity(this.shakeView).imageLoader.loadImage(CShakeView.getHostActivity(this.shakeView), ApiRequest.buildImageUrl(CShakeView.getHostActivity(this.shakeView), CShakeView.getCurrentEntry(this.shakeView).detail.postInfo.avatarUrl, iconSize, iconSize), CShakeView.getAvatarImage(this.shakeView), CShakeView.getHostActivity(this.shakeView).defaultImage, iconSize, iconSize, null, 0);
                    // A colon is appended to the user name, so "user" is shown as "user:".
                    CShakeView.getUserName(this.shakeView).setText(CShakeView.getCurrentEntry(this.shakeView).detail.postInfo.userName + ":");
                    CShakeView.getPostContent(this.shakeView).setText(CShakeView.getCurrentEntry(this.shakeView).detail.postInfo.content);
                    // An empty picture URL hides the post image; otherwise the image is shown and
                    // loaded at the image size. Visibility is set in both branches because the
                    // same image view is bound again on every update.
                    if (!CShakeView.getCurrentEntry(this.shakeView).detail.postInfo.pictureUrl.equals(""))
                    {
                        CShakeView.getPostImage(this.shakeView).setVisibility(View.VISIBLE);
                        CShakeView.getHostActivity(this.shakeView).imageLoader.loadImage(CShakeView.getHostActivity(this.shakeView), ApiRequest.buildImageUrl(CShakeView.getHostActivity(this.shakeView), CShakeView.getCurrentEntry(this.shakeView).detail.postInfo.pictureUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getPostImage(this.shakeView), CShakeView.getHostActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
                    }
                    else
                    {
                        CShakeView.getPostImage(this.shakeView).setVisibility(View.GONE);
                    }
                    CShakeView.getPostLayout(this.shakeView).setOnClickListener(new ShakePostClickListener(this));
                    break;
                case 18:
                    CShakeView.getHostActivity(this.shakeView).imageLoader.loadImage(CShakeView.getHostActivity(this.shakeView), ApiRequest.buildImageUrl(CShakeView.getHostActivity(this.shakeView), CShakeView.getCurrentEntry(this.shakeView).detail.cardInfo.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getCardImage(this.shakeView), CShakeView.getHostActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
                    CShakeView.getCardTitle(this.shakeView).setText(CShakeView.getCurrentEntry(this.shakeView).detail.cardInfo.title);
                    // The flag icon is set in both branches, so the card never keeps the previous
                    // entry's icon.
                    if (CShakeView.getCurrentEntry(this.shakeView).detail.cardInfo.flagged)
                    {
                        CShakeView.getCardFlag(this.shakeView).setImageResource(R.drawable.shake_card_flagged_icon);
                    }
                    else
                    {
                        CShakeView.getCardFlag(this.shakeView).setImageResource(R.drawable.shake_card_unflagged_icon);
                    }
                    CShakeView.getCardText(this.shakeView).setText(CShakeView.getCurrentEntry(this.shakeView).detail.cardInfo.text);
                    CShakeView.getCardNote(this.shakeView).setText(CShakeView.getCurrentEntry(this.shakeView).detail.cardInfo.note);
                    CShakeView.getCardLayout(this.shakeView).setOnClickListener(new ShakeCardClickListener(this));
                    break;
                // This case takes its picture from the post info, and it needs no break because it
                // is the last case.
                case 19:
                    CShakeView.getHostActivity(this.shakeView).imageLoader.loadImage(CShakeView.getHostActivity(this.shakeView), ApiRequest.buildImageUrl(CShakeView.getHostActivity(this.shakeView), CShakeView.getCurrentEntry(this.shakeView).detail.postInfo.pictureUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getPictureImage(this.shakeView), CShakeView.getHostActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
                    CShakeView.getPictureLayout(this.shakeView).setOnClickListener(new ShakePictureClickListener(this));
            }
            // This line is reached after every case and also for types with no case; for those
            // types the layout shows whatever was bound before.
            CShakeView.getResultLayout(this.shakeView).setVisibility(View.VISIBLE);
            CShakeView.setLoading(this.shakeView, false);
        }
    }
}
