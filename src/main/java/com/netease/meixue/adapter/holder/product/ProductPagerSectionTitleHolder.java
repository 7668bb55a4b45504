/*
 * A RecyclerView.ViewHolder with one TextView, found by its @BindView id when a ButterKnife
 * binding runs on itemView; the field is null before that.
 */
package com.netease.meixue.adapter.holder.product;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

public class ProductPagerSectionTitleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_section_title)
    TextView mTvSectionTitle;

    protected ProductPagerSectionTitleHolder(View itemView) {
        super(itemView);
    }
}
