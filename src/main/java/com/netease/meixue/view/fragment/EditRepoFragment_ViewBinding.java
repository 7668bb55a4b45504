/*
 * Binds the repo editor fragment's layout views into its fields and attaches debounced click
 * listeners that call its handlers, looking each view up by id through the given Finder. The
 * constructor does every lookup and wiring step. unbind nulls the fragment's fields, detaches each
 * listener through the private view copies, then clears target, so a second call throws.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * Kept only by the caller as an Unbinder. The six private views exist so unbind can remove their
 * listeners later.
 */
public class EditRepoFragment_ViewBinding<T extends EditRepoFragment> implements Unbinder {
  protected T target;

  private View repoHintView;

  private View publishBtnView;

  private View addPhotosView;

  private View addProductView;

  private View atUserView;

  private View hideKeyboardView;

  /**
   * Each lookup is required. A missing id, or a view of the wrong class for the AsType calls,
   * makes Finder throw with the quoted description in the message.
   */
  public EditRepoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The root and the add-content panel are narrowed to ViewGroup, the label to TextView;
    // mAnchor, mInsertTip and mDraftWarning stay plain Views.
    target.mRootContainer = finder.findRequiredViewAsType(source, R.id.ll_repo_edit_root_layout, "field 'mRootContainer'", ViewGroup.class);
    target.mEditRepo = finder.findRequiredViewAsType(source, R.id.rv_repo_edit_content, "field 'mEditRepo'", RecyclerView.class);
    target.mAddContentPanel = finder.findRequiredViewAsType(source, R.id.rl_add_content_panel, "field 'mAddContentPanel'", ViewGroup.class);
    target.mAddProductLabel = finder.findRequiredViewAsType(source, R.id.add_product_label, "field 'mAddProductLabel'", TextView.class);
    target.mAnchor = finder.findRequiredView(source, R.id.anchor, "field 'mAnchor'");
    target.mInsertTip = finder.findRequiredView(source, R.id.insert_product_tip, "field 'mInsertTip'");
    target.mDraftWarning = finder.findRequiredView(source, R.id.draft_warning, "field 'mDraftWarning'");
    // repo_hint and publish_btn are both fields and click targets. Each is stored in the fragment
    // field and in a private copy for unbind, then given a listener.
    view = finder.findRequiredView(source, R.id.repo_hint, "field 'mRepoHint' and method 'onShowHint'");
    target.mRepoHint = view;
    repoHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShowHint();
      }
    });
    view = finder.findRequiredView(source, R.id.publish_btn, "field 'mPublishBtn' and method 'onPublishRepo'");
    target.mPublishBtn = view;
    publishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPublishRepo();
      }
    });
    // The remaining four views are click targets only; the private copy is the one reference
    // unbind has to each.
    view = finder.findRequiredView(source, R.id.tv_add_photos, "method 'addPhotos'");
    addPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addPhotos();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_product, "method 'addProduct'");
    addProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addProduct();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_at_user, "method 'selectAtUser'");
    atUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectAtUser();
      }
    });
    view = finder.findRequiredView(source, R.id.hide_keyboard_btn, "method 'hideKeyboard'");
    hideKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.hideKeyboard();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the nine view references the constructor gave the fragment.
    target.mRootContainer = null;
    target.mEditRepo = null;
    target.mAddContentPanel = null;
    target.mAddProductLabel = null;
    target.mAnchor = null;
    target.mInsertTip = null;
    target.mDraftWarning = null;
    target.mRepoHint = null;
    target.mPublishBtn = null;

    // Removing each listener releases the anonymous class's hold on target, so these views no
    // longer keep the fragment reachable.
    repoHintView.setOnClickListener(null);
    repoHintView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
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
