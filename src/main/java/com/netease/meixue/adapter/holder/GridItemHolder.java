/*
 * Base holder for a three-column grid. It keeps the parent's Context so that applyGridLayout can
 * size each cell to a third of the screen and pad it by column.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.utils.DeviceUtils;

public abstract class GridItemHolder extends RecyclerView.ViewHolder {

    private Context context;

    /**
     * Set by applyGridLayout; it stays 0 until that method runs, unless a subclass assigns it.
     */
    protected int itemWidth;

    public GridItemHolder(View itemView, ViewGroup parent) {
        super(itemView);
        context = parent.getContext();
    }

    public void applyGridLayout(int adapterPosition) {
        int padding = DeviceUtils.dpToPx(context, 5);
        itemWidth = DeviceUtils.getScreenWidth(context) / 3;
        // The cast needs margin-type layout params, and RecyclerView's own LayoutParams are of
        // that type.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.itemView.getLayoutParams();
        params.width = itemWidth;
        // The height adds the top padding so the area under the padding stays square; if 5 dp
        // comes to 15 px, a 360 px cell becomes 360 by 375.
        params.height = itemWidth + padding;
        // Three columns; the first column has no left padding
        if (adapterPosition % 3 == 0) {
            // Positions 0, 3, 6 and so on fall in the first column.
            this.itemView.setPadding(0, padding, 0, 0);
        } else {
            this.itemView.setPadding(padding, padding, 0, 0);
        }
        this.itemView.setLayoutParams(params);
    }
}
