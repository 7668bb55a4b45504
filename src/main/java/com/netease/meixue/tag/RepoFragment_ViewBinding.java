/*
 * Looks up RepoFragment's recycler view by its id during construction and clears it on unbind. The
 * target is held only until then.
 */
package com.netease.meixue.tag;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

public class RepoFragment_ViewBinding<T extends RepoFragment> implements Unbinder {
  protected T target;

  public RepoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This throws, with the quoted field name in its message, if the id is absent or the view is
    // not a LoadMoreRecyclerView.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_repos, "field 'recyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
