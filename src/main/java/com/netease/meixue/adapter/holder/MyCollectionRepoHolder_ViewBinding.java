/*
 * Wires the six annotated fields of a MyCollectionRepoHolder to views found under source when
 * constructed, and unbind sets all of them and target back to null. target is non-null only
 * between construction and unbind.
 */
package com.netease.meixue.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class MyCollectionRepoHolder_ViewBinding<T extends MyCollectionRepoHolder> implements Unbinder {
  protected T target;

  public MyCollectionRepoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookups are required and run in order. A missing id or a view of the wrong class throws,
    // and the fields assigned earlier stay set on the holder.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.my_collection_repo_holder_image, "field 'mImageView'", BeautyImageView.class);
    target.mTitleTextView = finder.findRequiredViewAsType(source, R.id.my_collection_repo_holder_title, "field 'mTitleTextView'", TextView.class);
    // The user container only needs to be some ViewGroup, so the layout may use any container
    // class there.
    target.mUserContainer = finder.findRequiredViewAsType(source, R.id.my_collection_repo_holder_user_container, "field 'mUserContainer'", ViewGroup.class);
    target.mUserAvatar = finder.findRequiredViewAsType(source, R.id.my_collection_repo_holder_user_avatar, "field 'mUserAvatar'", BeautyImageView.class);
    target.mUserName = finder.findRequiredViewAsType(source, R.id.my_collection_repo_holder_user_name, "field 'mUserName'", TextView.class);
    target.mProductCount = finder.findRequiredViewAsType(source, R.id.my_collection_repo_holder_product_count, "field 'mProductCount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mUserContainer = null;
    target.mUserAvatar = null;
    target.mUserName = null;
    target.mProductCount = null;

    this.target = null;
  }
}
