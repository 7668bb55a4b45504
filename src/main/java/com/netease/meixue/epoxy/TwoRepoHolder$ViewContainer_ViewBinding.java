/*
 * Finds the image container, image and title of one repo column and stores them on a
 * TwoRepoHolder.ViewContainer. The fields are set in the constructor and cleared by a single
 * unbind.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class TwoRepoHolder$ViewContainer_ViewBinding<T extends TwoRepoHolder.ViewContainer> implements Unbinder {
  protected T target;

  public TwoRepoHolder$ViewContainer_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups. A missing id or a view of the wrong type throws here, so all
    // three fields are non-null once construction finishes.
    target.mImageContainer = finder.findRequiredViewAsType(source, R.id.vh_two_repo_image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mImage = finder.findRequiredViewAsType(source, R.id.vh_two_repo_image, "field 'mImage'", BeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_two_repo_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageContainer = null;
    target.mImage = null;
    target.mTitle = null;

    this.target = null;
  }
}
