/*
 * Renders a received system notice whose feed is a brand. The base holder fills the shared user,
 * time and text rows. This subclass inflates the brand stub once in its constructor and then, on
 * each bind, fills the cover, title and content from the feed. The title is the first brand name
 * and the content is the second. A tap on the brand block passes code 5 and the feed id to the
 * listener.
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
import com.netease.meixue.data.model.feed.BrandFeed;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

import java.util.List;

public class ReceivedBrandNoticeHolder extends ReceivedNoticeHolder {
    BrandView brandView;

    public ReceivedBrandNoticeHolder(ViewGroup parent) {
        super(parent);
        // The stub is inflated here, once per holder. After its first inflate a ViewStub is
        // removed from its parent, so it cannot be inflated again in bind.
        View brandRoot = this.mVsSysnoticeBrand.inflate();
        this.brandView = new BrandView(brandRoot);
    }

    @Override
    public void bind(final SystemNotice model, final NoticeAdapter.NoticeClickListener listener) {
        // super.bind runs first so the shared header is filled before the brand block.
        super.bind(model, listener);
        // Expects the notice's feed to be a BrandFeed. Any other feed type fails the cast, and a
        // null feed fails at getNameMap.
        final BrandFeed feed = (BrandFeed) model.getFeed();
        String title = "";
        String content = "";
        NameMap nameMap = feed.getNameMap();
        if (nameMap != null) {
            List<String> brandNameList = nameMap.brandNameList;
            if (brandNameList != null) {
                // Example: brand names [A] give title A and empty content, [A, B] give title A and
                // content B, and a null map or list leaves both empty.
                int count = brandNameList.size();
                if (count > 0) {
                    title = brandNameList.get(0);
                    if (count > 1) {
                        content = brandNameList.get(1);
                    }
                }
            }
        }
        // An empty URL sets an empty image instead of leaving the previous notice's cover in a
        // reused view.
        if (!TextUtils.isEmpty(feed.getImageUrl())) {
            this.brandView.mBivCover.loadResizedUrl(feed.getImageUrl(), 300, 300);
        } else {
            this.brandView.mBivCover.setImage("");
        }
        // An empty title or content clears the matching view.
        if (!TextUtils.isEmpty(title)) {
            this.brandView.mTvBrandTitle.setText(title);
        } else {
            this.brandView.mTvBrandTitle.setText("");
        }
        if (!TextUtils.isEmpty(content)) {
            this.brandView.mTvBrandContent.setText(content);
        } else {
            this.brandView.mTvBrandContent.setText("");
        }
        // The listener is checked at click time, so with a null listener a tap does nothing.
        RxView.clicks(this.brandView.getRootView()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onNoticeClick(5, feed.getId());
                }
            }
        });
    }

    /**
     * Holds the views of the inflated brand stub; ButterKnife binds its annotated fields against
     * that root, which is also kept for click handling.
     */
    public class BrandView {
        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;
        @BindView(R.id.tv_brand_content)
        TextView mTvBrandContent;
        @BindView(R.id.tv_brand_title)
        TextView mTvBrandTitle;
        private View rootView;

        public View getRootView() {
            return this.rootView;
        }

        public BrandView(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
        }
    }
}
