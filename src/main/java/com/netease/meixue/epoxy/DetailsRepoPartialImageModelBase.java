/*
 * Holds an image, its width and height, a view width and height, a vertical offset, a position and
 * a bus, and forwards all of them to the holder's bindImage on each bind. The generated subclass
 * owns the setters.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.utils.RxBus;

public class DetailsRepoPartialImageModelBase extends EpoxyModelWithHolder<DetailsRepoPartialImageHolder> {

    ImageMedia image;
    int imageWidth, imageHeight, viewWidth, viewHeight, offsetY, position;
    RxBus bus;

    @Override
    protected DetailsRepoPartialImageHolder createNewHolder() {
        return new DetailsRepoPartialImageHolder();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_repo_details_partial_image;
    }

    @Override
    public void bind(DetailsRepoPartialImageHolder holder) {
        // The argument order must match bindImage. The size, offset and position values are all
        // ints, so swapping two of them would still compile.
        holder.bindImage(image, imageWidth, imageHeight, viewWidth, viewHeight, offsetY, position, bus);
    }
}
