/*
 * Looks up the image container and the essence badge of a `NoteDetailImageHolder` in a root view
 * and assigns them to its fields. `unbind` nulls both fields and can succeed only once.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class NoteDetailImageHolder_ViewBinding<T extends NoteDetailImageHolder> implements Unbinder {
  protected T target;

  public NoteDetailImageHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view has a different type.
    target.mImageContainer = finder.findRequiredViewAsType(source, R.id.fl_images, "field 'mImageContainer'", ViewGroup.class);
    target.mEssence = finder.findRequiredViewAsType(source, R.id.iv_essence, "field 'mEssence'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after `target` has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageContainer = null;
    target.mEssence = null;

    this.target = null;
  }
}
