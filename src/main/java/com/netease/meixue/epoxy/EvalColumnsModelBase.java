package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.utils.RxBus;

import java.util.List;

/**
 * Both bind overloads cast to EvalColumnsHolder. columns and bus are passed to setColumns as held,
 * and either may be null.
 */
public class EvalColumnsModelBase extends com.airbnb.epoxy.p {
    List<IdNamePair> columns;
    RxBus bus;

    @Override
    public void a(com.airbnb.epoxy.m holder) {
        bind((EvalColumnsHolder) holder);
    }

    @Override
    public void a(Object holder) {
        bind((EvalColumnsHolder) holder);
    }

    public void bind(EvalColumnsHolder holder) {
        holder.setColumns(columns, bus);
    }

    @Override
    protected int d() {
        return R.layout.holder_evaluation_column_list;
    }

    @Override
    protected com.airbnb.epoxy.m l() {
        return createNewHolder();
    }

    protected EvalColumnsHolder createNewHolder() {
        return new EvalColumnsHolder();
    }
}
