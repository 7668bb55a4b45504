/*
 * Butter Knife binding for SearchNoteHolder: the constructor looks up every view the holder needs
 * in a source view and assigns it to the holder's fields, and unbind later sets those fields back
 * to null. Almost every view id comes in a left and a right variant, so the holder gets a matching
 * pair of containers, borders, images, titles, content texts, praise counts, author views, praise
 * views and essence icons. The object keeps the holder in its target field between the two calls.
 * That field is how unbind knows whether the bindings are still live.
 */
package com.netease.meixue.adapter.holder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.PraiseView;

public class SearchNoteHolder_ViewBinding<T extends SearchNoteHolder> implements Unbinder {
    /**
     * Holds the holder whose fields were filled. It is non-null from construction until unbind
     * runs, and null afterwards.
     */
    protected T target;

    /**
     * Each lookup searches source for the id and fails with an exception if the view is absent.
     * The AsType variants also check that the view has the stated class. The quoted field name is
     * only used in that error message, so a layout without any of these ids cannot be bound.
     */
    public SearchNoteHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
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
        target.mLPraisedCount = finder.findRequiredViewAsType(source, R.id.note_praised_count_l, "field 'mLPraisedCount'", TextView.class);
        target.mRPraisedCount = finder.findRequiredViewAsType(source, R.id.note_praised_count_r, "field 'mRPraisedCount'", TextView.class);
        // These lookups have no type argument, so the author layouts and essence icons are bound
        // as plain views without a class check.
        target.mLeftAuthorLayout = finder.findRequiredView(source, R.id.author_layout_l, "field 'mLeftAuthorLayout'");
        target.mLeftAuthorAvatar = finder.findRequiredViewAsType(source, R.id.author_avatar_l, "field 'mLeftAuthorAvatar'", BeautyImageView.class);
        target.mLeftAuthorName = finder.findRequiredViewAsType(source, R.id.author_name_l, "field 'mLeftAuthorName'", TextView.class);
        target.mRightAuthorLayout = finder.findRequiredView(source, R.id.author_layout_r, "field 'mRightAuthorLayout'");
        target.mRightAuthorAvatar = finder.findRequiredViewAsType(source, R.id.author_avatar_r, "field 'mRightAuthorAvatar'", BeautyImageView.class);
        target.mRightAuthorName = finder.findRequiredViewAsType(source, R.id.author_name_r, "field 'mRightAuthorName'", TextView.class);
        target.mIvLeftPraise = finder.findRequiredViewAsType(source, R.id.iv_left_praise, "field 'mIvLeftPraise'", PraiseView.class);
        target.mLlLeftPraise = finder.findRequiredViewAsType(source, R.id.ll_left_praise, "field 'mLlLeftPraise'", LinearLayout.class);
        target.mIvRightPraise = finder.findRequiredViewAsType(source, R.id.iv_right_praise, "field 'mIvRightPraise'", PraiseView.class);
        target.mLlRightPraise = finder.findRequiredViewAsType(source, R.id.ll_right_praise, "field 'mLlRightPraise'", LinearLayout.class);
        target.essenceIconLeft = finder.findRequiredView(source, R.id.iv_essence_left, "field 'essenceIconLeft'");
        target.essenceIconRight = finder.findRequiredView(source, R.id.iv_essence_right, "field 'essenceIconRight'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releasing every view reference lets the holder outlive its layout without keeping the
        // views alive.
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
        target.mLPraisedCount = null;
        target.mRPraisedCount = null;
        target.mLeftAuthorLayout = null;
        target.mLeftAuthorAvatar = null;
        target.mLeftAuthorName = null;
        target.mRightAuthorLayout = null;
        target.mRightAuthorAvatar = null;
        target.mRightAuthorName = null;
        target.mIvLeftPraise = null;
        target.mLlLeftPraise = null;
        target.mIvRightPraise = null;
        target.mLlRightPraise = null;
        target.essenceIconLeft = null;
        target.essenceIconRight = null;

        this.target = null;
    }
}
