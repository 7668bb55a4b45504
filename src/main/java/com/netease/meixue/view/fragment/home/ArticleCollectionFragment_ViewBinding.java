/*
 * Fills the four @BindView fields of an ArticleCollectionFragment from the inflated view and
 * clears them again on unbind. findRequiredViewAsType throws if an id is missing or the view has
 * the wrong type, naming the field in its message.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.tag.filter.TagFilterView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ArticleCollectionFragment_ViewBinding<T extends ArticleCollectionFragment> implements Unbinder {
  protected T target;

  public ArticleCollectionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.repos_refresh, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mLoadMoreRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_repos, "field 'mLoadMoreRecyclerView'", LoadMoreRecyclerView.class);
    target.mState = finder.findRequiredViewAsType(source, R.id.state, "field 'mState'", StateView.class);
    target.tagFilterView = finder.findRequiredViewAsType(source, R.id.tags_filter, "field 'tagFilterView'", TagFilterView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target was set to null, and nulling the
    // fields drops the fragment's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.mLoadMoreRecyclerView = null;
    target.mState = null;
    target.tagFilterView = null;

    this.target = null;
  }
}
