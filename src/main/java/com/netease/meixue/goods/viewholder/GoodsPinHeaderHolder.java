/*
 * Fills a pinned header with the title, subtitle and logo taken from a GoodsTopInfo.
 */
package com.netease.meixue.goods.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsTopInfo;

public class GoodsPinHeaderHolder extends EpoxyHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.iv_goods_logo)
    ImageView ivLogo;


    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    void bindTopInfo(GoodsTopInfo topInfo) {
        // A null topInfo does not fail: the logo becomes INVISIBLE, so it keeps its space, and
        // both texts are blanked.
        ivLogo.setVisibility(topInfo == null ? View.INVISIBLE : View.VISIBLE);
        tvTitle.setText(topInfo == null ? "" : topInfo.title);
        tvSubTitle.setText(topInfo == null ? "" : topInfo.subTitle);
    }
}
