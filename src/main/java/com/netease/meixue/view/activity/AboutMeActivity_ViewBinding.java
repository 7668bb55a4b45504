/*
 * Wires AboutMeActivity to its layout: the constructor fills the activity's three TextView fields
 * and attaches debounced click listeners to five views, each calling one activity method; unbind
 * undoes all of it. The clickable views are kept in fields only so unbind can detach their
 * listeners again. Unbind works once; a second call throws because target has been cleared.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class AboutMeActivity_ViewBinding<T extends AboutMeActivity> implements Unbinder {
  protected T target;

  private View viewNewerVersion;

  private View viewWechatCode;

  private View viewSina;

  private View viewServiceTerms;

  private View viewLogo;

  public AboutMeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local variable is reused for each clickable view before it is stored in its own field.
    View view;
    // The description string is used in the error raised when the required view is missing or has
    // the wrong type.
    target.mNewerVersionHint = finder.findRequiredViewAsType(source, R.id.tv_about_me_newer_version_hint, "field 'mNewerVersionHint'", TextView.class);
    target.mNewerVersion = finder.findRequiredViewAsType(source, R.id.tv_about_me_newer_version, "field 'mNewerVersion'", TextView.class);
    target.mLocalName = finder.findRequiredViewAsType(source, R.id.tv_about_me_name, "field 'mLocalName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_about_me_newer_version, "method 'updateVersion'");
    viewNewerVersion = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_me_wechat_code, "method 'weChatCode'");
    viewWechatCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weChatCode();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_me_sina, "method 'sinaWeibo'");
    viewSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sinaWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_me_service_terms, "method 'serviceTerms'");
    viewServiceTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.serviceTerms();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_about_me_logo, "method 'showChannelName'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showChannelName();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mNewerVersionHint = null;
    target.mNewerVersion = null;
    target.mLocalName = null;

    // Removing each listener breaks the link from the view to the listener, which captures target.
    viewNewerVersion.setOnClickListener(null);
    viewNewerVersion = null;
    viewWechatCode.setOnClickListener(null);
    viewWechatCode = null;
    viewSina.setOnClickListener(null);
    viewSina = null;
    viewServiceTerms.setOnClickListener(null);
    viewServiceTerms = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;

    this.target = null;
  }
}
