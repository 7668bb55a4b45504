/*
 * Looks up AccountSettingActivity's views in source, assigns them to the activity's fields, and
 * wires six rows to the activity's click methods through DebouncingOnClickListener. It keeps its
 * own references to the clickable views so that unbind can remove their listeners. unbind nulls
 * every field it set, then target, so a second call throws.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class AccountSettingActivity_ViewBinding<T extends AccountSettingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  protected T target;

  /**
   * These views are held only so unbind can clear their listeners. Of them, only the
   * reset-password row is also assigned to an activity field.
   */
  private View resetPasswordView;
  private View phoneItemView;
  private View ursItemView;
  private View weixinItemView;
  private View weiboItemView;
  private View qqItemView;

  public AccountSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup carries a description used in the error raised when the id is missing or has the
    // wrong type, so construction fails instead of leaving a null field.
    target.mNameText = finder.findRequiredViewAsType(source, R.id.account_setting_name_text, "field 'mNameText'", TextView.class);
    target.mPhoneIcon = finder.findRequiredViewAsType(source, R.id.icon_account_setting_phone, "field 'mPhoneIcon'", ImageView.class);
    target.mURSIcon = finder.findRequiredViewAsType(source, R.id.icon_account_setting_netease, "field 'mURSIcon'", ImageView.class);
    target.mWeixinIcon = finder.findRequiredViewAsType(source, R.id.icon_account_setting_wechat, "field 'mWeixinIcon'", ImageView.class);
    target.mWeiboIcon = finder.findRequiredViewAsType(source, R.id.icon_account_setting_weibo, "field 'mWeiboIcon'", ImageView.class);
    target.mQQIcon = finder.findRequiredViewAsType(source, R.id.icon_account_setting_qq, "field 'mQQIcon'", ImageView.class);
    target.mPhoneText = finder.findRequiredViewAsType(source, R.id.acc_setting_phone_text, "field 'mPhoneText'", TextView.class);
    target.mURSText = finder.findRequiredViewAsType(source, R.id.acc_setting_urs_text, "field 'mURSText'", TextView.class);
    target.mWeixinText = finder.findRequiredViewAsType(source, R.id.acc_setting_weixin_text, "field 'mWeixinText'", TextView.class);
    target.mWeiboText = finder.findRequiredViewAsType(source, R.id.acc_setting_weibo_text, "field 'mWeiboText'", TextView.class);
    target.mQQText = finder.findRequiredViewAsType(source, R.id.acc_setting_qq_text, "field 'mQQText'", TextView.class);

    // The reset-password row is both a field and a click source, so one lookup serves both roles.
    View resetMobilePasswordView = finder.findRequiredView(source, R.id.acc_setting_reset_password, "field 'mResetMobilePasswordView' and method 'click'");
    target.mResetMobilePasswordView = resetMobilePasswordView;
    resetPasswordView = resetMobilePasswordView;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    resetMobilePasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The five item rows are looked up only to attach listeners and are not stored on the
    // activity, which is why their handlers take no view.
    View view;
    view = finder.findRequiredView(source, R.id.acc_setting_item_phone, "method 'phoneClick'");
    phoneItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.acc_setting_item_urs, "method 'ursClick'");
    ursItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ursClick();
      }
    });
    view = finder.findRequiredView(source, R.id.acc_setting_item_weixin, "method 'weixinClick'");
    weixinItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weixinClick();
      }
    });
    view = finder.findRequiredView(source, R.id.acc_setting_item_weibo, "method 'weiboClick'");
    weiboItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weiboClick();
      }
    });
    view = finder.findRequiredView(source, R.id.acc_setting_item_qq, "method 'qqClick'");
    qqItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qqClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null and any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameText = null;
    target.mPhoneIcon = null;
    target.mURSIcon = null;
    target.mWeixinIcon = null;
    target.mWeiboIcon = null;
    target.mQQIcon = null;
    target.mPhoneText = null;
    target.mURSText = null;
    target.mWeixinText = null;
    target.mWeiboText = null;
    target.mQQText = null;
    target.mResetMobilePasswordView = null;

    // Each listener is removed before its reference is dropped, so the rows stop holding listeners
    // that point at target.
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    phoneItemView.setOnClickListener(null);
    phoneItemView = null;
    ursItemView.setOnClickListener(null);
    ursItemView = null;
    weixinItemView.setOnClickListener(null);
    weixinItemView = null;
    weiboItemView.setOnClickListener(null);
    weiboItemView = null;
    qqItemView.setOnClickListener(null);
    qqItemView = null;

    // Cleared last so that the guard at the top trips on any later call.
    this.target = null;
  }
}
