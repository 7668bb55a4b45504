/*
 * Binds MyRepoSelectDialogFragment to a view. mRcvMyrepos gets the required list view, and the
 * add-repo row gets a debounced listener that calls addRepo. unbind clears both and throws if it
 * is called a second time.
 */
package com.netease.meixue.view.dialogfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class MyRepoSelectDialogFragment_ViewBinding<T extends MyRepoSelectDialogFragment> implements Unbinder {
  protected T target;

  private View addRepoView;

  public MyRepoSelectDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRcvMyrepos =finder.findRequiredViewAsType(source, R.id.rcv_myrepos, "field 'mRcvMyrepos'", RecyclerView.class);
    // This row has no fragment field, so addRepoView is kept only to detach its listener in
    // unbind.
    view =finder.findRequiredView(source, R.id.ll_add_repo, "method 'addRepo'");
    addRepoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addRepo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvMyrepos = null;

    addRepoView.setOnClickListener(null);
    addRepoView = null;

    this.target = null;
  }

}
