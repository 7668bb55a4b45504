/*
 * Renders a shared-product entry in the home follow list. The constructor inflates the product
 * stub of FollowHolder into a ProductView. bind fills the shared header through bindFollow, sets
 * the share-product label and fills the cover, a title and a subtitle from the feed. Clicking the
 * card reports code 4 and the product id to the listener. A null feed leaves the card content
 * untouched and removes the click handler.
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
import com.netease.meixue.data.model.feed.ProductFeed;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class FollowProductHolder extends FollowHolder {


    /**
     * Created once per holder and reused on every bind.
     */
    ProductView productView;


    public FollowProductHolder(ViewGroup parent) {
        super(parent);
        View root = mVsFollowProduct.inflate();
        productView = new ProductView(root);
    }

    @Override
    public void bind(HomeFollow follow , final HomeFollowAdapter.OnFollowActionListener listener , int pos , Object payload) {
        super.bindFollow(follow,listener,pos,payload);
        mTvActionName.setText(R.string.share_product);

        final ProductFeed feed =(ProductFeed) follow.getFeed();

        if(feed!=null){

            // With no image url, the cover view is cleared on this bind.
            if (!TextUtils.isEmpty(feed.getImageUrl())){
                // The cover is requested resized to 500 by 500.
                productView.mBivCover.loadResizedUrl(feed.getImageUrl(), 500, 500);
            } else {
                productView.mBivCover.clearImage();
            }

            // getDisplayName(0) feeds the title line and getDisplayName(1) the content line. Each
            // line is hidden when its text is empty and shown again when a later bind has text.
            String brand =  feed.getDisplayName(0);
            if (!TextUtils.isEmpty(brand)) {
                productView.mTvProductTitle.setText(brand);
                productView.mTvProductTitle.setVisibility(View.VISIBLE);
            }else {
                productView.mTvProductTitle.setVisibility(View.GONE);
            }
            String name = feed.getDisplayName(1);
            if (!TextUtils.isEmpty(name)) {
                productView.mTvProductContent.setText(name);
                productView.mTvProductContent.setVisibility(View.VISIBLE);
            }else {
                productView.mTvProductContent.setVisibility(View.GONE);
            }

            // feed is final, so each handler reports the id of the feed bound with it. The
            // listener is checked at click time.
            RxView.clicks(productView.getRootView()).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != listener) listener.onFollowUserClick(4, feed.getId(), follow);
                }
            });
        } else {
            // RxView.clicks works through the view's click listener, so clearing it drops the
            // handler an earlier bind attached.
            productView.getRootView().setOnClickListener(null);
        }
    }

    /**
     * Holds the product card views, which ButterKnife binds as required fields.
     */
    public class ProductView {
        @BindView(R.id.biv_cover) BeautyImageView mBivCover;
        @BindView(R.id.tv_product_title) TextView mTvProductTitle;
        @BindView(R.id.tv_product_content) TextView mTvProductContent;

        private View rootView;

        public View getRootView() {
            return rootView;
        }

        public ProductView(View itemView) {
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
