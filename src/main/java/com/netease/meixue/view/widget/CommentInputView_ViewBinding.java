/*
 * Finds the three views CommentInputView needs by id and assigns them to its package-visible
 * fields. It also routes clicks on the send view to send(). unbind clears the fields and the
 * listener and releases the target.
 */
package com.netease.meixue.view.widget;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.textview.MentionEditText;

public class CommentInputView_ViewBinding<T extends CommentInputView> implements Unbinder {
  protected T target;

  private View sendView;

  public CommentInputView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEtInput = finder.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", MentionEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'send'");
    target.mTvSend = view;
    sendView = view;
    // The debouncing listener ignores repeated taps that arrive before the click it is handling
    // finishes, so a quick double tap calls send once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.ivChooseImage = finder.findRequiredView(source, R.id.iv_choose_image, "field 'ivChooseImage'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because the target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtInput = null;
    target.mTvSend = null;
    target.ivChooseImage = null;

    // Removing the listener drops the send view's reference to the target.
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
