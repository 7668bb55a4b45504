/*
 * Binds the fragment's required views by id and wires the close button, then undoes all of it in
 * unbind. The constructor assigns each field through Finder and attaches a listener that calls
 * close(). unbind sets those fields to null, detaches the listener and drops the target, so a
 * second unbind throws.
 */
package com.netease.meixue.view.dialogfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.state.StateView;

public class CommentDetailDialogFragment_ViewBinding<T extends CommentDetailDialogFragment>  implements Unbinder {
  protected T target;

  private View closeButton;

  public CommentDetailDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mCommentInputView = finder.findRequiredViewAsType(source, R.id.comments_input, "field 'mCommentInputView'", CommentInputView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.comments_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.comments_state, "field 'mStateView'", StateView.class);

    target.container = finder.findRequiredView(source, R.id.rl_container, "field 'container'");
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    closeButton = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
    // ButterKnife's debouncing listener ignores a repeat click that comes before the first has
    // been handled, so close() does not run twice on a double tap.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, which makes a repeated call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommentInputView = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    target.container = null;
    target.title = null;

    closeButton.setOnClickListener(null);
    closeButton = null;

    this.target = null;
  }
}
