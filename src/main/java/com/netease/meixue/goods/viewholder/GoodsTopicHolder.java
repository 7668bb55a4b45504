/*
 * Shows a topic as a cover image, a title and a vertical list of its entries rendered by a
 * GoodsTopicController. The list's layout manager and 15dp bottom spacing are set up once per
 * view, and bindTopic reuses one controller across binds.
 */
package com.netease.meixue.goods.viewholder;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsTopic;
import com.netease.meixue.goods.controller.GoodsTopicController;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class GoodsTopicHolder extends EpoxyHolder {

    @BindView(R.id.iv_cover)
    BeautyImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private GoodsTopicController adapter;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rvContent.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The spacing applies to every child, including the last one.
                outRect.bottom = DeviceUtils.dpToPx(15.0F);
            }
        });
    }

    public void bindTopic(RxBus rxBus, GoodsTopic topic, int position) {
        // The controller is created on the first bind only, so later binds keep the first bus.
        if (adapter == null) {
            adapter = new GoodsTopicController(rxBus);
            rvContent.setAdapter(adapter);
        }
        // topic must not be null: the controller gets it first, then its title and imageUrl are
        // read directly.
        adapter.setTopic(topic, position);
        tvTitle.setText(topic.title);
        ivCover.setImage(topic.imageUrl);
    }
}
