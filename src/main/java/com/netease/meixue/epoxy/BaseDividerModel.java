package com.netease.meixue.epoxy;

import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

/**
 * Always inflates the answer-detail divider; rxBus is read only by the subclass's equals, hashCode
 * and toString.
 */
public class BaseDividerModel extends p {

    RxBus rxBus;

    @Override
    protected m l() {
        return createHolder();
    }

    protected DividerHolder createHolder() {
        return new DividerHolder();
    }

    @Override
    protected int d() {
        return R.layout.vh_answer_detail_divider;
    }

}
