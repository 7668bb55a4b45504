/*
 * Shows a horizontal, scrolling row of column labels inside one list item. bindView sets up the
 * list once, with its layout manager, spacing and adapter. setColumns then gives that same adapter
 * the labels and the event bus for each new item.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.adapter.ColumnLabelAdapter;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class EvalColumnsHolder extends EpoxyHolder {
    @BindView(R.id.column_list)
    RecyclerView columnList;

    /**
     * Created in bindView, so setColumns must not be called before bindView has run.
     */
    private ColumnLabelAdapter adapter;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        final Context context = itemView.getContext();

        // set up list
        columnList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Every label gets 9dp on its right. Only where parent.getChildAdapterPosition(view) is 0 does it also get 15dp
        // on its left. Both offsets are converted to pixels once, not on every layout pass.
        columnList.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Worked example at a density of 3: the first label gets 45px on its left and 27px on
            // its right, and every other label gets only the 27px.
            private int leftOffset = DeviceUtils.dpToPx(context, 15f);
            private int rightOffset = DeviceUtils.dpToPx(context, 9f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(leftOffset, 0, rightOffset, 0);
                } else {
                    outRect.set(0, 0, rightOffset, 0);
                }
            }
        });

        adapter = new ColumnLabelAdapter();
        columnList.setAdapter(adapter);
    }

    /**
     * Passes the bus and the labels to the adapter created in bindView, then sets that adapter on
     * the list again.
     */
    public void setColumns(List<IdNamePair> columns, RxBus bus) {
        adapter.setBus(bus);
        adapter.setItems(columns);
        columnList.setAdapter(adapter);
    }
}
