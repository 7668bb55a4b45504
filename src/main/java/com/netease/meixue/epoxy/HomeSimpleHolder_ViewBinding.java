/*
 * Finds the four views that HomeSimpleHolder needs in the given source and stores them in the
 * holder's fields; unbind sets them to null again. Each lookup is required and typed, so a missing
 * or wrongly typed view stops binding with an error rather than leaving a null field. The binding
 * keeps its target until unbind, and unbind works only once.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeSimpleHolder_ViewBinding<T extends HomeSimpleHolder> implements Unbinder {
  protected T target;

  public HomeSimpleHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the error raised when this id is absent or is of
    // another type.
    target.mContentContainer = finder.findRequiredViewAsType(source, R.id.vh_home_simple_content_container, "field 'mContentContainer'", ViewGroup.class);
    target.mImageView = finder.findRequiredViewAsType(source, R.id.vh_home_simple_image, "field 'mImageView'", BeautyImageView.class);
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_home_simple_title, "field 'mTitleText'", TextView.class);
    target.mSubtitleText = finder.findRequiredViewAsType(source, R.id.vh_home_simple_subtitle, "field 'mSubtitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentContainer = null;
    target.mImageView = null;
    target.mTitleText = null;
    target.mSubtitleText = null;

    // Dropping the reference marks the binding as used up.
    this.target = null;
  }
}
