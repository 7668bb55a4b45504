/*
 * Holds the views of an Epoxy item with a tag selector and a price range bar, and makes the item
 * span the full width of a staggered grid. bindView runs the parent's bindView before it replaces
 * the item's layout params.
 */
package com.netease.meixue.search.holder;

import com.netease.meixue.R;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.appyvet.materialrangebar.RangeBar;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.widget.TagSelector;

public class TagSelectorHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.tag_selector)
    TagSelector tagSelector;

    @BindView(R.id.price_range_bar)
    RangeBar rangeBar;

    @Override
    protected void bindView(View itemView) {
        super.bindView(itemView);
        // Existing params are copied so their sizes are kept. If there are none, the row defaults
        // to match-parent width and wrap-content height, and full span then stretches it across
        // every column.
        StaggeredGridLayoutManager.LayoutParams layoutParams;
        if (itemView.getLayoutParams() != null) {
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(itemView.getLayoutParams());
        } else {
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }
}
