/*
 * Holder for one second-level tag grid: a nested RecyclerView in three columns, filled by a
 * CategoryTagController of type "type_normal". bindView records the layout's top padding and sets
 * up the grid once. Each bindTags call then resets the top padding and rebuilds the tag items.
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

import java.util.List;

public class CategorySecondGroupHolder extends EpoxyHolder {

    @BindView(R.id.recycler_view)
    RecyclerView rvContent;

    private CategoryTagController adapter;

    private int baseTopPadding;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        // Recorded once from the layout, so every bind starts from the same top padding. Adding 25
        // dp to the current padding instead would pile up across rebinds of a recycled holder.
        baseTopPadding = rvContent.getPaddingTop();
        setupRecycler();
    }

    private void setupRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(rvContent.getContext(), 3);
        rvContent.setLayoutManager(layoutManager);
        adapter = new CategoryTagController("type_normal");
        rvContent.setAdapter(adapter);

        // Shares a 10 dp gap evenly across three columns so all items keep the same width. With
        // padding 30 px: column 0 gets left 0, right 20; column 1 gets left 10, right 10; column 2
        // gets left 20, right 0. Each item loses 20 px, and each gap between items totals 30 px.
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The column index, 0 to 2, taken from the adapter position.
                int position = parent.getChildAdapterPosition(view) % 3;
                int padding = DeviceUtils.dpToPx(10.0f);
                outRect.left = padding * position / 3;
                outRect.right = padding - (position + 1) * padding / 3;
            }
        });
    }

    /**
     * When needMarginTop is set, adds 25 dp on top of the original top padding. Tags are built only
     * once setup has created the adapter.
     */
    public void bindTags(RxBus rxBus, boolean needMarginTop, List<CategoryInfo.Tag> tagList, int modulePosition) {
        if (adapter != null) {
            int topPadding = baseTopPadding;
            if (needMarginTop) {
                topPadding += DeviceUtils.dpToPx(rvContent.getContext(), 25.0f);
            }
            // Padding is set on every bind, so a recycled holder that had the extra margin goes
            // back to the base value when needMarginTop is false.
            rvContent.setPadding(rvContent.getPaddingLeft(), topPadding,
                    rvContent.getPaddingRight(), rvContent.getPaddingBottom());
            adapter.buildTagModels(rxBus, tagList, modulePosition);
        }
    }
}
