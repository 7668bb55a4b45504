/*
 * Binds one product card to its holder: applies margins, with the former-card and answer-layout
 * flags able to override the top and bottom values, then hands the media, account manager and
 * animation and expand flags to the holder. A compare listener passed to the holder writes the new
 * compare state back into expand and posts it on the bus, so a later bind restores the same
 * expanded state.
 */
package com.netease.meixue.epoxy.productcard;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.event.EnabledHolder;
import com.netease.meixue.utils.RxBus;

public class ProductCardBaseModel extends EpoxyModelWithHolder<ProductCardHolder> {
    ProductMedia media;
    boolean grassed;
    boolean animating;
    RxBus bus;
    /**
     * Margins stay -1 until a setter or bind assigns them, and bind passes them to the holder as
     * they are.
     */
    int leftMargin = -1;
    int rightMargin = -1;
    int bottomMargin = -1;
    int topMargin = -1;
    boolean isFormerProductCard;
    boolean isLayoutForAnswer;
    AccountManager accountManager;
    /**
     * Written by the compare listener during or after bind, so it carries the holder's compare
     * toggle across rebinds.
     */
    boolean expand;

    @Override
    protected ProductCardHolder createNewHolder() {
        return createHolder();
    }

    /**
     * The holder gets whatever bus the model holds at creation time; a bus set afterwards reaches
     * bind but not an already created holder.
     */
    protected ProductCardHolder createHolder() {
        return new ProductCardHolder(bus);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_product_card;
    }

    @Override
    public void bind(ProductCardHolder holder) {
        // Order matters: the answer layout check runs second, so with both flags set the top
        // margin ends at 6, not 10.
        if(isFormerProductCard){
            topMargin = 10;
        }
        if(isLayoutForAnswer){
            topMargin = 6;
            bottomMargin = 6;
        }
        holder.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        // The listener is a new instance on every bind and keeps a reference to this model, not to
        // the holder.
        holder.bindMedia(accountManager, media, animating, expand, new ProductCardPriceHolder.CompareStateListener() {
            @Override
            public void onCompareStateChanged(boolean compare) {
                expand = compare;
                // Without a bus the expand state is still stored, only the event is skipped.
                if(bus !=null){
                    bus.post(new EnabledHolder(compare));
                }
            }
        });
    }
}
