/*
 * Shows a title and content row without a border: pair.first becomes the title and pair.second the
 * content, which is hidden when empty or null. The constructor inflates the no-border layout and
 * binds the views before bindItem runs.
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

import com.netease.meixue.R;

public class ProductMoreDetailPagerNormalItemNoBorderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public ProductMoreDetailPagerNormalItemNoBorderHolder(ViewGroup parent) {
        // This holder differs from the bordered normal holder only in this layout; bindItem
        // behaves the same.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_productmoredetailpager_normalitem_noborder, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(Pair<String, String> pair) {
        mTvTitle.setText(pair.first);

        if (!TextUtils.isEmpty(pair.second)) {
            mTvContent.setText(pair.second);
            mTvContent.setVisibility(View.VISIBLE);

        } else {
            mTvContent.setVisibility(View.GONE);
        }
    }
}
