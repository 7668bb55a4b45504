/*
 * Connects a UserHomeFragment to its layout. The constructor finds each required view in source,
 * stores it in the fragment's matching field, and wires six click targets to fragment methods
 * through DebouncingOnClickListener. Each clickable view is also kept in a private field, so
 * unbind can remove its listener after nulling every fragment field. Construction and unbind pair
 * up once: a second unbind finds target null and throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.InsensitiveViewPager;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.view.widget.state.StateView;

public class UserHomeFragment_ViewBinding<T extends UserHomeFragment> implements Unbinder {
  protected T target;

  /**
   * These private fields are needed because back_btn has no fragment field, and unbind still needs
   * a reference to every clicked view to remove its listener.
   */
  private View viewStateBack;
  private View viewShare;
  private View viewFollowCount;
  private View viewFanCount;
  private View viewFollowBtn;
  private View viewBackBtn;

  /**
   * target is final so the anonymous listeners can call its methods. Every lookup throws if its id
   * is absent from source, so the layout must contain all the ids listed here.
   */
  public UserHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mStateViewContainer = finder.findRequiredView(source, R.id.state_view_container, "field 'mStateViewContainer'");
      target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    // The state-screen back view is both stored in mStateViewBack and wired to onBackPressed, the
    // same method that back_btn calls further down.
    View view = finder.findRequiredView(source, R.id.state_view_back, "field 'mStateViewBack' and method 'onBackPressed'");
    target.mStateViewBack = view;
    viewStateBack = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself after the current
    // one, so a fast double tap calls onBackPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
      target.mUserInfoLayout = finder.findRequiredView(source, R.id.user_info_layout, "field 'mUserInfoLayout'");
      target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.appbar_main, "field 'mAppBarLayout'", AppBarLayout.class);
      target.mCollapsedAppBarLayout = finder.findRequiredView(source, R.id.collapsed_action_bar, "field 'mCollapsedAppBarLayout'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onShare'");
    // The raw view is kept for the listener and for unbind, while the field receives the
    // ImageView-typed reference; castView throws if the view is not an ImageView.
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
      target.mFloatingUserName = finder.findRequiredViewAsType(source, R.id.floating_user_name, "field 'mFloatingUserName'", TextView.class);
      target.mBackgroundImage = finder.findRequiredViewAsType(source, R.id.background_image, "field 'mBackgroundImage'", BeautyImageView.class);
      target.mAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", BeautyImageView.class);
      target.mUserNameContainer = finder.findRequiredView(source, R.id.user_name_container, "field 'mUserNameContainer'");
      target.mUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
      target.mOverseaIcon = finder.findRequiredViewAsType(source, R.id.oversea_icon, "field 'mOverseaIcon'", BeautyImageView.class);
      target.mUserContainer = finder.findRequiredView(source, R.id.user_container, "field 'mUserContainer'");
      target.mUserCountLayout = finder.findRequiredView(source, R.id.user_count_layout, "field 'mUserCountLayout'");
    // Tapping the following count opens the following page, and tapping the fan count below opens
    // the fan page; both counts are also kept as TextView fields.
    view = finder.findRequiredView(source, R.id.follow_count, "field 'mFollowCount' and method 'gotoFollowingPage'");
    target.mFollowCount = finder.castView(view, R.id.follow_count, "field 'mFollowCount'", TextView.class);
    viewFollowCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFollowingPage();
      }
    });
    view = finder.findRequiredView(source, R.id.fan_count, "field 'mFanCount' and method 'gotoFanPage'");
    target.mFanCount = finder.castView(view, R.id.fan_count, "field 'mFanCount'", TextView.class);
    viewFanCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFanPage();
      }
    });
      target.mHotCount = finder.findRequiredViewAsType(source, R.id.hot_count, "field 'mHotCount'", TextView.class);
      target.mUserInfo = finder.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", TextView.class);
      target.mLocationInfo = finder.findRequiredViewAsType(source, R.id.location_info, "field 'mLocationInfo'", TextView.class);
    // follow_btn is stored as a plain View, because only its click matters here; taps call
    // toggleFollowing.
    view = finder.findRequiredView(source, R.id.follow_btn, "field 'mFollowBtn' and method 'toggleFollowing'");
    target.mFollowBtn = view;
    viewFollowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleFollowing();
      }
    });
      target.mFollowLabel = finder.findRequiredViewAsType(source, R.id.follow_label, "field 'mFollowLabel'", TextView.class);
      target.mAuthDescriptionLayout = finder.findRequiredView(source, R.id.author_description_layout, "field 'mAuthDescriptionLayout'");
      target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
      target.mAuthDescription = finder.findRequiredViewAsType(source, R.id.author_description, "field 'mAuthDescription'", TextView.class);
      target.mSignature = finder.findRequiredViewAsType(source, R.id.signature, "field 'mSignature'", TextView.class);
      target.mArrowIcon = finder.findRequiredViewAsType(source, R.id.arrow_icon, "field 'mArrowIcon'", ImageView.class);
      target.mHBar = finder.findRequiredView(source, R.id.horizontal_bar, "field 'mHBar'");
      target.mListViewPager = finder.findRequiredViewAsType(source, R.id.vp_user_lists, "field 'mListViewPager'", InsensitiveViewPager.class);
      target.mCategoryTab = finder.findRequiredViewAsType(source, R.id.tl_category, "field 'mCategoryTab'", ScrollTabLayout.class);
    // back_btn is only wired to onBackPressed and has no fragment field, so viewBackBtn is the
    // only reference that unbind can use to detach it.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onBackPressed'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field means the fragment no longer holds references to the views of the old
    // layout.
    target.mStateViewContainer = null;
    target.mStateView = null;
    target.mStateViewBack = null;
    target.mUserInfoLayout = null;
    target.mAppBarLayout = null;
    target.mCollapsedAppBarLayout = null;
    target.ivShare = null;
    target.mFloatingUserName = null;
    target.mBackgroundImage = null;
    target.mAvatar = null;
    target.mUserNameContainer = null;
    target.mUserName = null;
    target.mOverseaIcon = null;
    target.mUserContainer = null;
    target.mUserCountLayout = null;
    target.mFollowCount = null;
    target.mFanCount = null;
    target.mHotCount = null;
    target.mUserInfo = null;
    target.mLocationInfo = null;
    target.mFollowBtn = null;
    target.mFollowLabel = null;
    target.mAuthDescriptionLayout = null;
    target.mVipIcon = null;
    target.mAuthDescription = null;
    target.mSignature = null;
    target.mArrowIcon = null;
    target.mHBar = null;
    target.mListViewPager = null;
    target.mCategoryTab = null;

    // Removing each listener drops the anonymous listener's reference to target before the view
    // reference itself is cleared.
    viewStateBack.setOnClickListener(null);
    viewStateBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewFollowCount.setOnClickListener(null);
    viewFollowCount = null;
    viewFanCount.setOnClickListener(null);
    viewFanCount = null;
    viewFollowBtn.setOnClickListener(null);
    viewFollowBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;

    // With target cleared, a later unbind fails the null check at the top.
    this.target = null;
  }
}
