/*
 * Binds and clears the one view field of a note-tag holder: the constructor looks up the flow
 * layout by id and stores it on the target, and unbind nulls that field and drops the target.
 */
package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.FlowLayout;

public class DetailsProductNoteTagHolder_ViewBinding<T extends DetailsProductNoteTagHolder>
    implements Unbinder {
  protected T target;

  public DetailsProductNoteTagHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRlContainer =
        finder.findRequiredViewAsType(source, R.id.fl_details_product_note_tag, "field 'mRlContainer'",
            FlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlContainer = null;

    this.target = null;
  }
}
