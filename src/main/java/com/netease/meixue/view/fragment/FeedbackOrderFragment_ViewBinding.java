/*
 * Finds the fragment's four bound views in source, casts them into its fields and routes clicks on
 * the account view to onClickWeChatAccount; unbind undoes all of it and throws on a second call.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class FeedbackOrderFragment_ViewBinding<T extends FeedbackOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View wechatAccountView;

  public FeedbackOrderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.orderId = finder.findRequiredViewAsType(source,
        R.id.feedback_order_id, "field 'orderId'", TextView.class);
    target.description = finder.findRequiredViewAsType(source,
        R.id.et_feedback_advice_description, "field 'description'", EditText.class);
    // The account view is looked up once and serves both as the tvWeChat field and as the click
    // source.
    View view = finder.findRequiredView(source, R.id.tv_wechat_account, "field 'tvWeChat' and method 'onClickWeChatAccount'");
    target.tvWeChat = finder.castView(view, R.id.tv_wechat_account, "field 'tvWeChat'", TextView.class);
    wechatAccountView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread turn, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeChatAccount();
      }
    });
    target.imageList = finder.findRequiredViewAsType(source,
        R.id.rv_feedback_advice_picture, "field 'imageList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.orderId = null;
    target.description = null;
    target.tvWeChat = null;
    target.imageList = null;

    // Clearing the listener stops the view from holding the fragment through the click handler.
    wechatAccountView.setOnClickListener(null);
    wechatAccountView = null;

    this.target = null;
  }
}
