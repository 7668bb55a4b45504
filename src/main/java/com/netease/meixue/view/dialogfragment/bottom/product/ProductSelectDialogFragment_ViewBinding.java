/*
 * Fills a ProductSelectDialogFragment's view fields and click handlers from a source object
 * through a Finder, and clears them again. The constructor looks up every field by id as a
 * required view, so a layout missing one fails at bind time with the description string in the
 * message. The close, clear and add views also get listeners that call onClose(), onSearchClear()
 * and onAddSku(). unbind() nulls those fields, detaches the three listeners and drops the target,
 * so it can succeed only once.
 */
package com.netease.meixue.view.dialogfragment.bottom.product;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.FlowLayout;

public class ProductSelectDialogFragment_ViewBinding<T extends ProductSelectDialogFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind() checks it and then clears it.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind() can detach their listeners after the fragment fields are
   * nulled.
   */
  private View btnCloseView;

  private View ivSearchClearView;

  private View llAddProductView;

  public ProductSelectDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views with a click method are fetched with findRequiredView and cast separately, because the
    // untyped view is also needed to attach the listener.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    btnCloseView = view;
    // DebouncingOnClickListener swallows a repeat click that arrives before the main thread has
    // run its pending re-enable, so rapid taps call onClose() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClose();
      }
    });
    // Fields without a handler use findRequiredViewAsType, which looks up and casts in one step.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onSearchClear'");
    target.ivSearchClear = finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    ivSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSearchClear();
      }
    });
    target.tvSearchHint = finder.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvSearchCancel = finder.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    target.tvMainTitle = finder.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.flMainContainer = finder.findRequiredViewAsType(source, R.id.fl_main_container, "field 'flMainContainer'", FlowLayout.class);
    target.svTagContainer = finder.findRequiredViewAsType(source, R.id.sv_tag_container, "field 'svTagContainer'", ScrollView.class);
    target.tvSubTitle = finder.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.flSubContainer = finder.findRequiredViewAsType(source, R.id.fl_sub_container, "field 'flSubContainer'", FlowLayout.class);
    target.tvAddProduct = finder.findRequiredViewAsType(source, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    target.rlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.ll_add_product, "field 'llAddProduct' and method 'onAddSku'");
    target.llAddProduct = finder.castView(view, R.id.ll_add_product, "field 'llAddProduct'", LinearLayout.class);
    llAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddSku();
      }
    });
    // Since every lookup is required, all fields are non-null once the constructor returns.
    target.space = finder.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // After this, the fragment no longer references views of the discarded layout.
    target.btnClose = null;
    target.tvTitle = null;
    target.ivSearchClear = null;
    target.tvSearchHint = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.tvSearchCancel = null;
    target.tvMainTitle = null;
    target.flMainContainer = null;
    target.svTagContainer = null;
    target.tvSubTitle = null;
    target.flSubContainer = null;
    target.tvAddProduct = null;
    target.rlContainer = null;
    target.llAddProduct = null;
    target.space = null;

    // The listeners hold the target, so removing them breaks the link from the views back to the
    // fragment.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
    llAddProductView.setOnClickListener(null);
    llAddProductView = null;

    this.target = null;
  }
}
