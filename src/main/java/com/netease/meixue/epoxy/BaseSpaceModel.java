/*
 * Spacer row state: height, background resource and vertical margins, which bind passes unchanged
 * to SpaceHolder.applyLayout.
 */
package com.netease.meixue.epoxy;

public abstract class BaseSpaceModel extends com.airbnb.epoxy.EpoxyModelWithHolder<SpaceHolder> {

    int height;

    int backgroundRes;

    int marginTop;

    int marginBottom;

    @Override
    public void bind(SpaceHolder holder) {
        holder.applyLayout(height, backgroundRes, marginTop, marginBottom);
    }
}
