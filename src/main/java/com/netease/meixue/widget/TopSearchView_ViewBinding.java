/*
 * Finds each bound view of a TopSearchView by id, assigns it to the matching field, and connects
 * three views to actionClick or entryClick through debounced click listeners. unbind nulls those
 * fields and removes the listeners, and a second call throws because the target reference is
 * already gone.
 */
package com.netease.meixue.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class TopSearchView_ViewBinding<T extends com.netease.meixue.widget.TopSearchView> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View actionContainerView;

  private View etBgView;

  private View etInputView;

  public TopSearchView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description text names the field and method for the exception that the required lookup
    // throws when the id is missing.
    view = finder.findRequiredView(source, R.id.top_search_action_container, "field 'vgActionContainer' and method 'actionClick'");
    target.vgActionContainer = finder.castView(view, R.id.top_search_action_container, "field 'vgActionContainer'", ViewGroup.class);
    actionContainerView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClick();
      }
    });
    target.tvDebug = finder.findRequiredView(source, R.id.top_search_debug, "field 'tvDebug'");
    target.tvCancel = finder.findRequiredView(source, R.id.top_search_cancel, "field 'tvCancel'");
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_top_search_hint, "field 'tvHint'", TextView.class);
    target.llHintContainer = finder.findRequiredViewAsType(source, R.id.ll_top_search_hint_container, "field 'llHintContainer'", LinearLayout.class);
    target.vContainerBg = finder.findRequiredView(source, R.id.top_search_container_bg, "field 'vContainerBg'");
    view = finder.findRequiredView(source, R.id.top_search_et_bg, "field 'vEtBg' and method 'entryClick'");
    target.vEtBg = view;
    etBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.entryClick();
      }
    });
    // The input and its background both route clicks to entryClick, so either one opens search or
    // focuses the field.
    view = finder.findRequiredView(source, R.id.et_input, "field 'etText' and method 'entryClick'");
    target.etText = finder.castView(view, R.id.et_input, "field 'etText'", EditText.class);
    etInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.entryClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vgActionContainer = null;
    target.tvDebug = null;
    target.tvCancel = null;
    target.tvHint = null;
    target.llHintContainer = null;
    target.vContainerBg = null;
    target.vEtBg = null;
    target.etText = null;

    actionContainerView.setOnClickListener(null);
    actionContainerView = null;
    etBgView.setOnClickListener(null);
    etBgView = null;
    etInputView.setOnClickListener(null);
    etInputView = null;

    this.target = null;
  }
}
