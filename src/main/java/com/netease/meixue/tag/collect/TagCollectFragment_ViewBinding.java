/*
 * Looks up the fragment's recycler view, state view and action text view by id when it is
 * constructed, and writes them into the fragment's fields. unbind clears those fields and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.tag.collect;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class TagCollectFragment_ViewBinding<T extends TagCollectFragment> implements Unbinder {
  protected T target;

  public TagCollectFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in its message.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.tag_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
    target.action = finder.findRequiredViewAsType(source, R.id.tag_action, "field 'action'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.stateView = null;
    target.action = null;

    this.target = null;
  }
}
