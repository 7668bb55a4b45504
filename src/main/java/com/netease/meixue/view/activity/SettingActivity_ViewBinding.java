/*
 * Connects SettingActivity's view fields and click methods to the views of its layout. The
 * constructor looks up each view by id and fails when a required one is missing. It then stores
 * the view in the activity's field, and for clickable views installs a DebouncingOnClickListener
 * that calls the matching activity method. Every view that got a listener is also kept in a
 * private field, so that unbind can detach it. unbind nulls every activity field, removes every
 * listener, and throws if it is called a second time.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null value is what makes a second unbind fail.
   */
  protected T target;

  /**
   * Each private View field keeps a view that got a listener, including views the activity has no
   * field for, so unbind can remove that listener.
   */
  private View viewProfileEdit;

  private View viewLogout;

  private View viewPush;

  private View viewClearCache;

  private View viewAbout;

  private View viewSurveyTitle;

  private View viewFeedback;

  private View viewBrandsTags;

  private View viewShipAddressEdit;

  private View viewAccountSetting;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found in the source. The string names the field
    // in that error message.
    target.dividerPush = finder.findRequiredView(source, R.id.divider_setting_message, "field 'dividerPush'");
    target.dividerAccountSetting = finder.findRequiredView(source, R.id.divider_setting_account, "field 'dividerAccountSetting'");
    target.dividerProfileEdit = finder.findRequiredView(source, R.id.divider_setting_profile_edit, "field 'dividerProfileEdit'");
    target.dividerLargeBrandsTags = finder.findRequiredView(source, R.id.divider_large_setting_brands_tags, "field 'dividerLargeBrandsTags'");
    target.dividerLargeProfileEdit = finder.findRequiredView(source, R.id.divider_large_setting_profile_edit, "field 'dividerLargeProfileEdit'");
    view = finder.findRequiredView(source, R.id.action_setting_profile_edit, "field 'actionProfileEdit' and method 'clickEdit'");
    target.actionProfileEdit = view;
    viewProfileEdit = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls clickEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.action_setting_logout, "field 'actionLogout' and method 'clickLogout'");
    target.actionLogout = view;
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickLogout();
      }
    });
    view = finder.findRequiredView(source, R.id.action_setting_message, "field 'actionPush' and method 'clickPushSwitch'");
    target.actionPush = view;
    viewPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickPushSwitch();
      }
    });
    view = finder.findRequiredView(source, R.id.action_setting_account, "field 'actionAccountSetting' and method 'clickAccountSetting'");
    target.actionAccountSetting = view;
    viewAccountSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickAccountSetting();
      }
    });
    // The survey and share rows are bound without listeners. The activity handles share clicks
    // itself through RxView.
    target.actionSurvey = finder.findRequiredView(source, R.id.action_setting_survey, "field 'actionSurvey'");
    target.actionShare = finder.findRequiredView(source, R.id.action_share_app, "field 'actionShare'");
    // Several views route to the same clicks method, which tells them apart by the view passed in.
    view = finder.findRequiredView(source, R.id.action_setting_brands_tags, "field 'actionBrandsTags' and method 'clicks'");
    target.actionBrandsTags = view;
    viewBrandsTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
       target.clicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.action_setting_ship_address_edit, "field 'actionShipAddressEdit' and method 'clickShipAddressEdit'");
    target.actionShipAddressEdit = view;
    viewShipAddressEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickShipAddressEdit();
      }
    });
    target.iconAccountPhone = finder.findRequiredViewAsType(source, R.id.icon_settings_account_phone, "field 'iconAccountPhone'", ImageView.class);
    target.iconAccountWeixin = finder.findRequiredViewAsType(source, R.id.icon_settings_account_weixin, "field 'iconAccountWeixin'", ImageView.class);
    target.iconAccountWeibo = finder.findRequiredViewAsType(source, R.id.icon_settings_account_weibo, "field 'iconAccountWeibo'", ImageView.class);
    target.iconAccountQq = finder.findRequiredViewAsType(source, R.id.icon_settings_account_qq, "field 'iconAccountQq'", ImageView.class);
    target.iconAccountUrs = finder.findRequiredViewAsType(source, R.id.icon_settings_account_urs, "field 'iconAccountUrs'", ImageView.class);
    target.textUsername = finder.findRequiredViewAsType(source, R.id.text_setting_user_name, "field 'textUsername'", TextView.class);
    view = finder.findRequiredView(source, R.id.text_setting_survey_title, "field 'textSurveyTitle' and method 'clicks'");
    // The view is looked up once as a plain View for the listener, then cast to TextView for the
    // field. castView throws if the type does not match.
    target.textSurveyTitle = finder.castView(view, R.id.text_setting_survey_title, "field 'textSurveyTitle'", TextView.class);
    viewSurveyTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    target.textCacheSize = finder.findRequiredViewAsType(source, R.id.text_setting_cache_size, "field 'textCacheSize'", TextView.class);
    target.progressClearCache = finder.findRequiredViewAsType(source, R.id.progress_setting_cache, "field 'progressClearCache'", MaterialProgressBar.class);
    // Bound only for its click method; the activity keeps no field for this view, so only
    // viewClearCache holds it.
    view = finder.findRequiredView(source, R.id.action_setting_clear_cache, "method 'clickClearCache'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickClearCache();
      }
    });
    view = finder.findRequiredView(source, R.id.action_setting_about, "method 'clicks'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.action_setting_feedback, "method 'clicks'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clicks(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views.
    target.dividerPush = null;
    target.dividerAccountSetting = null;
    target.dividerProfileEdit = null;
    target.dividerLargeBrandsTags = null;
    target.dividerLargeProfileEdit = null;
    target.actionProfileEdit = null;
    target.actionLogout = null;
    target.actionPush = null;
    target.actionAccountSetting = null;
    target.actionSurvey = null;
    target.actionShare = null;
    target.actionBrandsTags = null;
    target.actionShipAddressEdit = null;
    target.iconAccountPhone = null;
    target.iconAccountWeixin = null;
    target.iconAccountWeibo = null;
    target.iconAccountQq = null;
    target.iconAccountUrs = null;
    target.textUsername = null;
    target.textSurveyTitle = null;
    target.textCacheSize = null;
    target.progressClearCache = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    viewProfileEdit.setOnClickListener(null);
    viewProfileEdit = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
    viewAccountSetting.setOnClickListener(null);
    viewAccountSetting = null;
    viewBrandsTags.setOnClickListener(null);
    viewBrandsTags = null;
    viewShipAddressEdit.setOnClickListener(null);
    viewShipAddressEdit = null;
    viewSurveyTitle.setOnClickListener(null);
    viewSurveyTitle = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;

    this.target = null;
  }
}
