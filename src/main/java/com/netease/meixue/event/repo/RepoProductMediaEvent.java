package com.netease.meixue.event.repo;

import com.netease.meixue.event.product.ProductMediaCard;
import com.netease.meixue.data.model.ProductMedia;

/**
 * A tap on a repo's product media block; the same card event repo product rows post.
 */
public class RepoProductMediaEvent extends ProductMediaCard {
    public RepoProductMediaEvent(ProductMedia media) {
        super(media);
    }
}
