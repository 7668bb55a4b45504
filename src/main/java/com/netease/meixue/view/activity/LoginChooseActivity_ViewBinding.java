/*
 * Connects LoginChooseActivity to its layout: three views go into the activity's fields, and eight
 * views get click listeners that call mainClick or socialClick. Each clickable view is kept in its
 * own field so that unbind can remove its listener. unbind also clears the activity's fields and
 * the target, so it can run only once.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class LoginChooseActivity_ViewBinding<T extends LoginChooseActivity> implements Unbinder {
  protected T target;

  private View continueView;

  private View mobileLoginView;

  private View registerView;

  private View autoMobileLoginView;

  private View weixinView;

  private View qqView;

  private View weiboView;

  private View ursView;

  public LoginChooseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView and its typed forms throw if the id is missing from the layout, naming the
    // field or method in the message.
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'mainClick'");
    target.tvContinue = finder.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    continueView = view;
    // DebouncingOnClickListener ignores further clicks until the earlier one has been handled, so
    // a fast double tap calls mainClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mainClick(v);
      }
    });
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // These three views have no field on the activity; only their listeners are bound, and all of
    // them go to mainClick.
    view = finder.findRequiredView(source, R.id.login_choose_mobile_login, "method 'mainClick'");
    mobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mainClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_choose_register, "method 'mainClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mainClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_choose_auto_mobile_login, "method 'mainClick'");
    autoMobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mainClick(v);
      }
    });
    // The four social buttons all route to socialClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.login_choose_social_weixin, "method 'socialClick'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.socialClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_choose_social_qq, "method 'socialClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.socialClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_choose_social_weibo, "method 'socialClick'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.socialClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_choose_social_urs, "method 'socialClick'");
    ursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.socialClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHint = null;
    target.tvContinue = null;
    target.ivLogo = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reach the
    // activity through target.
    continueView.setOnClickListener(null);
    continueView = null;
    mobileLoginView.setOnClickListener(null);
    mobileLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    autoMobileLoginView.setOnClickListener(null);
    autoMobileLoginView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    ursView.setOnClickListener(null);
    ursView = null;

    this.target = null;
  }
}
