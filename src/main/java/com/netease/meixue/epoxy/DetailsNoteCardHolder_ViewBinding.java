/*
 * Looks up each view of the note card by id in the source and stores it in the matching field of
 * DetailsNoteCardHolder, and on unbind sets all those fields back to null. The constructor must
 * run before the holder's bind methods use any field. After unbind the holder holds no view
 * references, and this binding can't be used again.
 */
package com.netease.meixue.epoxy;

import android.support.v4.widget.Space;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DetailsNoteCardHolder_ViewBinding<T extends DetailsNoteCardHolder> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call finds the view by id and casts it to the given class; the
     * quoted field name is used in the error raised when the view is missing or has the wrong
     * type.
     */
    public DetailsNoteCardHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.imagesContainer = finder.findRequiredViewAsType(source, R.id.details_note_card_images_container, "field 'imagesContainer'", ViewGroup.class);
        target.imagesSpace = finder.findRequiredViewAsType(source, R.id.details_note_card_images_space, "field 'imagesSpace'", Space.class);
        target.leftImage = finder.findRequiredViewAsType(source, R.id.details_note_card_img_l, "field 'leftImage'", BeautyImageView.class);
        target.rightImageContainer = finder.findRequiredViewAsType(source, R.id.details_note_card_img_r_container, "field 'rightImageContainer'", ViewGroup.class);
        target.rightImageNormal = finder.findRequiredViewAsType(source, R.id.details_note_card_img_r_normal, "field 'rightImageNormal'", BeautyImageView.class);
        target.rightImageProduct = finder.findRequiredViewAsType(source, R.id.details_note_card_img_r_product, "field 'rightImageProduct'", BeautyImageView.class);
        target.rightImageProductContainer = finder.findRequiredViewAsType(source, R.id.details_note_card_img_r_product_container, "field 'rightImageProductContainer'", ViewGroup.class);
        target.multiImagesCount = finder.findRequiredViewAsType(source, R.id.details_note_card_multi_count, "field 'multiImagesCount'", TextView.class);
        target.titleView = finder.findRequiredViewAsType(source, R.id.details_note_card_title, "field 'titleView'", TextView.class);
        target.contentView = finder.findRequiredViewAsType(source, R.id.details_note_card_content, "field 'contentView'", TextView.class);
        target.praiseCountView = finder.findRequiredViewAsType(source, R.id.details_note_card_praise_count, "field 'praiseCountView'", TextView.class);
        target.authorAvatar = finder.findRequiredViewAsType(source, R.id.details_note_card_author_avatar, "field 'authorAvatar'", BeautyImageView.class);
        // The VIP mark is kept as a plain View, so it needs no cast and uses findRequiredView.
        target.authorVipIcon = finder.findRequiredView(source, R.id.details_note_card_author_vip, "field 'authorVipIcon'");
        target.authorNameView = finder.findRequiredViewAsType(source, R.id.details_note_card_author_name, "field 'authorNameView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imagesContainer = null;
        target.imagesSpace = null;
        target.leftImage = null;
        target.rightImageContainer = null;
        target.rightImageNormal = null;
        target.rightImageProduct = null;
        target.rightImageProductContainer = null;
        target.multiImagesCount = null;
        target.titleView = null;
        target.contentView = null;
        target.praiseCountView = null;
        target.authorAvatar = null;
        target.authorVipIcon = null;
        target.authorNameView = null;

        // Setting target to null last lets a repeat call be caught by the check above.
        this.target = null;
    }
}
