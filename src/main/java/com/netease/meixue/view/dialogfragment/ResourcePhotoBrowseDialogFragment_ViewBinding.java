package com.netease.meixue.view.dialogfragment;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.MultiTouchViewPager;

/**
 * Fills all nine view fields of the photo browse dialog from source. Unbind nulls them so the
 * fragment keeps no references to the views afterwards.
 */
public class ResourcePhotoBrowseDialogFragment_ViewBinding<T extends ResourcePhotoBrowseDialogFragment> implements Unbinder {
  protected T target;

  public ResourcePhotoBrowseDialogFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MultiTouchViewPager.class);
    target.mContentContainer = finder.findRequiredView(source, R.id.content_container, "field 'mContentContainer'");
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mAuthorName = finder.findRequiredViewAsType(source, R.id.author_name, "field 'mAuthorName'", TextView.class);
    target.mPraiseCount = finder.findRequiredViewAsType(source, R.id.praise_count, "field 'mPraiseCount'", TextView.class);
    target.mDetails = finder.findRequiredView(source, R.id.details, "field 'mDetails'");
    target.mToggleBtn = finder.findRequiredViewAsType(source, R.id.detail_toggle_btn, "field 'mToggleBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once: after the first call target is null, and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mContentContainer = null;
    target.mIndicator = null;
    target.mTitle = null;
    target.mContent = null;
    target.mAuthorName = null;
    target.mPraiseCount = null;
    target.mDetails = null;
    target.mToggleBtn = null;

    this.target = null;
  }
}
