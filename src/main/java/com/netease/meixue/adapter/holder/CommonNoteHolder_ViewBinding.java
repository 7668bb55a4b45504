/*
 * Fills every view field of a CommonNoteHolder by id from a source view through a Finder, and
 * nulls them all again on unbind. The holder's constructor reads these fields right after
 * ButterKnife.bind, to resize the images, containers and borders and to set up the avatars.
 */
package com.netease.meixue.adapter.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class CommonNoteHolder_ViewBinding<T extends CommonNoteHolder> implements Unbinder {

    /**
     * The holder being bound. It becomes null once unbind has run, which marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * The lookups run in field order, so a failed lookup leaves all later fields unset.
     */
    public CommonNoteHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws an exception naming the field if
        // the id is missing from the layout or the view has another type. Every id must therefore
        // exist in the inflated layout.
        target.mLContainer = finder.findRequiredViewAsType(source, R.id.common_note_l_container, "field 'mLContainer'", ViewGroup.class);
        target.mRContainer = finder.findRequiredViewAsType(source, R.id.common_note_r_container, "field 'mRContainer'", ViewGroup.class);
        target.mLBorder = finder.findRequiredViewAsType(source, R.id.common_note_l_border, "field 'mLBorder'", ViewGroup.class);
        target.mRBorder = finder.findRequiredViewAsType(source, R.id.common_note_r_border, "field 'mRBorder'", ViewGroup.class);
        target.mLImage = finder.findRequiredViewAsType(source, R.id.common_note_l_image, "field 'mLImage'", BeautyImageView.class);
        target.mRImage = finder.findRequiredViewAsType(source, R.id.common_note_r_image, "field 'mRImage'", BeautyImageView.class);
        target.mLTitleText = finder.findRequiredViewAsType(source, R.id.common_note_l_title, "field 'mLTitleText'", TextView.class);
        target.mRTitleText = finder.findRequiredViewAsType(source, R.id.common_note_r_title, "field 'mRTitleText'", TextView.class);
        target.mLContentText = finder.findRequiredViewAsType(source, R.id.common_note_l_content, "field 'mLContentText'", TextView.class);
        target.mRContentText = finder.findRequiredViewAsType(source, R.id.common_note_r_content, "field 'mRContentText'", TextView.class);
        target.mLPraisedIcon = finder.findRequiredViewAsType(source, R.id.note_praised_icon_l, "field 'mLPraisedIcon'", ImageView.class);
        target.mLPraisedCount = finder.findRequiredViewAsType(source, R.id.note_praised_count_l, "field 'mLPraisedCount'", TextView.class);
        target.mRPraisedIcon = finder.findRequiredViewAsType(source, R.id.note_praised_icon_r, "field 'mRPraisedIcon'", ImageView.class);
        target.mRPraisedCount = finder.findRequiredViewAsType(source, R.id.note_praised_count_r, "field 'mRPraisedCount'", TextView.class);

        // The author layouts are only used as plain Views, so they are looked up without a type
        // check.
        target.mLeftAuthorLayout = finder.findRequiredView(source, R.id.author_layout_l, "field 'mLeftAuthorLayout'");
        target.mLeftAuthorAvatar = finder.findRequiredViewAsType(source, R.id.author_avatar_l, "field 'mLeftAuthorAvatar'", BeautyImageView.class);
        target.mLeftAuthorName = finder.findRequiredViewAsType(source, R.id.author_name_l, "field 'mLeftAuthorName'", TextView.class);
        target.mRightAuthorLayout = finder.findRequiredView(source, R.id.author_layout_r, "field 'mRightAuthorLayout'");
        target.mRightAuthorAvatar = finder.findRequiredViewAsType(source, R.id.author_avatar_r, "field 'mRightAuthorAvatar'", BeautyImageView.class);
        target.mRightAuthorName = finder.findRequiredViewAsType(source, R.id.author_name_r, "field 'mRightAuthorName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every field so the holder no longer references the views. Any later read of them,
        // as bind does, then throws a NullPointerException.
        target.mLContainer = null;
        target.mRContainer = null;
        target.mLBorder = null;
        target.mRBorder = null;
        target.mLImage = null;
        target.mRImage = null;
        target.mLTitleText = null;
        target.mRTitleText = null;
        target.mLContentText = null;
        target.mRContentText = null;
        target.mLPraisedIcon = null;
        target.mLPraisedCount = null;
        target.mRPraisedIcon = null;
        target.mRPraisedCount = null;
        target.mLeftAuthorLayout = null;
        target.mLeftAuthorAvatar = null;
        target.mLeftAuthorName = null;
        target.mRightAuthorLayout = null;
        target.mRightAuthorAvatar = null;
        target.mRightAuthorName = null;

        // Cleared last; this is what makes a later unbind fail the check above.
        this.target = null;
    }
}
