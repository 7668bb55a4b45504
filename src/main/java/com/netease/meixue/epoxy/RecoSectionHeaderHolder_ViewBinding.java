/*
 * Assigns the title, more view and bottom space of RecoSectionHeaderHolder by resource id and
 * nulls them on unbind. A lookup throws when its view is missing or, for typed fields, has the
 * wrong class.
 */
package com.netease.meixue.epoxy;

import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RecoSectionHeaderHolder_ViewBinding<T extends RecoSectionHeaderHolder> implements Unbinder {
  protected T target;

  public RecoSectionHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_reco_section_header_title, "field 'mTitle'", TextView.class);
    // mMore is a plain View, so it is looked up without a class check.
    target.mMore = finder.findRequiredView(source, R.id.vh_reco_section_header_more, "field 'mMore'");
    target.mBottomSpace = finder.findRequiredViewAsType(source, R.id.vh_reco_section_header_bottom_space, "field 'mBottomSpace'", Space.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mMore = null;
    target.mBottomSpace = null;

    this.target = null;
  }
}
