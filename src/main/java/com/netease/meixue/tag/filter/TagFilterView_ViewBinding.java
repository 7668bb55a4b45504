/*
 * Looks up the five views of a TagFilterView by id when constructed and assigns them to its
 * fields; unbind sets those fields back to null and can succeed only once.
 */
package com.netease.meixue.tag.filter;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.flexbox.FlexboxLayout;
import com.netease.meixue.R;

public class TagFilterView_ViewBinding<T extends TagFilterView> implements Unbinder {
  protected T target;

  public TagFilterView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // inflated layout must contain all five views.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_tags, "field 'scrollView'", HorizontalScrollView.class);
    target.flexboxLayout = finder.findRequiredViewAsType(source, R.id.tags, "field 'flexboxLayout'", FlexboxLayout.class);
    target.arrowBtn = finder.findRequiredViewAsType(source, R.id.arrow, "field 'arrowBtn'", ImageView.class);
    target.mask = finder.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
    target.composeVideoTitle = finder.findRequiredViewAsType(source, R.id.tag_filter_compose_video_title, "field 'composeVideoTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.flexboxLayout = null;
    target.arrowBtn = null;
    target.mask = null;
    target.composeVideoTitle = null;

    this.target = null;
  }
}
