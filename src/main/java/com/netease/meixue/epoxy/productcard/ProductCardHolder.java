/*
 * Binds a whole product card and splits the work across cover, price and grass child holders that
 * share its item view and event bus. bindView must run first: it binds the text views, lets each
 * child bind its own views from the same item view, and subscribes the click handlers once.
 * bindMedia then fills the texts and cover and forwards the product to the price and grass
 * holders. Taps post a VideoPlaybackState, long presses post a ProductMediaHolder, and note count
 * taps post a paused VideoPlaybackState.
 */
package com.netease.meixue.epoxy.productcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.event.product.ProductMediaHolder;
import com.netease.meixue.model2.VideoPlaybackState;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import rx.functions.Action1;

public class ProductCardHolder extends EpoxyHolder {

    /**
     * Kept after bindView so setMargins and the click subscriptions can reach the card's root
     * view; null until then.
     */
    View itemView;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    @BindView(R.id.tv_sku_name)
    TextView tvSkuName;

    @BindView(R.id.tv_note_count)
    TextView tvNoteCount;

    @BindView(R.id.ll_text_info)
    LinearLayout llTextInfoContainer;

    /**
     * Replaced on each bindMedia that has a product, and read later by the click handlers.
     */
    private ProductMedia productMedia;
    private Product product;

    private RxBus eventBus;
    private ProductCardGrassHolder grassHolder;
    private ProductCardPriceHolder priceHolder;
    private ProductCardCoverHolder coverHolder;

    public ProductCardHolder(RxBus eventBus) {
        this.eventBus = eventBus;
        grassHolder = new ProductCardGrassHolder(eventBus);
        priceHolder = new ProductCardPriceHolder(eventBus);
        coverHolder = new ProductCardCoverHolder();
    }

    @Override
    public void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        grassHolder.bindView(itemView);
        priceHolder.bindView(itemView);
        coverHolder.bindView(itemView);
        this.itemView = itemView;
        bindClickListeners();
    }

    public void bindMedia(AccountManager host, ProductMedia media, boolean shouldAnimateGrass, boolean collapsed, ProductCardPriceHolder.CompareStateListener listener) {
        // Media without a product is ignored, leaving the previous binding and what the click
        // handlers act on in place.
        if (media != null && media.product != null) {
            productMedia = media;
            product = media.product;
            bindTexts(product);
            if (priceHolder != null) {
                priceHolder.bindProduct(product, collapsed, listener);
            }
            if (grassHolder != null) {
                grassHolder.bindProduct(host, product, shouldAnimateGrass);
            }
        }
    }

    /** Margins are given in dp; -1 leaves the corresponding margin unchanged. */
    public void setMargins(int left, int top, int right, int bottom) {
        if (itemView != null) {
            Context context = itemView.getContext();
            // The cast needs the item view's layout params to be MarginLayoutParams; otherwise it
            // throws ClassCastException.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (left != -1) {
                params.leftMargin = DeviceUtils.dpToPx(context, left);
            }
            if (top != -1) {
                params.topMargin = DeviceUtils.dpToPx(context, top);
            }
            if (right != -1) {
                params.rightMargin = DeviceUtils.dpToPx(context, right);
            }
            if (bottom != -1) {
                params.bottomMargin = DeviceUtils.dpToPx(context, bottom);
            }

            // Setting the params again makes the view lay out with the new margins; e.g.
            // setMargins(8, -1, 8, -1) changes only the left and right margins, to 8 dp converted
            // to pixels.
            itemView.setLayoutParams(params);
        }
    }

    private void bindTexts(Product product) {
        NameMap nameMap = product.getNameMap();
        // The SKU name is shown only when the name list has a non-empty second entry; e.g. a
        // one-entry list, or an empty second string, hides it.
        updateNameVisibility(nameMap != null && nameMap.productNameList != null && nameMap.productNameList.size() >= 2
                && !TextUtils.isEmpty(nameMap.productNameList.get(1)), product.getNoteCount() > 0);
        if (coverHolder != null) {
            coverHolder.bindProduct(product);
        }

        if (nameMap != null && nameMap.productNameList != null && !nameMap.productNameList.isEmpty()) {
            tvProductName.setText(nameMap.productNameList.get(0));
            if (nameMap.productNameList.size() > 1) {
                tvSkuName.setText(nameMap.productNameList.get(1));
            } else {
                tvSkuName.setText("");
            }
        } else {
            tvProductName.setText("");
            tvSkuName.setText("");
        }

        // Note count visibility is set again here, so this check, not updateNameVisibility,
        // decides whether it ends up shown.
        if (product.getNoteCount() > 0) {
            tvNoteCount.setVisibility(View.VISIBLE);
            tvNoteCount.setText(tvNoteCount.getContext().getString(R.string.note_count_template, product.getNoteCount()));
        } else {
            tvNoteCount.setVisibility(View.GONE);
            tvNoteCount.setText("");
        }
    }

    /**
     * With no SKU name the note count is made visible whatever shouldShowNoteCount says; bindTexts
     * then sets its final visibility.
     */
    private void updateNameVisibility(boolean shouldShowSkuName, boolean shouldShowNoteCount) {
        if (shouldShowSkuName && shouldShowNoteCount) {
            tvNoteCount.setVisibility(View.VISIBLE);
            tvSkuName.setVisibility(View.VISIBLE);
        } else {
            if (shouldShowSkuName) {
                tvSkuName.setVisibility(View.VISIBLE);
                tvNoteCount.setVisibility(View.GONE);
            } else {
                tvNoteCount.setVisibility(View.VISIBLE);
                tvSkuName.setVisibility(View.GONE);
            }
        }
    }

    private void bindClickListeners(){
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // User-defined products ignore taps; the event carries the product id and the SKU
                // id, or null when there is no SKU.
                if(product != null && eventBus != null && product.getProductType() != ProductType.USER_DEFINED) {
                    String skuId = (product.getSku() == null) ? null : product.getSku().getId();
                    eventBus.post(new VideoPlaybackState(product.getId(), skuId));
                }
            }
        });

        RxView.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(eventBus != null) {
                    // This handler does not check product, so it posts whatever media was last
                    // bound, which is null before the first successful bindMedia.
                    eventBus.post(new ProductMediaHolder(productMedia));
                }
            }
        });

        RxView.clicks(tvNoteCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(product != null && eventBus != null && product.getProductType() != ProductType.USER_DEFINED) {
                    String skuId = (product.getSku() == null) ? null : product.getSku().getId();
                    VideoPlaybackState state = new VideoPlaybackState(product.getId(), skuId);
                    // Same event as a card tap, but marked paused.
                    state.setPaused(true);
                    eventBus.post(state);
                }
            }
        });
    }
}
