/*
 * Holds a section title text view plus a load-more text view and its RelativeLayout; the binding
 * class assigns all three after the protected constructor runs.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

public class ProductPagerNoteSectionTitleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_section_title) TextView mTvSectionTitle;
    @BindView(R.id.tv_loadmore) TextView mTvLoadmore;
    @BindView(R.id.rvl_loadmore) RelativeLayout mRvlLoadmore;

    protected ProductPagerNoteSectionTitleHolder(View itemView) {
        super(itemView);
    }
}
