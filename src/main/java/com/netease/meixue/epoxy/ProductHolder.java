/*
 * Epoxy view holder for a single product card. bindView binds the views through ButterKnife and
 * keeps the root view. bindProduct then draws the image, names and note count, and for built-in
 * products wires taps into events on the shared EventBus. Grass state is not drawn by bindProduct;
 * callers apply it through updateGrassState. The root, add-to-repo and grass tap subscriptions
 * share one CompositeSubscription that each bind clears, so only the latest product's handlers
 * stay live.
 */
package com.netease.meixue.epoxy;

import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER;
import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.event.ProductNotesEvent;
import com.netease.meixue.event.product.ProductClickEvent;
import com.netease.meixue.event.product.ProductGrassEvent;
import com.netease.meixue.event.repo.AddToRepoEvent;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.GrowGrassView;

import java.util.concurrent.TimeUnit;

public class ProductHolder extends com.airbnb.epoxy.EpoxyHolder {

    @BindView(R.id.product_image)
    public BeautyImageView image;
    @BindView(R.id.product_name)
    public TextView name;
    @BindView(R.id.product_desc)
    public TextView description;
    @BindView(R.id.note_count)
    TextView noteInformation;
    @BindView(R.id.operate_layout)
    View operationLayout;
    @BindView(R.id.addtorepo_layout)
    View addToRepoLayout;
    @BindView(R.id.grass_layout)
    View grassLayout;
    @BindView(R.id.grass_icon)
    GrowGrassView grassIcon;
    @BindView(R.id.grass_label)
    TextView grassLabel;

    /**
     * Whole item view, kept from bindView. For built-in products its taps post a
     * ProductClickEvent.
     */
    private View rootView;
    /**
     * Holds the three tap subscriptions of the current bind. Clearing it unsubscribes them, and
     * RxBinding then removes their click listeners.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    public void bindProduct(final Product product, final EventBus eventBus) {
        // A null product returns early and leaves the views showing whatever was bound before.
        if (product == null) {
            return;
        }
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = image.getHierarchy();
        // User-defined products get the local add-product drawable, centered. An empty URL gets a
        // centered placeholder, and a URL is loaded and fitted inside the view.
        if (product.getProductType() == ProductType.USER_DEFINED) {
            hierarchy.setActualImageScaleType(CENTER);
            image.setImage(R.drawable.add_product_img);
        } else if (TextUtils.isEmpty(product.getImageUrl())) {
            hierarchy.setActualImageScaleType(CENTER);
            image.showPlaceholder();
        } else {
            hierarchy.setActualImageScaleType(FIT_CENTER);
            image.setImage(product.getImageUrl());
        }

        NameMap nameMap = product.getNameMap();
        // Both lines are made visible first because a recycled card may still have them hidden.
        // One name entry hides the description, and entries beyond two are ignored.
        name.setVisibility(View.VISIBLE);
        description.setVisibility(View.VISIBLE);
        if (nameMap == null
                || nameMap.productNameList == null
                || nameMap.productNameList.size() <= 0) {
            name.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
        } else {
            name.setText(nameMap.productNameList.get(0));
            if (nameMap.productNameList.size() > 1)
                description.setText(nameMap.productNameList.get(1));
            else description.setVisibility(View.GONE);
        }

        // A zero count hides the label. Otherwise the count fills note_count_template, and tapping
        // the label posts a request for the product's notes.
        if (product.getNoteCount() == 0) {
            noteInformation.setVisibility(View.GONE);
        } else {
            Context context = noteInformation.getContext();
            noteInformation.setVisibility(View.VISIBLE);
            noteInformation.setText(context.getString(R.string.note_count_template, product.getNoteCount()));
            com.jakewharton.rxbinding.view.RxView.clicks(noteInformation).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    eventBus.post(new ProductNotesEvent(product.getId()));
                }
            });
        }

        // Cleared before the type check, so a card rebound to a non-built-in product loses the
        // previous product's handlers instead of still posting its events.
        subscriptions.clear();
        // Only BUILTIN and BUILTIN_SKU products get the operation controls and tap handlers. Other
        // types hide the controls and leave taps inert.
        if (product.getProductType() == ProductType.BUILTIN || product.getProductType() == ProductType.BUILTIN_SKU) {
            operationLayout.setVisibility(View.VISIBLE);
            subscriptions.add(
                    com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            String skuId = product.getSku() == null ? null : product.getSku().getId();
                            eventBus.post(new ProductClickEvent(product.getId(), skuId));
                        }
                    }));

            // debounce posts only after 200 ms with no further tap, collapsing a burst of taps
            // into one AddToRepoEvent.
            subscriptions.add(
                    com.jakewharton.rxbinding.view.RxView.clicks(addToRepoLayout)
                            .debounce(200L, TimeUnit.MILLISECONDS)
                            .subscribe(new rx.functions.Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    eventBus.post(new AddToRepoEvent(product));
                                }
                            }));

            subscriptions.add(
                    com.jakewharton.rxbinding.view.RxView.clicks(grassLayout).subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            String skuId = product.getSku() == null ? null : product.getSku().getId();
                            // Sends the negation of the current state as the requested one: an
                            // ungrassed product sends true.
                            eventBus.post(new ProductGrassEvent(product.getId(), skuId, !product.isGrassed()));
                        }
                    }));
        } else {
            operationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the grass icon, animated if allowed, along with the matching label text and color.
     * Callers invoke this separately from bindProduct.
     */
    public void updateGrassState(boolean grassed, boolean isAnimateEnabled) {
        grassIcon.setGrassState(grassed, isAnimateEnabled);
        Context context = grassIcon.getContext();
        if (grassed) {
            grassLabel.setText(R.string.grassed_label);
            grassLabel.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.growGrassTextColor));
        } else {
            grassLabel.setText(R.string.grass_label);
            grassLabel.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.notGrowGrassTextColor));
        }
    }
}
