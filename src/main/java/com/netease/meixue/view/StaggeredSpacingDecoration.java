package com.netease.meixue.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.utils.DeviceUtils;

/**
 * Adds a 15 dp bottom gap under every item that is not full span. Only items whose position is
 * below getSpanCount() get the firstRowTop offset.
 */
public class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Resolved once per instance through the application context.
     */
    private int spacing = DeviceUtils.dpToPx(AndroidApplication.me, 15.0F);
    private StaggeredGridLayoutManager layoutManager;
    private int firstRowTop = 0;

    public StaggeredSpacingDecoration(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setFirstRowTop(int firstRowTop) {
        this.firstRowTop = firstRowTop;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        int lp = layoutParams.getSpanIndex();
        boolean isFullSpan = layoutParams.isFullSpan();
        int position = parent.getChildAdapterPosition(view);

        // full span views get no offsets
        if (!isFullSpan) {
            // only the first row gets the extra top offset

            if (position / layoutManager.getSpanCount() < 1) {
                outRect.top = firstRowTop;
            } else {
                outRect.top = 0;
            }

            outRect.bottom = spacing;


            // When lp is 0 the left side gets the full spacing, when lp is getSpanCount() - 1 the right side
            // does, and otherwise both sides get half. Spacing 45 px gives halves of 22 px by
            // integer division.
            if (lp == 0) {
                outRect.left = spacing;
                outRect.right = spacing / 2;
            } else if (lp == layoutManager.getSpanCount() - 1) {
                outRect.right = spacing;
                outRect.left = spacing / 2;
            } else {
                outRect.right = spacing / 2;
                outRect.left = spacing / 2;
            }
        }

    }
}
