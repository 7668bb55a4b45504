/*
 * Binds the progress bar, footer text and container by id with type checks, requiring the
 * container to be a LinearLayout. A missing id or mismatched type throws during construction.
 * unbind clears all three fields and the target, so a second call throws.
 */
package com.netease.meixue.view.widget;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RepoFooterView_ViewBinding<T extends RepoFooterView> implements Unbinder {
  protected T target;

  public RepoFooterView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPbRepo = finder.findRequiredViewAsType(source, R.id.pb_repo, "field 'mPbRepo'", ProgressBar.class);
    target.mTvRepoFooter = finder.findRequiredViewAsType(source, R.id.tv_repo_footer, "field 'mTvRepoFooter'", TextView.class);
    target.mRecyclerViewLoadMoreDefaultContainer = finder.findRequiredViewAsType(source, R.id.recycler_view_load_more_default_container, "field 'mRecyclerViewLoadMoreDefaultContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPbRepo = null;
    target.mTvRepoFooter = null;
    target.mRecyclerViewLoadMoreDefaultContainer = null;

    this.target = null;
  }
}
