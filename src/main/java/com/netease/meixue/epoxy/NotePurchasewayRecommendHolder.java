/*
 * Binds one purchase-way row: the way's name as the text, a click listener tagged with the row
 * position, and a divider shown only on the last row.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.PurchaseWay;

public class NotePurchasewayRecommendHolder extends EpoxyHolder {

    @BindView(R.id.tv_keywords)
    TextView tvKeyWords;
    @BindView(R.id.divider)
    View divider;
    private View rootView;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    public void bindWay(PurchaseWay way, final int position, final boolean isLast, final View.OnClickListener onClickListener) {
        // A null way leaves the previous text in place.
        if (way != null) {
            tvKeyWords.setText(way.name);
        }

        if (onClickListener != null) {
            // The tag lets one listener shared by all rows read the clicked position with getTag.
            rootView.setTag(position);
            rootView.setOnClickListener(onClickListener);
        }

        divider.setVisibility(isLast ? View.VISIBLE : View.GONE);
    }
}
