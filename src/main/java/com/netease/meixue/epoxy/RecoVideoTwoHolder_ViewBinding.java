/*
 * Assigns a RecoVideoTwoHolder's left and right content groups and its left and right author
 * groups, found by id in the source, and nulls them again on unbind. The holder then binds its
 * inner containers inside these four groups, so each lookup here must succeed before those
 * bindings can run.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RecoVideoTwoHolder_ViewBinding<T extends RecoVideoTwoHolder> implements Unbinder {
  protected T target;

  public RecoVideoTwoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mContentL = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_l, "field 'mContentL'", ViewGroup.class);
    target.mContentR = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_r, "field 'mContentR'", ViewGroup.class);
    target.mAuthorL = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_author_l, "field 'mAuthorL'", ViewGroup.class);
    target.mAuthorR = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_author_r, "field 'mAuthorR'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mContentL = null;
    target.mContentR = null;
    target.mAuthorL = null;
    target.mAuthorR = null;

    this.target = null;
  }
}
