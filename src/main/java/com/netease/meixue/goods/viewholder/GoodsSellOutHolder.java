/*
 * Shows sold-out flash-sale items in a horizontal RecyclerView driven by a
 * GoodsFlashSaleController. bindView sets up the layout manager and the overlap decoration once
 * per view. bindFlashSales then reuses one controller, sets the right padding from the item count,
 * hands over the list and resets the scroll.
 */
package com.netease.meixue.goods.viewholder;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.goods.controller.GoodsFlashSaleController;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class GoodsSellOutHolder extends EpoxyHolder {

    @BindView(R.id.rv_sell_out_product)
    RecyclerView rvContent;

    private GoodsFlashSaleController adapter;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rvContent.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // negative offset lets neighbouring cards overlap by 15dp
                outRect.right = DeviceUtils.dpToPx(-15.0F);
            }
        });
    }

    public void bindFlashSales(RxBus rxBus, List<GoodsFlashSale.Item> items) {
        // The controller is made on the first bind only, so the bus passed to later binds is not
        // used.
        if (adapter == null) {
            adapter = new GoodsFlashSaleController(rxBus);
            rvContent.setAdapter(adapter);
        }

        // More than one item gets 55dp of right padding, while null, empty or a single item gets
        // 15dp.
        if (items != null && items.size() > 1) {
            rvContent.setPadding(rvContent.getPaddingLeft(), rvContent.getPaddingTop(),
                    DeviceUtils.dpToPx(55.0F), rvContent.getPaddingBottom());
        } else {
            rvContent.setPadding(rvContent.getPaddingLeft(), rvContent.getPaddingTop(),
                    DeviceUtils.dpToPx(15.0F), rvContent.getPaddingBottom());
        }

        adapter.setItems(items);
        // Scrolling back to the start is skipped while the RecyclerView is in a layout pass, which
        // keeps the old offset.
        if (!rvContent.isComputingLayout())
            rvContent.scrollToPosition(0);
    }
}
