/*
 * Holds one cell of a tag grid and chooses between two cover styles by inflating one of two
 * ViewStubs. When the cell is tapped, it posts a TagWithPosition on the caller's RxBus. An item
 * whose id is "more" is shown as a more entry with its own icon and a fixed title.
 */
package com.netease.meixue.search.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.TagItem;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.search.b.TagWithPosition;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class CategoryItemHolder extends EpoxyHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.stub_search)
    ViewStub stubSearch;
    @BindView(R.id.stub_goods)
    ViewStub stubGoods;

    private BeautyImageView coverView;
    private View rootView;
    /**
     * Fixed at construction; picks which stub is inflated and whether cover shape and padding are
     * adjusted per item.
     */
    private boolean goodsStyle;

    public CategoryItemHolder(boolean goodsStyle) {
        this.goodsStyle = goodsStyle;
    }

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rootView = itemView;
        // A ViewStub can be inflated only once, so bindView must run only once per holder; the
        // stub not chosen stays uninflated.
        if (goodsStyle) {
            coverView = (BeautyImageView) stubGoods.inflate();
        } else {
            coverView = (BeautyImageView) stubSearch.inflate();
        }
    }

    public void bindItem(final RxBus rxBus, final int position, final TagItem item) {
        if (TextUtils.equals(item.id, "more")) {
            tvTitle.setText(R.string.more);
            // In search style the more icon is drawn square with 3 dp of padding on every side.
            if (!goodsStyle) {
                coverView.setIsCircle(false);
                int gap = DeviceUtils.dpToPx(3);
                coverView.setPadding(gap, gap, gap, gap);
            }
            coverView.setImage(item.moreIcon);
        } else {
            if (!goodsStyle) {
                // Reset for ordinary items because a recycled cell may last have shown the more
                // entry.
                coverView.setIsCircle(true);
                coverView.setPadding(0, 0, 0, 0);
            }
            coverView.setImage(item.icon);
            tvTitle.setText(item.name);
        }
        com.jakewharton.rxbinding.view.RxView.clicks(rootView).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                // The posted position is the one passed to bindItem, not one read from the adapter
                // at tap time.
                rxBus.post(new TagWithPosition(item, position));
            }
        });
    }
}
