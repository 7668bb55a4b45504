/*
 * Binds the SKU dialog's views into its fields and routes three clicks to its handlers: the cover
 * to onBrowsePhoto, the missing label to onAddMissingSku and the confirm button to onConfirm.
 * unbind undoes all of it.
 */
package com.netease.meixue.view.dialogfragment.bottom.product;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FlowLayout;

public class ProductSkuSelectDialogFragment_ViewBinding<T extends ProductSkuSelectDialogFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View coverView;

  private View missingLabelView;

  private View confirmView;

  public ProductSkuSelectDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is the required kind, so a layout missing any of these ids fails at binding time
    // rather than leaving a null field.
    target.mRlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mBtnClose = finder.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
    view = finder.findRequiredView(source, R.id.biv_cover, "field 'mBivCover' and method 'onBrowsePhoto'");
    target.mBivCover = finder.castView(view, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    coverView = view;
    // DebouncingOnClickListener drops taps that arrive before the next frame, so a double tap
    // cannot run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBrowsePhoto();
      }
    });
    target.mTvMainTitle = finder.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mTvSubTitle = finder.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mMainContainer = finder.findRequiredViewAsType(source, R.id.fl_main_container, "field 'mMainContainer'", FlowLayout.class);
    target.mSubContainer = finder.findRequiredViewAsType(source, R.id.fl_sub_container, "field 'mSubContainer'", FlowLayout.class);
    view = finder.findRequiredView(source, R.id.add_missing_label, "field 'mMissingLabel' and method 'onAddMissingSku'");
    target.mMissingLabel = finder.castView(view, R.id.add_missing_label, "field 'mMissingLabel'", TextView.class);
    missingLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMissingSku();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlContainer = null;
    target.mBtnClose = null;
    target.mBivCover = null;
    target.mTvMainTitle = null;
    target.mTvSubTitle = null;
    target.mMainContainer = null;
    target.mSubContainer = null;
    target.mMissingLabel = null;

    // Listeners are removed so the views no longer reach back into the dialog once it is unbound.
    coverView.setOnClickListener(null);
    coverView = null;
    missingLabelView.setOnClickListener(null);
    missingLabelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
