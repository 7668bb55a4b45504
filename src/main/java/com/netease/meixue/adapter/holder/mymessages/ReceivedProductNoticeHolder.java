/*
 * Renders a received system notice whose feed is a product. The constructor inflates the product
 * stub once. After the base header is filled, bind sets the title and content from the first two
 * product names and the cover from the feed image. The click subscription is made even when the
 * feed is null, but the tap reaches the listener, with code 4 and the feed id, only when both the
 * listener and the feed exist.
 */
package com.netease.meixue.adapter.holder.mymessages;

import com.netease.meixue.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.adapter.NoticeAdapter;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.SystemNotice;
import com.netease.meixue.data.model.feed.ProductFeed;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.List;

public class ReceivedProductNoticeHolder extends ReceivedNoticeHolder {
    ProductView productView;

    public ReceivedProductNoticeHolder(ViewGroup parent) {
        super(parent);
        // Inflated only here, because a ViewStub leaves its parent after its first inflate and
        // cannot be inflated again.
        View productRoot = this.mVsSysnoticeProduct.inflate();
        this.productView = new ProductView(productRoot);
    }

    @Override
    public void bind(final SystemNotice model, final NoticeAdapter.NoticeClickListener listener) {
        super.bind(model, listener);
        // A feed that is not a ProductFeed fails this cast; a null feed skips all filling, leaving
        // the views as the previous bind set them.
        final ProductFeed feed = (ProductFeed) model.getFeed();
        if (feed != null) {
            NameMap nameMap = feed.getNameMap();
            if (nameMap != null) {
                List<String> productNameList = nameMap.productNameList;
                // If the name map or its list is null, the title and content views keep their
                // previous text and visibility.
                if (productNameList != null) {
                    int count = productNameList.size();
                    // Example: names [P, S] show title P and content S, [P] shows P and hides the
                    // content, and an empty list hides both.
                    if (count > 0) {
                        String title = productNameList.get(0);
                        this.productView.mTvProductTitle.setText(title);
                        this.productView.mTvProductTitle.setVisibility(View.VISIBLE);
                    } else {
                        this.productView.mTvProductTitle.setVisibility(View.GONE);
                    }
                    if (count > 1) {
                        String content = productNameList.get(1);
                        this.productView.mTvProductContent.setText(content);
                        this.productView.mTvProductContent.setVisibility(View.VISIBLE);
                    } else {
                        this.productView.mTvProductContent.setVisibility(View.GONE);
                    }
                }
            }
            if (!TextUtils.isEmpty(feed.getImageUrl())) {
                // The cover is requested at 300 by 300, the same size the brand and note holders
                // use.
                this.productView.mBivCover.loadResizedUrl(feed.getImageUrl(), 300, 300);
            } else {
                this.productView.mBivCover.setImage("");
            }
        }
        RxView.clicks(this.productView.getRootView()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // feed is checked here as well, because the subscription is made even when it is
                // null.
                if (listener != null && feed != null) {
                    listener.onNoticeClick(4, feed.getId());
                }
            }
        });
    }

    /**
     * Holds the cover, title and content views of the inflated product stub, bound by ButterKnife
     * against its root, which is kept for clicks.
     */
    public class ProductView {
        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;
        @BindView(R.id.tv_product_content)
        TextView mTvProductContent;
        @BindView(R.id.tv_product_title)
        TextView mTvProductTitle;
        private View rootView;

        public View getRootView() {
            return this.rootView;
        }

        public ProductView(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }
}
