/*
 * Binds PhotoChooseActivity's annotated view fields and click methods to views found in the
 * source, and releases them again on unbind. The constructor runs the lookups in a fixed order.
 * Required lookups fail when a view is missing or has the wrong type. The three clickable views
 * are kept so unbind can remove their listeners.
 */
package com.netease.meixue.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class PhotoChooseActivity_ViewBinding<T extends com.netease.meixue.view.activity.PhotoChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the click listeners set in the constructor.
   */
  private View viewPhotoChooseMask;

  private View viewPhotoChoosePreviewCount;

  private View viewPhotoChooseFoldersAction;

  public PhotoChooseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.photo_choose_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mFoldersLayout = finder.findRequiredViewAsType(source, R.id.photo_choose_folders_layout, "field 'mFoldersLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.photo_choose_mask, "field 'mMask' and method 'maskClick'");
    target.mMask = view;
    viewPhotoChooseMask = view;
    // Debounced listeners keep rapid repeated taps from calling the activity's handler more than
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.maskClick();
      }
    });
    view = finder.findRequiredView(source, R.id.photo_choose_preview_count, "field 'mPreviewCount' and method 'previewClick'");
    // The preview view is both a click target and a TextView field, so it is found once and then
    // cast for the field.
    target.mPreviewCount = finder.castView(view, R.id.photo_choose_preview_count, "field 'mPreviewCount'", TextView.class);
    viewPhotoChoosePreviewCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previewClick();
      }
    });
    target.mButtonFolderTextView = finder.findRequiredViewAsType(source, R.id.photo_choose_bottom_folder_text, "field 'mButtonFolderTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.photo_choose_folders_action, "method 'foldersActionClick'");
    viewPhotoChooseFoldersAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.foldersActionClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mFoldersLayout = null;
    target.mMask = null;
    target.mPreviewCount = null;
    target.mButtonFolderTextView = null;

    // Detaching the listeners drops their references to the activity held by the views.
    viewPhotoChooseMask.setOnClickListener(null);
    viewPhotoChooseMask = null;
    viewPhotoChoosePreviewCount.setOnClickListener(null);
    viewPhotoChoosePreviewCount = null;
    viewPhotoChooseFoldersAction.setOnClickListener(null);
    viewPhotoChooseFoldersAction = null;

    this.target = null;
  }
}
