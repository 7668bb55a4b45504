/*
 * Holds the image, its position and the bus for one image row and hands all three to the holder on
 * every bind. The generated subclass supplies the setters, which call onMutation before writing
 * these package-private fields.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.utils.RxBus;

public class DetailsRepoImageContentModelBase extends EpoxyModelWithHolder<DetailsRepoImageContentHolder> {
    ImageMedia image;
    int position;
    RxBus bus;

    @Override
    protected DetailsRepoImageContentHolder createNewHolder() {
        return new DetailsRepoImageContentHolder();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_repo_details_image;
    }

    @Override
    public void bind(DetailsRepoImageContentHolder holder) {
        // The arguments follow bindMedia's order: image, then bus, then position.
        holder.bindMedia(image, bus, position);
    }
}
