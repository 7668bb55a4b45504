/*
 * Binds EditAnswerActivity's views and click handlers, and later clears them. The constructor
 * looks up six views by resource id and writes them straight into the activity's fields. It then
 * finds four more views and gives each a debouncing click listener that calls one of the
 * activity's methods. unbind() undoes both steps. It may run only once, because it nulls the
 * target and a second call throws.
 */
package com.netease.meixue.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class EditAnswerActivity_ViewBinding<T extends com.netease.meixue.view.activity.EditAnswerActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here only so that unbind() can detach their listeners later.
   */
  private View addPhotosView;

  private View addProductView;

  private View atUserView;

  private View hideKeyboardView;

  public EditAnswerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // If a required id is missing from the layout, the lookup fails. The quoted text names the
    // field or method in that error.
    target.mContainer = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mMediaContainer = finder.findRequiredViewAsType(source, R.id.media_container, "field 'mMediaContainer'", ViewGroup.class);
    target.mMedias = finder.findRequiredViewAsType(source, R.id.medias, "field 'mMedias'", RecyclerView.class);
    target.mPanel = finder.findRequiredView(source, R.id.panel, "field 'mPanel'");
    target.mAddProductLabel = finder.findRequiredViewAsType(source, R.id.add_product_label, "field 'mAddProductLabel'", TextView.class);
    addPhotosView = finder.findRequiredView(source, R.id.tv_add_photos, "method 'onAddImages'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so rapid taps do not all reach onAddImages.
    addPhotosView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddImages();
      }
    });
    addProductView = finder.findRequiredView(source, R.id.tv_add_product, "method 'addProduct'");
    addProductView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addProduct();
      }
    });
    atUserView = finder.findRequiredView(source, R.id.tv_at_user, "method 'selectAtUser'");
    atUserView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectAtUser();
      }
    });
    hideKeyboardView = finder.findRequiredView(source, R.id.hide_keyboard_btn, "method 'onHideSoftKeyboard'");
    hideKeyboardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onHideSoftKeyboard();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran. A second call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mStateView = null;
    target.mMediaContainer = null;
    target.mMedias = null;
    target.mPanel = null;
    target.mAddProductLabel = null;

    // The listener is detached before the reference is dropped. Otherwise the anonymous listener
    // would keep holding the activity through the view.
    addPhotosView.setOnClickListener(null);
    addPhotosView = null;
    addProductView.setOnClickListener(null);
    addProductView = null;
    atUserView.setOnClickListener(null);
    atUserView = null;
    hideKeyboardView.setOnClickListener(null);
    hideKeyboardView = null;

    this.target = null;
  }
}
