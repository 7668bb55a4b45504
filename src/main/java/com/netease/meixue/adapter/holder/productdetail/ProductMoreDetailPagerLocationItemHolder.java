/*
 * Shows a location row with a fixed title and an optional content line; tapping the content passes
 * the pair's first value to the listener. The constructor inflates the shared normal-item layout
 * and binds the views, so bindLocation can run on each data item after that.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductMoreDetailAdapter;

import rx.functions.Action1;

public class ProductMoreDetailPagerLocationItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public ProductMoreDetailPagerLocationItemHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_productmoredetailpager_normalitem, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindLocation(final Pair<String, String> pair, final ProductMoreDetailAdapter.ProductMoreDetailListener listener) {
        // The title is fixed and ignores pair.first, which serves only as the click payload.
        mTvTitle.setText("地区");

        if (!TextUtils.isEmpty(pair.second)) {
            mTvContent.setText(pair.second);
            mTvContent.setVisibility(View.VISIBLE);

        } else {
            // When the content is empty or null the view is hidden, so there is nothing to tap.
            mTvContent.setVisibility(View.GONE);
        }

        // Taps on the content report the pair's key to the listener
        RxView.clicks(mTvContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null listener a tap does nothing.
                if (listener != null) {
                    listener.onLinkClick(pair.first);
                }
            }
        });
    }
}
