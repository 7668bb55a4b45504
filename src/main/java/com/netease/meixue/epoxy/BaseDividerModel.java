/*
 * Supplies the divider row for Epoxy lists: a new DividerHolder for each view and the
 * vh_answer_detail_divider layout, with an rxBus field that subclasses compare and print but that
 * nothing here binds.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class BaseDividerModel extends EpoxyModelWithHolder<DividerHolder> {

    RxBus rxBus;

    protected DividerHolder createNewHolder() {
        return new DividerHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_answer_detail_divider;
    }

}
