/*
 * Binds the product cover pager together with its page indicator and a slide-to-see-more
 * container. bindCover builds the list of pages, which may have a leading placeholder, and picks
 * the starting page. It then replaces any page listener left from an earlier bind. Page changes
 * update the indicator, turn dragging on only on a last page that is a note image, and post the
 * page index on the bus. A slide that completes posts a Separator.
 */
package com.netease.meixue.epoxy.product;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductCoverAdapter;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.product.CoverPageIndex;
import com.netease.meixue.model2.Separator;
import com.netease.meixue.model2.ValueWrapper;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.SlideViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailsProductHeaderHolder extends EpoxyHolder {

    @BindView(R.id.svp_product_header_container)
    SlideViewGroup mSlideContainer;
    @BindView(R.id.vp_product_cover)
    ViewPager mVpProductCover;
    @BindView(R.id.indicator)
    TextView mIndicator;
    @BindView(R.id.tv_more_hint)
    TextView mTvMoreHint;

    /**
     * Created once in bindView and reused on each bindCover, which only replaces its data.
     */
    private ProductCoverAdapter imageAdapter;
    /**
     * Held so the next bindCover can remove it; otherwise listeners that capture old imageData
     * would pile up on the pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        imageAdapter = new ProductCoverAdapter(view.getContext());
    }

    public void bindCover(List<ImageAttributes> images, BrandSummary brandSummary, Map<String, String[]> brandNameList, final RxBus rxBus, CoverPageIndex coverPageIndex) {

        final boolean hasImage = StringUtils2.isNotEmpty(images);
        // Always a new list, so inserting the placeholder never changes the caller's list.
        final ArrayList<ImageAttributes> imageData = hasImage ? new ArrayList(images) : new ArrayList<ImageAttributes>();

        // When images is empty, short-circuiting stops images.get(0) from running. A placeholder
        // is added in front when there are no images, or when the first image is a note image.
        // Example: [noteA, B] becomes [placeholder, noteA, B].
        if (!hasImage || (null != images.get(0) && images.get(0).isNoteImg())) {
            /* Insert a placeholder image at the front */
            ImageAttributes nullImage = new ImageAttributes();
            nullImage.setNoteImg(false);
            imageData.add(0, nullImage);
        }

        final int coverIndex = coverPageIndex.getIndex();
        imageAdapter.setData(imageData, brandSummary, getBrandName(brandNameList, 0), rxBus);
        mVpProductCover.setAdapter(imageAdapter);
        // The saved cover index is kept only if it falls inside the padded list. Example: with
        // size 3 and coverIndex 2, the pager starts on page 2 and the indicator shows 3 of 3; with
        // no images, it starts on 0.
        int initIndex = hasImage && imageData.size() > coverIndex ? coverIndex : 0;
        mVpProductCover.setCurrentItem(initIndex);

        // INVISIBLE rather than GONE, so the layout keeps the indicator's space when there are no
        // images.
        mIndicator.setVisibility(hasImage ? View.VISIBLE : View.INVISIBLE);
        mIndicator.setText(AndroidApplication.me.getString(R.string.product_header_indicator, initIndex + 1, imageData.size()));
        // Dragging starts enabled only when the chosen cover is the last page and that page is a
        // note image. With size 3, coverIndex must be 2.
        mSlideContainer.setDragEnable(hasImage && imageData.size() == coverIndex + 1 && null != imageData.get(coverIndex) && imageData.get(coverIndex).noteImg);

        if (mPageChangeListener != null) {
            mVpProductCover.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The total comes from the adapter count, which matches imageData.size() after
                // setData.
                mIndicator.setText(AndroidApplication.me.getString(R.string.product_header_indicator, position + 1, imageAdapter.getCount()));
                // This is the same rule as the first bind: the selected page must be the last one
                // and a note image.
                mSlideContainer.setDragEnable(hasImage && position == imageData.size() - 1 && null != imageData.get(position) && imageData.get(position).noteImg);
                if (null != rxBus) {
                    rxBus.post(new ValueWrapper(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mVpProductCover.addOnPageChangeListener(mPageChangeListener);

        // The callback is replaced on each bind. The hint text goes back to the slide prompt when
        // the gesture settles, and a Separator is posted only when the slide succeeded.
        mSlideContainer.setCallBack(new SlideViewGroup.SlideCallback() {
            @Override
            public void onSettled(boolean slideSuccess) {
                mTvMoreHint.setText(AndroidApplication.me.getString(R.string.product_cover_more_hint_slide));
                if (slideSuccess && null != rxBus) {
                    rxBus.post(new Separator());
                }
            }

            @Override
            public void onPastThreshold() {
                mTvMoreHint.setText(AndroidApplication.me.getString(R.string.product_cover_more_hint_release));
            }
        });
    }

    /**
     * Returns null when the map is null or has no "brandNameList" key. It returns an empty string
     * when the array is null or too short for the index, and otherwise names[index].
     */
    public String getBrandName(Map<String, String[]> brandNameList, int index) {

        String brandName = null;
        if (brandNameList != null && brandNameList.containsKey("brandNameList")) {
            String[] names = brandNameList.get("brandNameList");
            brandName = names != null && names.length > index ? names[index] : "";
        }

        return brandName;
    }
}
