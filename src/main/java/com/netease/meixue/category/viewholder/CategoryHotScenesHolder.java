/*
 * Holder for the recommended-scenes block: a nested RecyclerView laid out as a two-column grid and
 * filled by a CategoryTagController of type "type_scene". The adapter, layout manager and
 * decoration are created once, when the view is bound. bindGroup then rebuilds the grid's items
 * from a scene group on each model bind.
 */
package com.netease.meixue.category.viewholder;

import com.netease.meixue.R;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.category.controller.CategoryTagController;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

public class CategoryHotScenesHolder extends EpoxyHolder {

    @BindView(R.id.recycler_view)
    RecyclerView rvContent;

    private CategoryTagController adapter;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        // Setup needs rvContent, so it must run after ButterKnife has bound it.
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new CategoryTagController("type_scene");

        GridLayoutManager layoutManager = new GridLayoutManager(rvContent.getContext(), 2);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter);

        // Splits an 11 dp gutter between the two columns. Odd positions sit in the right column
        // and get 5.5 dp on the left; even positions sit in the left column and get it on the
        // right. Example: position 3 gives 3 % 2 = 1, so it gets left padding.
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Converted on each call using the RecyclerView's context.
                int padding = DeviceUtils.dpToPx(rvContent.getContext(), 5.5f);
                if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    outRect.left = padding;
                } else {
                    outRect.right = padding;
                }
            }
        });
    }

    public void bindGroup(RxBus rxBus, CategoryInfo.SecondCategoryGroup group){
        // Does nothing before bindView has created the adapter, or when the group is null. Scene
        // tags always use module position 0.
        if (adapter != null && group != null) {
            adapter.buildTagModels(rxBus, group.list, 0);
        }
    }
}
