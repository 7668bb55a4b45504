/*
 * Shows a brand activity in the follow feed. The constructor inflates the brand stub into a
 * BrandView. bind sets the common header and action label, then fills the cover, the brand names
 * and a click handler from the item's BrandFeed. With a null feed, only the header and label are
 * set.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.feed.BrandFeed;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.List;

public class FollowBrandHolder extends FollowHolder {

    private BrandView brandView;

    public FollowBrandHolder(ViewGroup container) {
        super(container);
        View view = mVsFollowBrand.inflate();
        brandView = new BrandView(view);
    }

    @Override
    public void bind(final HomeFollow item, HomeFollowAdapter.OnFollowActionListener listener, int position, Object data) {
        super.bindFollow(item, listener, position, data);

        final BrandFeed brandFeed = (BrandFeed) item.getFeed();

        mTvActionName.setText(R.string.post_brand);

        if (brandFeed != null) {

            // The cover loads only for a non-empty URL, and asks for a 500 by 500 resize.
            if(!TextUtils.isEmpty(brandFeed.getImageUrl())) {
                brandView.mBivCover.loadResizedUrl(brandFeed.getImageUrl(), 500, 500);
            }

            String brandName = "";
            String brandEng = "";

            // The list's first entry becomes the title and the second the content line. For
            // example, a one-entry list gives a title with empty content, and a null map or an
            // empty list leaves both empty.
            if(brandFeed.getNameMap() != null) {

                List<String> list = brandFeed.getNameMap().brandNameList;

                if(list != null && list.size() > 0) {
                    brandName = list.get(0);
                    if(list.size() > 1) {
                        brandEng = list.get(1);
                    }
                }

            }

            brandView.mTvBrandTitle.setText(brandName);
            brandView.mTvBrandContent.setText(brandEng);

            // When a listener was given, clicks on the brand block send code 5 with the brand's ID
            // and the item.
            RxView.clicks(brandView.getRootView()).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if(listener != null){
                        listener.onFollowUserClick(5, brandFeed.getId(), item);
                    }
                }
            });

        }

    }

    public class BrandView {

        @BindView(R.id.biv_cover) BeautyImageView mBivCover;
        @BindView(R.id.tv_brand_title) TextView mTvBrandTitle;
        @BindView(R.id.tv_brand_content) TextView mTvBrandContent;

        public View getRootView() {
            return rootView;
        }

        private View rootView;

        /**
         * Binds the fields first, then stores rootView, which getRootView returns as the click
         * target used by bind.
         */
        public BrandView(View rootView) {

            ButterKnife.bind(this, rootView);

            this.rootView = rootView;

        }
    }


}
