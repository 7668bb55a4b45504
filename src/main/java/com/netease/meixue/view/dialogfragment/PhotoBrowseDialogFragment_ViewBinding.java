/*
 * Assigns the fragment's pager, indicator text, back icon and title views by id; every lookup is
 * required and type-checked, so a missing or wrong view fails at bind time. No click listeners are
 * set. unbind() nulls the four fields, and a second call throws because target is cleared at the
 * end.
 */
package com.netease.meixue.view.dialogfragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.MultiTouchViewPager;

public class PhotoBrowseDialogFragment_ViewBinding<T extends PhotoBrowseDialogFragment> implements Unbinder {
  protected T target;

  public PhotoBrowseDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.photo_browse_view_pager, "field 'mViewPager'", MultiTouchViewPager.class);
    target.mIndicatorText = finder.findRequiredViewAsType(source, R.id.photo_browse_indicator, "field 'mIndicatorText'", TextView.class);
    target.photoBrowseBackIcon = finder.findRequiredViewAsType(source, R.id.photo_browse_back, "field 'photoBrowseBackIcon'", ImageView.class);
    target.photoBrowseTitle = finder.findRequiredViewAsType(source, R.id.photo_browse_title, "field 'photoBrowseTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIndicatorText = null;
    target.photoBrowseBackIcon = null;
    target.photoBrowseTitle = null;

    this.target = null;
  }
}
