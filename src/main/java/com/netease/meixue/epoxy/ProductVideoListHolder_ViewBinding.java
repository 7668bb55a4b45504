/*
 * Assigns the nine view fields of a ProductVideoListHolder from views found by id under source,
 * and clears them on unbind. The constructor checks each view's class where one is requested and
 * throws at the first view that is missing or of the wrong class. Unbind nulls every field and
 * then target, so only the first call to unbind succeeds.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductVideoListHolder_ViewBinding<T extends ProductVideoListHolder> implements Unbinder {
    protected T target;

    public ProductVideoListHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // mImageContainer and mPlayIcon are assigned here before ProductVideoListHolder.bindView
        // sizes them, so their lookups must succeed for that sizing to run.
        target.mImageContainer = finder.findRequiredViewAsType(source, R.id.product_video_list_image_container, "field 'mImageContainer'", ViewGroup.class);
        target.mImageView = finder.findRequiredViewAsType(source, R.id.product_video_list_image, "field 'mImageView'", BeautyImageView.class);
        target.mPlayIcon = finder.findRequiredViewAsType(source, R.id.product_video_list_play_icon, "field 'mPlayIcon'", ImageView.class);
        target.mTitleText = finder.findRequiredViewAsType(source, R.id.product_video_list_title, "field 'mTitleText'", TextView.class);
        target.mAvatar = finder.findRequiredViewAsType(source, R.id.product_video_list_avatar, "field 'mAvatar'", BeautyImageView.class);
        // mVipIcon is the only field fetched without a class, so any View is accepted at that id.
        target.mVipIcon = finder.findRequiredView(source, R.id.product_video_list_vip, "field 'mVipIcon'");
        target.mAuthorNameText = finder.findRequiredViewAsType(source, R.id.product_video_list_author_name, "field 'mAuthorNameText'", TextView.class);
        target.mDurationText = finder.findRequiredViewAsType(source, R.id.product_video_list_duration_text, "field 'mDurationText'", TextView.class);
        target.mPlayCountText = finder.findRequiredViewAsType(source, R.id.product_video_list_play_count_text, "field 'mPlayCountText'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductVideoListHolder target = this.target;
        // target is null only after an earlier unbind, and this branch rejects the repeated call.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mImageContainer = null;
            target.mImageView = null;
            target.mPlayIcon = null;
            target.mTitleText = null;
            target.mAvatar = null;
            target.mVipIcon = null;
            target.mAuthorNameText = null;
            target.mDurationText = null;
            target.mPlayCountText = null;
            this.target = null;
        }
    }
}
