/*
 * Binds a horizontal strip of column filters inside an Epoxy item. bindView wires the views once
 * and sets up a horizontal LinearLayoutManager, fixed spacing and a ColumnFilterAdapter built with
 * the holder's single-choice flag. bindFilter later gives that adapter an event bus and the filter
 * data, so bindView must run first or the adapter and views are still null. Under a staggered grid
 * the item is stretched across all columns.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ColumnFilterAdapter;
import com.netease.meixue.data.model.ColumnFilter;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.WarningDialogHelper;
import com.jakewharton.rxbinding.view.RxView;
import rx.functions.Action1;

public class ColumnFiltersHolder extends EpoxyHolder {
    @BindView(R.id.column_list)
    RecyclerView columnList;

    @BindView(R.id.the_last_tv)
    View theLastView;

    private ColumnFilterAdapter adapter;
    /**
     * Fixed at construction and only read when bindView creates the adapter, so a holder keeps one
     * choice mode for its life.
     */
    private final boolean singleChoice;

    ColumnFiltersHolder(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);

        Context context = itemView.getContext();

        columnList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        columnList.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Converted from dp to pixels once, when the decoration is created, using the item's
            // context.
            private int firstLeft = DisplayUtils.dp2px(context, 15.0F);
            private int spacing = DisplayUtils.dp2px(context, 9.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // the first item gets an extra left margin
                if (parent.getChildAdapterPosition(view) == 0) {
                    // The first item gets 15dp before it and 9dp after; every other item gets only
                    // the 9dp after, so the row starts 15dp in with 9dp gaps between items.
                    outRect.set(firstLeft, 0, spacing, 0);
                } else {
                    outRect.set(0, 0, spacing, 0);
                }
            }
        });
        adapter = new ColumnFilterAdapter(singleChoice);
        columnList.setAdapter(adapter);

        // Only under a StaggeredGridLayoutManager: full span plus reassigning the params makes
        // this row cover every span instead of a single column.
        if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
        }
    }

    public void bindFilter(ColumnFilter columnFilter, EventBus eventBus) {
        // The warning view is shown and given a click handler only when the application flag is
        // on; otherwise its visibility is left as it was.
        if (AndroidApplication.me.isShowLastWarning()) {
            theLastView.setVisibility(View.VISIBLE);
            RxView.clicks(theLastView)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            WarningDialogHelper.show();
                        }
                    });
        }
        // The bus is handed over before the filter data, so the adapter already holds it when the
        // filter arrives.
        adapter.setEventBus(eventBus);
        adapter.setColumnFilter(columnFilter);
    }
}
