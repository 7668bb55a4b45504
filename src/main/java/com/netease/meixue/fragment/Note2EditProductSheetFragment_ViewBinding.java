/*
 * Fills Note2EditProductSheetFragment's three view fields from the source and sends the add icon's
 * debounced clicks to target.clicks. unbind reverses this once: it nulls the fields, removes the
 * listener through addIconView and drops target, so a second call throws IllegalStateException.
 */
package com.netease.meixue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.netease.meixue.R;

public class Note2EditProductSheetFragment_ViewBinding<T extends Note2EditProductSheetFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field for the add icon.
   */
  private View addIconView;

  public Note2EditProductSheetFragment_ViewBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.titleText = finder.findRequiredViewAsType(source, R.id.note2_sheet_product_title_text, "field 'titleText'", TextView.class);
    // Needs no cast, because emptyContent is declared as a plain View.
    target.emptyContent = finder.findRequiredView(source, R.id.note2_sheet_product_empty_content, "field 'emptyContent'");
    target.list = finder.findRequiredViewAsType(source, R.id.note2_sheet_product_list, "field 'list'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.note2_sheet_product_add_icon, "method 'clicks'");
    addIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.emptyContent = null;
    target.list = null;

    addIconView.setOnClickListener(null);
    addIconView = null;

    this.target = null;
  }
}
