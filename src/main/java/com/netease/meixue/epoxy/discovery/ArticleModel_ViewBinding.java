/*
 * Assigns ArticleModel's four view fields by looking up their ids in the source, and clears them
 * again on unbind. The stored target is set to null on unbind, so a second call to unbind throws
 * IllegalStateException.
 */
package com.netease.meixue.epoxy.discovery;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ArticleModel_ViewBinding<T extends ArticleModel> implements Unbinder {
  protected T target;

  public ArticleModel_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is the required kind with a type check, so the source view must contain all
    // four ids, each with a view of the expected class.
    target.imageView = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'imageView'", BeautyImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.tv_repo_title, "field 'title'", TextView.class);
    target.autor = finder.findRequiredViewAsType(source, R.id.tv_author, "field 'autor'", TextView.class);
    target.readCount = finder.findRequiredViewAsType(source, R.id.tv_read_count, "field 'readCount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.title = null;
    target.autor = null;
    target.readCount = null;

    // Clearing the target is what makes the check at the top of unbind fail on any later call.
    this.target = null;
  }
}
