/*
 * Shows hot tags in a four-column grid. The holder binds its views and sets up the grid once, in
 * its constructor, and bindTags hands each new tag list and bus to the TagModelGroup adapter.
 */
package com.netease.meixue.search.holder;

import com.netease.meixue.R;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.netease.meixue.data.model.goods.TagItem;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.search.a.TagModelGroup;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class SearchHotTagsHolder extends ButterKnifeEpoxyHolder {
    @BindView(R.id.rv_category)
    RecyclerView rvContent;

    private TagModelGroup adapter;

    public SearchHotTagsHolder(View view) {
        bindView(view);

        // initRecycler uses rvContent, so it has to stay after bindView(view).
        initRecycler();
    }

    private void initRecycler() {
        // The span count of 4 must match spanCount in the decoration below, which derives each
        // cell's column from it.
        rvContent.setLayoutManager(new GridLayoutManager(rvContent.getContext(), 4));
        adapter = new TagModelGroup();
        rvContent.setAdapter(adapter);
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int spanCount = 4;
                int position = parent.getChildAdapterPosition(view);
                // The horizontal offsets spread itemSize of room across the four columns, so the
                // outer edges stay flush and every inner gap equals itemSize. Take itemSize as 48
                // px: columns 0 to 3 get left offsets 0, 12, 24, 36 and right offsets 36, 24, 12,
                // 0. Neighbouring cells therefore sit 36 + 12 = 48 apart, and every cell loses the
                // same 36 px.
                int column = position % spanCount;

                int spacing = DeviceUtils.dpToPx(15);
                int itemSize = DeviceUtils.dpToPx(48);
                outRect.left = column * itemSize / spanCount;
                outRect.right = itemSize - (column + 1) * itemSize / spanCount;
                // Every row, the last included, gets 15 dp below it.
                outRect.bottom = spacing;
            }
        });
    }

    public void bindTags(RxBus rxBus, List<TagItem> tags) {
        if (adapter != null) {
            adapter.bindTags(rxBus, false, tags);
        }
    }
}
