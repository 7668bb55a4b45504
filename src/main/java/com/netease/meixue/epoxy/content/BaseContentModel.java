/*
 * Shared model state for resource-content cards, plus a partial rebind path that refreshes only
 * the praise row.
 */
package com.netease.meixue.epoxy.content;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.AccountManager;
import com.netease.meixue.epoxy.flag.TimedFlag;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class BaseContentModel<T extends BaseContentHolder> extends EpoxyModelWithHolder<T> implements HasResourceContent {

    RxBus rxBus;
    AccountManager accountManager;
    int position;
    boolean gifAutoPlay;
    boolean showResourceTag;

    @Override
    public void bind(T t, List<Object> payloads) {
        // With no payloads, a full bind runs. Otherwise only the first payload is read and cast to
        // TimedFlag, which fails for any other type. Its enabled and timestamp values go to
        // updatePraise as praise state and count.
        if (payloads == null || payloads.size() == 0) {
            super.bind(t, payloads);
        } else {
            TimedFlag flag = (TimedFlag) payloads.get(0);
            t.updatePraise(flag.enabled, flag.timestamp);
        }
    }
}
