/*
 * Feeds a ViewPager with product cover pages, one per ImageAttributes entry, or a single
 * default-cover page when there are no images. setData swaps in the images, brand summary, brand
 * name and event bus, and because getItemPosition returns POSITION_NONE, every page is then
 * rebuilt. Each page is inflated in instantiateItem, gets the brand logo or name on page 0 through
 * bindBrand, sizes and loads its picture in bindCover, and on click posts the image list to the
 * event bus. Brand clicks post the brand id on the same bus, so nothing is posted while eventBus
 * is null.
 */
package com.netease.meixue.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.model2.NamedCount;
import com.netease.meixue.model2.TagListHolder;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductCoverAdapter extends PagerAdapter{

    /**
     * Starts as an empty list so getCount works before setData; setData then replaces the
     * reference with the caller's list.
     */
    private List<ImageAttributes> images = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private RxBus eventBus;
    private BrandSummary brand;
    private String brandName;

    public ProductCoverAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<ImageAttributes> images, BrandSummary brand, String brandName, RxBus eventBus) {
        this.images = images;
        this.eventBus = eventBus;
        this.brand = brand;
        this.brandName = brandName;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no images according to StringUtils2.isNotEmpty, one page still exists, and
        // bindCover draws the default cover on it.
        return StringUtils2.isNotEmpty(images) ? images.size() : 1;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on notifyDataSetChanged so new images and brand info are bound.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // position is final because the click action captures it; the view is added to the
        // container before it is returned, as PagerAdapter requires.
        final View view = inflater.inflate(R.layout.holder_product_coveritem,
                container, false);

        bindBrand(view, position);

        bindCover(view, position);

        com.jakewharton.rxbinding.view.RxView.clicks(view).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                openImageViewer(position);
            }
        });

        container.addView(view);
        return view;
    }

    /**
     * A click on a page with no usable URL, or before an event bus is set, does nothing.
     */
    private void openImageViewer(int position) {
        if (eventBus != null
                && StringUtils2.isNotEmpty(images)
                && images.get(position) != null
                && StringUtils2.isNotEmpty(images.get(position).url)) {
            // Builds a list of the non-empty URLs and converts the clicked page index into an
            // index within that filtered list: with images [A, null, B] and a click on page 2,
            // imgs is [A, B] and clickedPosition becomes 1. If the same URL appears more than
            // once, the last match wins.
            List<String> imgs = new ArrayList<>();
            String imgUrl = images.get(position).url;
            int clickedPosition = position;
            for (int i = 0; i < images.size(); i++) {
                ImageAttributes a = images.get(i);
                if (a != null && StringUtils2.isNotEmpty(a.getUrl())) {
                    if (a.getUrl().equals(imgUrl)) {
                        clickedPosition = imgs.size();
                    }
                    imgs.add(a.getUrl());
                }
            }

            eventBus.post(new TagListHolder(imgs.toArray(new String[imgs.size()]), clickedPosition));
        }
    }

    /**
     * Both brand views start hidden, and only page 0 can show one of them, either when there are
     * no images or when the first image is present and is not a note image.
     */
    private void bindBrand(View v, int position) {
        BeautyImageView brandCover = (BeautyImageView) v.findViewById(R.id.biv_brand);
        TextView brandName = (TextView) v.findViewById(R.id.tv_brand);

        brandCover.setVisibility(View.GONE);
        brandName.setVisibility(View.GONE);

        if (position == 0) {
            if (!StringUtils2.isNotEmpty(images) || (images.get(position) != null && !images.get(0).noteImg)) {
                // A brand with an image URL gets a 50dp square logo; otherwise the brand name text
                // is shown. Whichever view becomes visible gets the brand click handler.
                if (brand != null && StringUtils2.isNotEmpty(brand.getImageUrl())) {
                    brandCover.setVisibility(View.VISIBLE);
                    brandCover.loadResizedUrl(brand.getImageUrl(), DeviceUtils.dpToPx(AndroidApplication.me, 50), DeviceUtils.dpToPx(AndroidApplication.me, 50));
                    setBrandClickListener(brandCover);
                } else {
                    // The name may use half of the screen width left over beside the product
                    // image, minus the content padding: a 1080px screen with a 600px image and
                    // 30px padding gives (1080 - 600) / 2 - 30 = 210px.
                    int maxBrandNameWidth = (DeviceUtils.getScreenWidth(AndroidApplication.me) - AndroidApplication.me.getResources().getDimensionPixelOffset(R.dimen.product_image_size)) / 2 - AndroidApplication.me.getResources().getDimensionPixelOffset(R.dimen.content_padding);
                    brandName.setMaxWidth(maxBrandNameWidth);
                    brandName.setVisibility(View.VISIBLE);
                    brandName.setText(this.brandName);
                    setBrandClickListener(brandName);
                }
            }
        }
    }

    /**
     * Each call adds a new click subscription to the given view; the brand is read from the
     * adapter at click time, not when the listener is set.
     */
    public void setBrandClickListener(View brand) {
        com.jakewharton.rxbinding.view.RxView.clicks(brand)
                .subscribe(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // the brand name text is clickable even when no brand summary was given
                        if (eventBus != null && ProductCoverAdapter.this.brand != null) {
                            eventBus.post(new NamedCount(0, ProductCoverAdapter.this.brand.getId()));
                        }
                    }
                });

    }

    /**
     * Real images are sized by kind: a note image spans the screen width at the cover height, and
     * any other image is a square of product_image_size with resize type 2. Both kinds use
     * empty_common for failure and retry.
     */
    private void bindCover(View view, int position) {
        BeautyImageView coverView = (BeautyImageView) view.findViewById(R.id.iv_product_coveritem);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) coverView.getLayoutParams();

        int coverSize = view.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.product_cover_size);
        int imageSize = view.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.product_image_size);

        if (StringUtils2.isNotEmpty(images) && StringUtils2.isNotEmpty(images.get(position)) && StringUtils2.isNotEmpty(images.get(position).url)) {
            ImageAttributes imageAttributes = images.get(position);
            lp.height = imageAttributes.noteImg ? coverSize : imageSize;
            lp.width = imageAttributes.noteImg ? DeviceUtils.getScreenWidth(AndroidApplication.me) : imageSize;
            coverView.setLayoutParams(lp);
            DraweeViewUtils.applyScaleType(coverView, imageAttributes.noteImg ? 2 : 3);
            com.facebook.drawee.generic.GenericDraweeHierarchy h = coverView.getHierarchy();
            if(imageAttributes.noteImg) {
                h.setFailureImage(R.drawable.empty_common);
                h.setRetryImage(R.drawable.empty_common);
                coverView.setImage(imageAttributes.url);
            } else {
                coverView.setResizeType(2);
                h.setFailureImage(R.drawable.empty_common);
                h.setRetryImage(R.drawable.empty_common);
                coverView.setImage(imageAttributes.url);
            }
        } else {
            // Without an image, the view spans the screen at the cover height, and padding places
            // the default cover inside it.
            lp.height = coverSize;
            lp.width = DeviceUtils.getScreenWidth(AndroidApplication.me);
            coverView.setLayoutParams(lp);
            int imageHeight = view.getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.product_cover_default_height);
            // Vertical padding centres the image in the space below the status bar and then moves
            // it 7dp down. With a 300px cover, a 24px status bar and a 100px image, the top
            // padding is (300 - 24 - 100) / 2 + 24 = 112px plus 7dp, and the bottom padding takes
            // the rest, so padding and image add up to coverSize.
            int paddingTop = (coverSize - getStatusBarHeight(view.getContext()) - imageHeight) / 2 + getStatusBarHeight(view.getContext())
                    + DeviceUtils.dpToPx(view.getContext(), 7);
            int imageWidth = view.getContext().getResources()
                    .getDimensionPixelOffset(R.dimen.product_cover_default_width);
            // Equal left and right padding centres the image across the full width.
            int paddingLeft = (lp.width - imageWidth) / 2;
            coverView.setPadding(paddingLeft, paddingTop, paddingLeft, coverSize - paddingTop - imageHeight);
            coverView.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
            coverView.setImage(R.drawable.default_product_cover);
        }
    }

    /**
     * Returns 0 below KitKat, so the default cover is then centred in the whole cover height.
     */
    private int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, since that view is the key object.
        container.removeView((View) object);
    }

}
