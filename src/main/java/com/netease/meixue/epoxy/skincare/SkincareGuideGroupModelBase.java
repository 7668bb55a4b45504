/*
 * Base Epoxy model that holds a skincare group's display data in package-private fields, which the
 * generated subclass sets. It forwards those fields to the holder, either as a full bind or as a
 * lighter toggle update when Epoxy passes change payloads.
 */
package com.netease.meixue.epoxy.skincare;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.skincare.SkincareItemGroup;
import com.netease.meixue.data.model.skincare.SkincareLineColor;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class SkincareGuideGroupModelBase extends EpoxyModelWithHolder<SkincareGuideGroupHolder> {
    RxBus eventBus;

    SkincareItemGroup skincareItemGroup;

    int position;

    int totalCount;

    SkincareLineColor expandedLineColor;

    SkincareLineColor collapsedLineColor;

    @Override
    public void bind(SkincareGuideGroupHolder holder) {
        holder.bind(skincareItemGroup, position, totalCount,
                eventBus, expandedLineColor, collapsedLineColor);
    }

    @Override
    public void bind(SkincareGuideGroupHolder holder, List<Object> payloads) {
        // A null or empty payload list means a full rebind through super.bind, which ends in
        // bind(holder) above. Any non-empty list, whatever it holds, takes the toggle path with
        // the same values.
        if (payloads == null || payloads.size() == 0) {
            super.bind(holder, payloads);
        } else {
            holder.bindToggle(skincareItemGroup, position, totalCount,
                    expandedLineColor, collapsedLineColor, eventBus);
        }
    }

}
