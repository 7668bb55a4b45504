/*
 * Renders a shared-product item. The constructor inflates the product stub once. bindItem fills
 * the shared header through bindCommon, labels the action as a product share, then shows the cover
 * and two display names, hiding any text view whose string is empty. A tap on the product area
 * sends the product id to the listener.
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
import com.netease.meixue.data.model.feed.ProductFeed;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class DynamicProductHolder extends DynamicHolder {

    private ProductView productView;


    public class ProductView {
        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;

        @BindView(R.id.tv_product_title)
        TextView mTvProductTitle;

        @BindView(R.id.tv_product_content)
        TextView mTvProductContent;

        private View view;

        public View getView() {
            return view;
        }

        public ProductView(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }


    public DynamicProductHolder(ViewGroup parent) {
        super(parent);
        View view = mVsFollowProduct.inflate();
        productView = new ProductView(view);
    }

    @Override
    public void bindItem(ActivityInfo item, final DynamicAdapter.ItemClickListener listener, Object payload) {
        super.bindCommon(item, payload);
        mTvActionName.setText(R.string.share_product);
        final ProductFeed feed = (ProductFeed) item.getFeed();
        if (feed != null) {
            // An empty URL string clears the image here as well as a null one, unlike the note
            // holder, which checks only for null.
            if (!TextUtils.isEmpty(feed.getImageUrl())) {
                productView.mBivCover.loadResizedUrl(feed.getImageUrl(), 500, 500);
            } else {
                productView.mBivCover.clearImage();
            }
            // Display name index 0 feeds the title and index 1 the content line. Each view is
            // hidden when its string is null or empty.
            String title = feed.getDisplayName(0);
            productView.mTvProductTitle.setText(title);
            productView.mTvProductTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

            String content = feed.getDisplayName(1);
            productView.mTvProductContent.setText(content);
            productView.mTvProductContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

            RxView.clicks(productView.getView()).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != listener) {
                        listener.onItemClick(ResourceType.PRODUCT, feed.getId());
                    }
                }
            });
        } else {
            // With no feed, the click listener on the product area is removed, so a reused view
            // does not report a tap for this item.
            productView.getView().setOnClickListener(null);
        }
    }
}
