/*
 * Looks up the sixteen views of the two-card note row by id through the finder: containers,
 * borders, images, titles, content lines and author rows for the left and right sides. It stores
 * each one in the holder's matching field, and unbind sets them all back to null. Each lookup is a
 * required one, so a missing id, or a view that cannot be cast to the expected class, fails while
 * this object is being built. That happens before the holder's constructor resizes any of these
 * views.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeRecoHotNoteHolder_ViewBinding<T extends HomeRecoHotNoteHolder> implements Unbinder {
    protected T target;

    public HomeRecoHotNoteHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The containers and borders are typed as ViewGroup because the holder changes their
        // layout params and visibility.
        target.mLContainer = finder.findRequiredViewAsType(source, R.id.home_reco_hot_note_l_container, "field 'mLContainer'", ViewGroup.class);
        target.mRContainer = finder.findRequiredViewAsType(source, R.id.home_reco_hot_note_r_container, "field 'mRContainer'", ViewGroup.class);
        target.mLBorder = finder.findRequiredViewAsType(source, R.id.home_reco_hot_note_l_border, "field 'mLBorder'", ViewGroup.class);
        target.mRBorder = finder.findRequiredViewAsType(source, R.id.home_reco_hot_note_r_border, "field 'mRBorder'", ViewGroup.class);
        target.mLImage = finder.findRequiredViewAsType(source, R.id.home_reco_hot_note_l_image, "field 'mLImage'", BeautyImageView.class);
        target.mRImage = finder.findRequiredViewAsType(source, R.id.home_reco_hot_note_r_image, "field 'mRImage'", BeautyImageView.class);
        target.mLTitleText = finder.findRequiredViewAsType(source, R.id.home_reco_hot_note_l_title, "field 'mLTitleText'", TextView.class);
        target.mRTitleText = finder.findRequiredViewAsType(source, R.id.home_reco_hot_note_r_title, "field 'mRTitleText'", TextView.class);
        target.mLContentText = finder.findRequiredViewAsType(source, R.id.home_reco_hot_note_l_content, "field 'mLContentText'", TextView.class);
        target.mRContentText = finder.findRequiredViewAsType(source, R.id.home_reco_hot_note_r_content, "field 'mRContentText'", TextView.class);
        // The author layouts are found as plain View with no cast, because the holder only toggles
        // their visibility.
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
    // target is set to null at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.mLeftAuthorLayout = null;
    target.mLeftAuthorAvatar = null;
    target.mLeftAuthorName = null;
    target.mRightAuthorLayout = null;
    target.mRightAuthorAvatar = null;
    target.mRightAuthorName = null;

    // Clearing the binding's own reference last leaves it holding nothing of the holder.
    this.target = null;
  }
}
