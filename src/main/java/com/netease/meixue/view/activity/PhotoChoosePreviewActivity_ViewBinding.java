/*
 * Looks up the pager and the select icon by id, assigns them to the activity's fields, and routes
 * clicks on the select container to selectClick. unbind undoes this in order: it clears the
 * fields, detaches the click listener, and then drops the target reference, so a second call
 * throws.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.MultiTouchViewPager;

public class PhotoChoosePreviewActivity_ViewBinding<T extends PhotoChoosePreviewActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View selectContainerView;

  public PhotoChoosePreviewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes these lookups throw, and the message names
    // the field.
    target.mMultiTouchViewPager = finder.findRequiredViewAsType(source, R.id.photo_choose_preview_pager, "field 'mMultiTouchViewPager'", MultiTouchViewPager.class);
    target.mPhotoSelectImage = finder.findRequiredViewAsType(source, R.id.photo_choose_preview_select_image, "field 'mPhotoSelectImage'", ImageView.class);
    view = finder.findRequiredView(source, R.id.photo_choose_preview_select_container, "method 'selectClick'");
    selectContainerView = view;
    // Repeated rapid clicks are ignored by the debouncing listener, so selectClick is not toggled
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mMultiTouchViewPager = null;
    target.mPhotoSelectImage = null;

    selectContainerView.setOnClickListener(null);
    selectContainerView = null;

    this.target = null;
  }
}
