/*
 * Sets the holder's recyclerView from the source's recycler_view view and clears it on unbind.
 * Because unbind also drops its target reference, calling it twice throws IllegalStateException.
 */
package com.netease.meixue.epoxy.discovery;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class QuestionsModel$QuestionsHolder_ViewBinding<T extends QuestionsModel.QuestionsHolder> implements Unbinder {
  protected T target;

  public QuestionsModel$QuestionsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
