/*
 * Finds the title, the background image and the content container of a HomeTagHolder and assigns
 * them to its fields; unbind sets them to null. Every lookup is required and typed, so a missing
 * view or a wrong class stops binding with an error that names the field. Calling unbind twice
 * throws.
 */
package com.netease.meixue.epoxy;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeTagHolder_ViewBinding<T extends HomeTagHolder> implements Unbinder {
  protected T target;

  public HomeTagHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_home_tag_title, "field 'mTitleText'", TextView.class);
    target.mBgImageView = finder.findRequiredViewAsType(source, R.id.vh_home_tag_bg, "field 'mBgImageView'", BeautyImageView.class);
    target.mContentContainer = finder.findRequiredViewAsType(source, R.id.vh_home_tag_content_container, "field 'mContentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mBgImageView = null;
    target.mContentContainer = null;

    this.target = null;
  }
}
