/*
 * Connects EditImageTagActivity's image view, tag container and hint text, and routes touches on
 * the container and on the text to the activity. unbind() nulls those fields and removes both
 * touch listeners. It may run only once.
 */
package com.netease.meixue.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.GifLoadImageView;

public class EditImageTagActivity_ViewBinding<T extends EditImageTagActivity> implements Unbinder {
  protected T target;

  private View imageTagsContainerView;

  private View imageTagTextView;

  public EditImageTagActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEditImage = finder.findRequiredViewAsType(source, R.id.iv_edit_image, "field 'mEditImage'", GifLoadImageView.class);
    // These two views are looked up once each. Each one then serves as both a field and a
    // touch-listener host, so it is cast to its field type separately.
    imageTagsContainerView = finder.findRequiredView(source, R.id.layout_image_tags_container, "field 'mImageTagsContainer' and method 'onImageTouch'");
    target.mImageTagsContainer = finder.castView(imageTagsContainerView, R.id.layout_image_tags_container, "field 'mImageTagsContainer'", FrameLayout.class);
    // The listener returns whatever the activity returns. Because onImageTouch returns true, the
    // container keeps receiving the rest of each gesture.
    imageTagsContainerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return target.onImageTouch(event);
      }
    });
    imageTagTextView = finder.findRequiredView(source, R.id.tv_edit_image_tag, "field 'mTvImageTags' and method 'onTextTouch'");
    target.mTvImageTags = finder.castView(imageTagTextView, R.id.tv_edit_image_tag, "field 'mTvImageTags'", TextView.class);
    imageTagTextView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return target.onTextTouch(event);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditImage = null;
    target.mImageTagsContainer = null;
    target.mTvImageTags = null;

    // Listeners are removed before the view references are dropped, so the views stop pointing
    // back at the activity.
    imageTagsContainerView.setOnTouchListener(null);
    imageTagsContainerView = null;
    imageTagTextView.setOnTouchListener(null);
    imageTagTextView = null;

    this.target = null;
  }
}
