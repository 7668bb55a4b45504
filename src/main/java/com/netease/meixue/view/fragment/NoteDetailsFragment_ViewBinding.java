/*
 * Fills nine view fields of a NoteDetailsFragment from the given source when constructed and sets
 * them back to null in unbind. Four fields take plain views, and the other five are checked
 * against the listed widget types. The held fragment is cleared last, so a second unbind finds it
 * null and throws IllegalStateException rather than touching the fragment again.
 */
package com.netease.meixue.view.fragment;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BottomActionBar;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.NestedParentRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class NoteDetailsFragment_ViewBinding<T extends NoteDetailsFragment> implements Unbinder {
  protected T target;

  public NoteDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a missing id stops the binding rather than leaving a null field
    // for the fragment to trip over later.
    target.mRootContainer = finder.findRequiredView(source, R.id.root_container, "field 'mRootContainer'");
    target.mMainLayout = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mNoteDetails = finder.findRequiredViewAsType(source, R.id.rv_note_details, "field 'mNoteDetails'", NestedParentRecyclerView.class);
    target.mBottomBar = finder.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomActionBar.class);
    target.mAuthorLayout = finder.findRequiredView(source, R.id.author_layout, "field 'mAuthorLayout'");
    target.mCommentInput = finder.findRequiredViewAsType(source, R.id.rl_comment_content_panel, "field 'mCommentInput'", CommentInputView.class);
    target.mSpecialShareImageContainer = finder.findRequiredViewAsType(source, R.id.share_container, "field 'mSpecialShareImageContainer'", ViewGroup.class);
    target.shareNoteView = finder.findRequiredView(source, R.id.note_view, "field 'shareNoteView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set to null so that the fragment no longer holds references to the views after
    // unbind.
    target.mRootContainer = null;
    target.mMainLayout = null;
    target.mStateView = null;
    target.mNoteDetails = null;
    target.mBottomBar = null;
    target.mAuthorLayout = null;
    target.mCommentInput = null;
    target.mSpecialShareImageContainer = null;
    target.shareNoteView = null;

    this.target = null;
  }
}
