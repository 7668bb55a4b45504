/*
 * Fills the header holder's view fields from the given source and clears them again. The
 * constructor finds each view by its id through the Finder, and the typed lookups also cast to the
 * named widget class. unbind nulls the same twelve fields and then drops the target, so a second
 * unbind call fails. The quoted field descriptions are what the Finder uses to name the field when
 * a required view is absent.
 */
package com.netease.meixue.adapter.holder;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class EditRepoHolder$EditRepoHeaderHolder_ViewBinding<T extends EditRepoHolder.EditRepoHeaderHolder> implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public EditRepoHolder$EditRepoHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here is required, so the item layout must contain all twelve ids. The plain
    // lookups yield a View; the typed ones yield a BeautyImageView, ViewGroup, EditText or
    // TextView.
    target.mHintLayout = finder.findRequiredView(source, R.id.hint_layout, "field 'mHintLayout'");
    target.mCloseHint = finder.findRequiredView(source, R.id.close_hint_btn, "field 'mCloseHint'");
    target.mAddCoverHint = finder.findRequiredView(source, R.id.tv_repo_edit_add_cover, "field 'mAddCoverHint'");
    target.mRepoCoverLayout = finder.findRequiredView(source, R.id.repo_cover_layout, "field 'mRepoCoverLayout'");
    target.mCover = finder.findRequiredViewAsType(source, R.id.iv_repo_edit_cover_img, "field 'mCover'", BeautyImageView.class);
    target.mCoverMask = finder.findRequiredViewAsType(source, R.id.iv_repo_edit_cover_mask, "field 'mCoverMask'", BeautyImageView.class);
    target.mReplaceCoverBtn = finder.findRequiredView(source, R.id.replace_cover_btn, "field 'mReplaceCoverBtn'");
    target.mTagLayout = finder.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", ViewGroup.class);
    target.mTagContainer = finder.findRequiredViewAsType(source, R.id.tag_container, "field 'mTagContainer'", ViewGroup.class);
    target.mTagPlaceholder = finder.findRequiredView(source, R.id.tag_placeholder, "field 'mTagPlaceholder'");
    target.mTitle = finder.findRequiredViewAsType(source, R.id.ed_repo_edit_title, "field 'mTitle'", EditText.class);
    target.mCharCount = finder.findRequiredViewAsType(source, R.id.char_count, "field 'mCharCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHintLayout = null;
    target.mCloseHint = null;
    target.mAddCoverHint = null;
    target.mRepoCoverLayout = null;
    target.mCover = null;
    target.mCoverMask = null;
    target.mReplaceCoverBtn = null;
    target.mTagLayout = null;
    target.mTagContainer = null;
    target.mTagPlaceholder = null;
    target.mTitle = null;
    target.mCharCount = null;

    // Cleared last so the holder is no longer reachable through this binding.
    this.target = null;
  }
}
