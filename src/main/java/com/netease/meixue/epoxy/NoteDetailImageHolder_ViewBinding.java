package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.netease.meixue.R;

public class NoteDetailImageHolder_ViewBinding<T extends NoteDetailImageHolder> implements Unbinder {
  protected T target;

  /**
   * Both ids must exist in the item layout.
   */
  public NoteDetailImageHolder_ViewBinding(T target, b_2 finder, Object source) {
    this.target = target;

    target.mImageContainer = finder.b(source, R.id.fl_images, "field 'mImageContainer'", ViewGroup.class);
    target.mEssence = finder.b(source, R.id.iv_essence, "field 'mEssence'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageContainer = null;
    target.mEssence = null;

    this.target = null;
  }
}
