/*
 * Connects the fragment to its inflated layout. The constructor looks up each required view,
 * assigns the fragment's fields and installs debounced click listeners for clear, add, close and
 * cancel. The four clickable views are kept in private fields because close and cancel have no
 * fragment field, so unbind could not otherwise reach them to detach their listeners. unbind may
 * be called at most once per instance.
 */
package com.netease.meixue.fragment;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.FlowLayout;

/**
 * Finds the fragment's views in source, assigns its fields and sets click listeners that call into
 * the fragment. unbind() reverses all of it.
 */
public class Note2EditSkuSelectFragment_ViewBinding<T extends Note2EditSkuSelectFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as used up.
   */
  protected T target;

  private View viewSearchClear;

  private View viewClose;

  private View viewAddProduct;

  private View viewCancel;

  /**
   * Each description string names the field or method in the error ButterKnife raises when a
   * required view is missing or has the wrong type.
   */
  public Note2EditSkuSelectFragment_ViewBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once, cast for the field
    // and kept for unbind; its listener stays only until something else sets an OnClickListener on
    // the view.
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onSearchClear'");
    target.ivSearchClear = finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    viewSearchClear = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted reset runs, so a
    // quick double tap calls onSearchClear once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClear();
      }
    });
    target.tvSearchHint = finder.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvMainTitle = finder.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.flMainContainer = finder.findRequiredViewAsType(source, R.id.fl_main_container, "field 'flMainContainer'", FlowLayout.class);
    target.svTagContainer = finder.findRequiredViewAsType(source, R.id.sv_tag_container, "field 'svTagContainer'", ScrollView.class);
    target.tvSubTitle = finder.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.flSubContainer = finder.findRequiredViewAsType(source, R.id.fl_sub_container, "field 'flSubContainer'", FlowLayout.class);
    target.tvAddProduct = finder.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    target.rlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.ll_add_product, "field 'llAddProduct' and method 'onAddSku'");
    target.llAddProduct = finder.castView(view, R.id.ll_add_product, "field 'llAddProduct'", LinearLayout.class);
    viewAddProduct = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSku();
      }
    });
    target.space = finder.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    // The close and cancel buttons are click targets only; the fragment holds no field for either
    // of them.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the view tree.
    target.tvTitle = null;
    target.ivSearchClear = null;
    target.tvSearchHint = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.tvMainTitle = null;
    target.flMainContainer = null;
    target.svTagContainer = null;
    target.tvSubTitle = null;
    target.flSubContainer = null;
    target.tvAddProduct = null;
    target.rlContainer = null;
    target.llAddProduct = null;
    target.space = null;

    // Listeners are removed so the views stop calling into the fragment.
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewAddProduct.setOnClickListener(null);
    viewAddProduct = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
