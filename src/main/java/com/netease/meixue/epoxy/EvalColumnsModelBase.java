/*
 * Base Epoxy model for a row of evaluation columns: bind hands the column list and bus to
 * EvalColumnsHolder.setColumns, and each view gets a new holder over
 * holder_evaluation_column_list.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class EvalColumnsModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<EvalColumnsHolder> {
    List<IdNamePair> columns;
    RxBus bus;

    public void bind(EvalColumnsHolder holder) {
        holder.setColumns(columns, bus);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_evaluation_column_list;
    }

    protected EvalColumnsHolder createNewHolder() {
        return new EvalColumnsHolder();
    }
}
