/*
 * Feed row for a posted brand: the constructor inflates the brand stub into a BrandView. bindItem
 * fills the shared DynamicHolder header, then the cover and up to two brand names, and sends taps
 * on the brand block to the listener as ResourceType.BRAND with the feed id.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.DynamicAdapter;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.feed.BrandFeed;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.List;

public class DynamicBrandHolder extends DynamicHolder {
    private BrandView brandView;

    public DynamicBrandHolder(ViewGroup parent) {
        super(parent);
        View view = mVsFollowBrand.inflate();
        brandView = new BrandView(view);
    }

    @Override
    public void bindItem(final ActivityInfo info, final DynamicAdapter.ItemClickListener listener, Object param) {
        super.bindCommon(info, param);

        mTvActionName.setText(R.string.post_brand);

        // A feed of any other type throws ClassCastException here. A null feed skips the whole
        // brand part and leaves those views as they were last bound.
        final BrandFeed brandFeed = (BrandFeed) info.getFeed();

        if (brandFeed != null) {
            if (!TextUtils.isEmpty(brandFeed.getImageUrl())) {
                // The cover loads resized to 500 by 500; a missing URL clears the image so a
                // recycled row shows no stale cover.
                brandView.mBivCover.loadResizedUrl(brandFeed.getImageUrl(), 500, 500);
            } else {
                brandView.mBivCover.clearImage();
            }

            String tv_brand_title = "";
            String tv_brand_content = "";

            // The first name becomes the title and the second the content; for example
            // ["A","B","C"] gives title A and content B, while ["A"] leaves content empty and
            // hidden. Further names are ignored.
            if (brandFeed.getNameMap() != null) {
                List<String> words = brandFeed.getNameMap().brandNameList;
                if (words != null && words.size() > 0) {
                    tv_brand_title = words.get(0);
                    if (words.size() > 1)
                        tv_brand_content = words.get(1);
                }
            }

            // Empty values are cleared as well as hidden, so no text from an earlier item remains.
            if (!TextUtils.isEmpty(tv_brand_title)) {
                brandView.mTvBrandTitle.setText(tv_brand_title);
                brandView.mTvBrandTitle.setVisibility(View.VISIBLE);
            } else {
                brandView.mTvBrandTitle.setText("");
                brandView.mTvBrandTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(tv_brand_content)) {
                brandView.mTvBrandContent.setText(tv_brand_content);
                brandView.mTvBrandContent.setVisibility(View.VISIBLE);
            } else {
                brandView.mTvBrandContent.setText("");
                brandView.mTvBrandContent.setVisibility(View.GONE);
            }

            // RxView.clicks sets the view's click listener, so each bind replaces the previous
            // listener rather than adding another.
            RxView.clicks(brandView.getRootView()).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) {
                        listener.onItemClick(ResourceType.BRAND, brandFeed.getId());
                    }
                }
            });
        }
    }

    /**
     * Holds the views of the inflated brand stub; its root view is the one that receives taps.
     */
    public class BrandView {
        public View getRootView() {
            return rootView;
        }

        private View rootView;

        public BrandView(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
        }

        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;

        @BindView(R.id.tv_brand_title)
        TextView mTvBrandTitle;

        @BindView(R.id.tv_brand_content)
        TextView mTvBrandContent;
    }
}
