/*
 * Holds one row of the skincare guide: a left and a right card, a group id, a line color and a
 * position. bind passes all of them to SkincareGuideChildHolder.bind, with groupId filling the
 * holder's categoryId parameter.
 */
package com.netease.meixue.epoxy.skincare;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.skincare.SkincareCard;
import com.netease.meixue.data.model.skincare.SkincareLineColor;
import com.netease.meixue.utils.RxBus;

public abstract class BaseSkincareGuideChildModel extends EpoxyModelWithHolder<SkincareGuideChildHolder> {

    SkincareCard leftItem;

    SkincareCard rightItem;

    RxBus bus;

    String groupId;

    SkincareLineColor lineColor;

    int position;

    @Override
    public void bind(SkincareGuideChildHolder holder) {
        holder.bind(leftItem, rightItem, groupId, bus, lineColor, position);
    }
}
