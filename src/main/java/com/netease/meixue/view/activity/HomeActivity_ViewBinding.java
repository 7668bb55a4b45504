/*
 * Wires a HomeActivity's layout to the activity. The constructor looks up each view in the given
 * source through Butter Knife's Finder and stores the display views straight into the target's
 * fields. It also attaches click listeners to the interactive views, and these call back into the
 * target. Every lookup is required, so the layout must contain all listed ids before the
 * constructor runs, or binding stops with an exception naming the field or method given in the
 * description string. After construction, only the listeners touch the target.
 */
package com.netease.meixue.view.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.meixue.R;

/**
 * Generic over T so subclasses of HomeActivity can reuse these bindings while the target field
 * keeps the subclass type.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Activity that receives the bound views; the anonymous listeners capture the constructor
   * parameter of the same name rather than reading this field.
   */
  protected T target;

  /**
   * Each view field below holds one view that gets a click listener in the constructor, while
   * display-only views go straight into the target instead.
   */
  private View viewHomeTabMain;

  private View viewHomeTabFollow;

  private View viewHomeTabPersonal;

  private View viewDrawerActionLogin;

  private View viewDrawerItemComment;

  private View viewMainMenuSetting;

  private View viewDrawerFollowedBrandTag;

  private View viewDrawerItemShareApp;

  private View viewDrawerItemAbout;

  private View viewDrawerItemFeedback;

  private View viewDrawerTrendContainer;

  private View viewDrawerUserInfoContainer;

  private View viewDrawerFollowContainer;

  private View viewDrawerFansContainer;

  private View viewDrawerItemSysNotice;

  private View viewDrawerItemNotice;

  /**
   * Runs every lookup eagerly, so all of the target's fields are set once this returns. The
   * description strings only feed Finder's error message when an id is absent or, for the typed
   * lookups, when the view has another class.
   */
  public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it to the given class, so mDrawer is a
    // DrawerLayout or the lookup fails.
    target.mDrawer = finder.findRequiredViewAsType(source, R.id.home_drawer, "field 'mDrawer'", DrawerLayout.class);
    target.mMainTabImage = finder.findRequiredViewAsType(source, R.id.home_tab_main_img, "field 'mMainTabImage'", ImageView.class);
    target.mMainTabTitleText = finder.findRequiredViewAsType(source, R.id.home_tab_main_title, "field 'mMainTabTitleText'", TextView.class);
    target.mFollowTabImage = finder.findRequiredViewAsType(source, R.id.home_tab_follow_img, "field 'mFollowTabImage'", ImageView.class);
    target.mFollowTabTitleText = finder.findRequiredViewAsType(source, R.id.home_tab_follow_title, "field 'mFollowTabTitleText'", TextView.class);
    target.mPersonalTabImage = finder.findRequiredViewAsType(source, R.id.home_tab_personal_img, "field 'mPersonalTabImage'", ImageView.class);
    target.mPersonalTabTitleText = finder.findRequiredViewAsType(source, R.id.home_tab_personal_title, "field 'mPersonalTabTitleText'", TextView.class);
    target.mNotLoginContainer = finder.findRequiredViewAsType(source, R.id.drawer_user_not_login, "field 'mNotLoginContainer'", ViewGroup.class);
    target.mAlreadyLoginContainer = finder.findRequiredViewAsType(source, R.id.drawer_user_already_login, "field 'mAlreadyLoginContainer'", ViewGroup.class);
    target.mUserSectionBackground = finder.findRequiredViewAsType(source, R.id.drawer_user_background, "field 'mUserSectionBackground'", SimpleDraweeView.class);
    target.mUserAvatar = finder.findRequiredViewAsType(source, R.id.drawer_user_avatar, "field 'mUserAvatar'", SimpleDraweeView.class);
    target.mUserNameTextView = finder.findRequiredViewAsType(source, R.id.drawer_user_nickname, "field 'mUserNameTextView'", TextView.class);
    target.mUserSignatureTextView = finder.findRequiredViewAsType(source, R.id.drawer_user_signature, "field 'mUserSignatureTextView'", TextView.class);
    target.mUserVipIcon = finder.findRequiredViewAsType(source, R.id.drawer_user_vip, "field 'mUserVipIcon'", ImageView.class);
    target.mUserTrendCountTextView = finder.findRequiredViewAsType(source, R.id.drawer_user_trend_count, "field 'mUserTrendCountTextView'", TextView.class);
    target.mUserFollowCountTextView = finder.findRequiredViewAsType(source, R.id.drawer_user_follow_count, "field 'mUserFollowCountTextView'", TextView.class);
    target.mUserFansCountTextView = finder.findRequiredViewAsType(source, R.id.drawer_user_fans_count, "field 'mUserFansCountTextView'", TextView.class);
    target.mUserFansPopupTextView = finder.findRequiredViewAsType(source, R.id.drawer_user_fans_count_popup, "field 'mUserFansPopupTextView'", TextView.class);
    target.mMenuFollowedBrandTagTextView = finder.findRequiredViewAsType(source, R.id.drawer_list_followed_brand_tag_text, "field 'mMenuFollowedBrandTagTextView'", TextView.class);
    target.mDrawerNewerVersionLabel = finder.findRequiredViewAsType(source, R.id.drawer_label_newer_version, "field 'mDrawerNewerVersionLabel'", TextView.class);
    target.mDrawerSysNoticeCountLabel = finder.findRequiredViewAsType(source, R.id.drawer_label_sys_notice_count, "field 'mDrawerSysNoticeCountLabel'", TextView.class);
    target.mDrawerNoticeCountLabel = finder.findRequiredViewAsType(source, R.id.drawer_label_notice_count, "field 'mDrawerNoticeCountLabel'", TextView.class);
    target.mDrawerCommentCountLabel = finder.findRequiredViewAsType(source, R.id.drawer_label_comment_count, "field 'mDrawerCommentCountLabel'", TextView.class);
    // Untyped lookup: the field gets whatever View the id resolves to, with no class check.
    target.mBottomTabs = finder.findRequiredView(source, R.id.home_bottom_tabs, "field 'mBottomTabs'");
    viewHomeTabMain = finder.findRequiredView(source, R.id.home_tab_main, "method 'mainTabClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous debounced click has
    // been re-enabled on the main thread's next post, so a fast double tap calls mainTabClick
    // once.
    viewHomeTabMain.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.mainTabClick();
      }
    });
    viewHomeTabFollow = finder.findRequiredView(source, R.id.home_tab_follow, "method 'followTabClick'");
    viewHomeTabFollow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.followTabClick();
      }
    });
    viewHomeTabPersonal = finder.findRequiredView(source, R.id.home_tab_personal, "method 'personalTabClick'");
    viewHomeTabPersonal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.personalTabClick();
      }
    });
    viewDrawerActionLogin = finder.findRequiredView(source, R.id.drawer_action_login, "method 'drawerLoginClick'");
    viewDrawerActionLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.drawerLoginClick();
      }
    });
    viewMainMenuSetting = finder.findRequiredView(source, R.id.tv_main_menu_setting, "method 'drawerSettingClick'");
    viewMainMenuSetting.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.drawerSettingClick();
      }
    });
    viewDrawerFollowedBrandTag = finder.findRequiredView(source, R.id.drawer_list_followed_brand_tag, "method 'drawerMyFollowBrandAndTagClick'");
    viewDrawerFollowedBrandTag.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.drawerMyFollowBrandAndTagClick();
      }
    });
    viewDrawerItemShareApp = finder.findRequiredView(source, R.id.drawer_item_share_app, "method 'drawerShareAppClick'");
    viewDrawerItemShareApp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.drawerShareAppClick();
      }
    });
    viewDrawerItemAbout = finder.findRequiredView(source, R.id.drawer_item_about, "method 'drawerAboutClick'");
    viewDrawerItemAbout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.drawerAboutClick();
      }
    });
    viewDrawerItemFeedback = finder.findRequiredView(source, R.id.drawer_item_feedback, "method 'drawerFeedbackClick'");
    viewDrawerItemFeedback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.drawerFeedbackClick();
      }
    });
    // From here on, seven views share target.onClick and pass the clicked view along, so that one
    // handler must tell them apart by the view it receives. The earlier listeners each call their
    // own no-argument method.
    viewDrawerTrendContainer = finder.findRequiredView(source, R.id.drawer_trend_container, "method 'onClick'");
    viewDrawerTrendContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    viewDrawerUserInfoContainer = finder.findRequiredView(source, R.id.drawer_user_info_container, "method 'onClick'");
    viewDrawerUserInfoContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    viewDrawerFollowContainer = finder.findRequiredView(source, R.id.drawer_follow_container, "method 'onClick'");
    viewDrawerFollowContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    viewDrawerFansContainer = finder.findRequiredView(source, R.id.drawer_fans_container, "method 'onClick'");
    viewDrawerFansContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    viewDrawerItemSysNotice = finder.findRequiredView(source, R.id.drawer_item_sys_notice, "method 'onClick'");
    viewDrawerItemSysNotice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    viewDrawerItemNotice = finder.findRequiredView(source, R.id.drawer_item_notice, "method 'onClick'");
    viewDrawerItemNotice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Bound last although its field is declared near the top; lookup order only decides which
    // missing id is reported first.
    viewDrawerItemComment = finder.findRequiredView(source, R.id.drawer_item_comment, "method 'onClick'");
    viewDrawerItemComment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }
}
