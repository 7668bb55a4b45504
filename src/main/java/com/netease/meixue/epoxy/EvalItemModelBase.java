/*
 * Base Epoxy model for one evaluation list row: bind passes the EvalItem and bus to
 * EvalItemHolder.bindItem, and each view gets a new holder over holder_evaluation_list_item.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.EvalItem;
import com.netease.meixue.utils.RxBus;

public class EvalItemModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<EvalItemHolder> {
    EvalItem evalItem;
    RxBus bus;

    public void bind(EvalItemHolder holder) {
        holder.bindItem(evalItem, bus);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_evaluation_list_item;
    }

    protected EvalItemHolder createNewHolder() {
        return new EvalItemHolder();
    }
}
