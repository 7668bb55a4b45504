/*
 * Fills SkincareGuideListFragment's four bound fields from the view source by id. The list, line
 * and indicator are checked against their expected classes, while bottomView takes any view.
 * unbind sets all four back to null and then clears target, so a second call throws. The
 * fragment's setupViews uses these fields, so binding must happen first.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.SkincareLine;
import com.netease.meixue.view.widget.SkincareLineHeightIndicator;

public class SkincareGuideListFragment_ViewBinding<T extends SkincareGuideListFragment> implements Unbinder {
  protected T target;

  public SkincareGuideListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.changeLine = finder.findRequiredViewAsType(source, R.id.change_line, "field 'changeLine'", SkincareLine.class);
    target.heightIndicator = finder.findRequiredViewAsType(source, R.id.height_indicator, "field 'heightIndicator'", SkincareLineHeightIndicator.class);
    target.bottomView = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.changeLine = null;
    target.heightIndicator = null;
    target.bottomView = null;

    this.target = null;
  }
}
