package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.FlowLayout;

/**
 * Keeps the target so unbind can clear its FlowLayout field; each binding can be unbound only
 * once.
 */
public class DetailsProductNoteTagHolder_ViewBinding<T extends DetailsProductNoteTagHolder>
    implements Unbinder {
  protected T target;

  public DetailsProductNoteTagHolder_ViewBinding(T target, b_2 finder, Object source) {
    this.target = target;

    target.mRlContainer =
        finder.b(source, R.id.fl_details_product_note_tag, "field 'mRlContainer'",
            FlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlContainer = null;

    this.target = null;
  }
}
