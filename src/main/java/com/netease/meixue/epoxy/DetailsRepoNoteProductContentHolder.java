/*
 * Epoxy view holder that fills one product entry in a repo note detail list and turns taps on it
 * into events posted on the shared EventBus. bindView must run first: it binds the view fields
 * through ButterKnife and keeps the root view, which bindContent later uses for its Context and
 * its listeners. From a ProductMedia, bindContent redraws the image, names, note count, image
 * margin, operation area and channel icons. It attaches tap handlers only when the repo is absent
 * or has an id. updateGrassState is its helper for the grass toggle's icon and label.
 */
package com.netease.meixue.epoxy;

import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER;
import static com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.event.ProductNotesEvent;
import com.netease.meixue.event.product.ProductClickEvent;
import com.netease.meixue.event.product.ProductGrassEvent;
import com.netease.meixue.event.repo.AddToRepoEvent;
import com.netease.meixue.event.repo.RepoProductMediaEvent;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.GrowGrassView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DetailsRepoNoteProductContentHolder extends com.airbnb.epoxy.EpoxyHolder {

    /**
     * Root of the item layout, set in bindView. bindContent hangs click and long-click handlers on
     * it and takes its Context for strings, colors and the inflater.
     */
    private View rootView;

    // Product section
    @BindView(R.id.top_line)
    View mTopRuler;
    @BindView(R.id.iv_product_image)
    BeautyImageView mProductImage;
    @BindView(R.id.tv_product_name)
    TextView mProductName;
    @BindView(R.id.tv_product_desc)
    TextView mProductDesc;
    @BindView(R.id.tv_note_count)
    TextView mNoteCount;
    @BindView(R.id.operate_layout)
    View mOperationLayout;
    @BindView(R.id.grass_layout)
    View mGrassLayout;
    @BindView(R.id.grass_icon)
    GrowGrassView mGrassIcon;
    @BindView(R.id.grass_label)
    TextView mGrassLabel;
    @BindView(R.id.addtorepo_layout)
    View mAddToRepoLayout;
    @BindView(R.id.channel_container)
    View mChannelContainer;
    /**
     * Holds one inflated icon per shown channel link and is emptied on each bind.
     */
    @BindView(R.id.market_icon_container)
    ViewGroup mIconContainer;
    @BindView(R.id.price_range)
    TextView mChannelPrice;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    /**
     * Redraws the holder for one product. The drawing steps read productMedia and its product
     * without null checks, so both must be non-null. repo, userId and repoDescription may be null.
     * isAnimateEnabled is passed on to the grass icon.
     */
    public void bindContent(final Repo repo, Media repoDescription, final ProductMedia productMedia, final boolean isAnimateEnabled, String userId, final EventBus eventBus) {
        // True only when userId equals the repo author's id. Any null along the way gives false,
        // which withholds the long-click handler.
        boolean isBelongsToMe = userId != null && repo != null && repo.getAuthor() != null && userId.equals(repo.getAuthor().id);
        final Product product = productMedia.product;

        // Drop listeners left from a previous bind of this recycled holder.
        rootView.setOnClickListener(null);
        rootView.setOnLongClickListener(null);
        mGrassLayout.setOnClickListener(null);
        mAddToRepoLayout.setOnClickListener(null);

        // Handlers are attached when there is no repo or the repo has a non-empty id. A repo with
        // an empty id keeps the listeners just cleared, so taps on the item do nothing.
        if (repo == null || !TextUtils.isEmpty(repo.getId())) {
            com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // A product without an id posts nothing. The sku id is null when no sku is
                    // set.
                    String productId = product == null ? null : product.getId();
                    if(productId != null) {
                        String skuId = product.getSku() == null ? null : product.getSku().getId();
                        eventBus.post(new ProductClickEvent(productId, skuId));
                    }
                }
            });

            // Only the repo's author can act on the product media itself
            if (isBelongsToMe) {
                com.jakewharton.rxbinding.view.RxView.longClicks(rootView).subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        eventBus.post(new RepoProductMediaEvent(productMedia));
                    }
                });
            }

            com.jakewharton.rxbinding.view.RxView.clicks(mGrassLayout).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    String productId = product == null ? null : product.getId();
                    if(productId != null) {
                        String skuId = product.getSku() == null ? null : product.getSku().getId();
                        // Posts the opposite of the current grass state, that is, the state being
                        // asked for: a grassed product sends false.
                        eventBus.post(new ProductGrassEvent(productId, skuId, !product.isGrassed()));
                    }
                }
            });

            // debounce emits only after 200 ms pass with no further tap, so a quick double tap
            // posts a single AddToRepoEvent. Because debounce runs on RxJava's computation
            // scheduler by default, the event is posted off the main thread.
            com.jakewharton.rxbinding.view.RxView.clicks(mAddToRepoLayout)
                    .debounce(200L, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (product != null) {
                                eventBus.post(new AddToRepoEvent(product));
                            }
                        }
                    });
        }

        // Product
        // Image
        if (product.getProductType() == ProductType.USER_DEFINED) {
            // User-defined products show the local add-product drawable, centered, instead of a
            // remote image.
            mProductImage.getHierarchy().setActualImageScaleType(CENTER);
            mProductImage.setImage(R.drawable.add_product_img);
        } else {
            String imageUrl = product.getImageUrl();
            // With no URL a centered placeholder is shown; a URL is loaded and fitted inside the
            // view.
            if (TextUtils.isEmpty(imageUrl)) {
                mProductImage.getHierarchy().setActualImageScaleType(CENTER);
                mProductImage.showPlaceholder();
            } else {
                mProductImage.getHierarchy().setActualImageScaleType(FIT_CENTER);
                mProductImage.setImage(imageUrl);
            }
        }

        // Title
        NameMap nameMap = product.getNameMap();
        // Both lines are made visible first because a recycled holder may still have them hidden
        // from an earlier bind.
        mProductName.setVisibility(View.VISIBLE);
        mProductDesc.setVisibility(View.VISIBLE);
        if (nameMap == null
                || nameMap.productNameList == null
                || nameMap.productNameList.size() < 1) {
            mProductName.setVisibility(View.GONE);
            mProductDesc.setVisibility(View.GONE);
        } else {
            mProductName.setText(nameMap.productNameList.get(0));
            // A one-entry list shows only the name, a second entry fills the description, and any
            // further entries are ignored.
            if (nameMap.productNameList.size() > 1)
                mProductDesc.setText(nameMap.productNameList.get(1));
            else mProductDesc.setVisibility(View.GONE);
        }

        // A zero count hides the label. Otherwise a count such as 3 is formatted through
        // note_count_template, and tapping the label asks for the product's notes.
        if (product.getNoteCount() == 0) {
            mNoteCount.setVisibility(View.GONE);
        } else {
            mNoteCount.setVisibility(View.VISIBLE);
            mNoteCount.setText(rootView.getContext().getString(R.string.note_count_template, product.getNoteCount()));
            com.jakewharton.rxbinding.view.RxView.clicks(mNoteCount).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    eventBus.post(new ProductNotesEvent(product.getId()));
                }
            });
        }

        // The image's top margin is 16 dp by default. When the repo description is itself a
        // ProductMedia, the ruler line is hidden, and if that product has channel links the margin
        // grows to 32 dp. Any other description keeps the ruler and 16 dp.
        int topMargin = DisplayUtils.dpToPx(mProductImage.getContext(), 16.0F);
        if (repoDescription instanceof ProductMedia) {
            mTopRuler.setVisibility(View.GONE);
            Product descProduct = ((ProductMedia) repoDescription).product;
            if (descProduct != null) {
                // Top margin of image, 16 when showing no channel price area, 32 otherwise
                if (descProduct.getChannelLinks() != null && !descProduct.getChannelLinks().isEmpty()) {
                    topMargin = DisplayUtils.dpToPx(mProductImage.getContext(), 32.0F);
                }
            }
        } else {
            mTopRuler.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mProductImage.getLayoutParams();
        // The layout params are changed in place, so the new margin takes effect on the view's
        // next layout pass.
        lp.topMargin = topMargin;

        // Operation area
        if (TextUtils.isEmpty(product.getId())) {
            mOperationLayout.setVisibility(View.GONE);
        } else {
            mOperationLayout.setVisibility(View.VISIBLE);
            // Grass and add-to-repo controls need a product id. When there is one, the grass icon
            // and label are set from the product's current state.
            updateGrassState(product.isGrassed(), isAnimateEnabled);
        }

        // Channel price area
        final LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        if (product.getChannelLinks() == null || product.getChannelLinks().isEmpty()) {
            mChannelContainer.setVisibility(View.GONE);
        } else {
            mChannelContainer.setVisibility(View.VISIBLE);
            // Cleared before filling so that icons from a previously bound product don't pile up.
            mIconContainer.removeAllViews();
            List<ChannelLink> showLinks = product.getChannelLinks();
            // At most four icons are shown: six links show the first four. The price text is set
            // no matter how many links were cut.
            if (showLinks.size() > 4) {
                showLinks = showLinks.subList(0, 4);
            }
            for (ChannelLink link : showLinks) {
                // Inflated with attachToRoot false, so the addView call below does the attaching,
                // using layout params generated from the container.
                BeautyImageView imageView = (BeautyImageView) inflater.inflate(R.layout.view_fav_icon, mIconContainer, false);
                imageView.setImage(link.getIconUrl());
                mIconContainer.addView(imageView);
            }

            mChannelPrice.setText(product.getShowChannelPrice());
        }
    }

    /**
     * Switches the icon, animated when allowed, together with the label text and color, so all
     * three always match the passed state.
     */
    private void updateGrassState(boolean grassed, boolean isAnimateEnabled) {
        mGrassIcon.setGrassState(grassed, isAnimateEnabled);
        if (grassed) {
            mGrassLabel.setTextColor(android.support.v4.content.ContextCompat.getColor(rootView.getContext(), R.color.growGrassTextColor));
            mGrassLabel.setText(R.string.grassed_label);
        } else {
            mGrassLabel.setTextColor(android.support.v4.content.ContextCompat.getColor(rootView.getContext(), R.color.notGrowGrassTextColor));
            mGrassLabel.setText(R.string.grass_label);
        }
    }
}
