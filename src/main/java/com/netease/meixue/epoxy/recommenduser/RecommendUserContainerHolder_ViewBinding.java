/*
 * Fills RecommendUserContainerHolder's recycler, title and container fields from the view source
 * and clears them on unbind. The constructor looks each id up as a required view of the named
 * class, passing the field name for the lookup's error text.
 */
package com.netease.meixue.epoxy.recommenduser;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class RecommendUserContainerHolder_ViewBinding<T extends RecommendUserContainerHolder> implements Unbinder {
  protected T target;

  public RecommendUserContainerHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recommend_users, "field 'recyclerView'", RecyclerView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of the first unbind, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.title = null;
    target.rlContainer = null;

    this.target = null;
  }
}
