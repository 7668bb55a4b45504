/*
 * Looks up three required views of a DetailsRepoPartialImageHolder by id and stores them in the
 * holder's fields: the partial image, the tag container and the outer container. unbind clears all
 * three and then the target, so a second call throws IllegalStateException instead of passing
 * silently.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.ImageTagContainer;
import com.netease.meixue.view.widget.PartialImageView;

public class DetailsRepoPartialImageHolder_ViewBinding<T extends DetailsRepoPartialImageHolder> implements Unbinder {
  protected T target;

  public DetailsRepoPartialImageHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPartialImage = finder.findRequiredViewAsType(source, R.id.partial_image, "field 'mPartialImage'", PartialImageView.class);
    target.mImageTagContainer = finder.findRequiredViewAsType(source, R.id.image_tag_container, "field 'mImageTagContainer'", ImageTagContainer.class);
    target.mContainer = finder.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPartialImage = null;
    target.mImageTagContainer = null;
    target.mContainer = null;

    this.target = null;
  }
}
