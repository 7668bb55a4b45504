/*
 * Wires the views of the user page layout into MainMyFragment and routes their clicks to its
 * navigation methods. The constructor looks up each required view in source through the
 * ButterKnife Finder and stores it in the fragment's fields. Each clickable view is also kept in a
 * private field here and given a listener that calls the fragment. unbind reverses this: it nulls
 * the fragment's fields, detaches every listener and drops the target, and a second call then
 * throws. Settings is reachable from two views and the fan list from two, so one fragment method
 * can have more than one listener.
 */
package com.netease.meixue.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.view.widget.state.StateView;

public class MainMyFragment_ViewBinding<T extends MainMyFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and nulled by unbind, which
   * treats null as already unbound.
   */
  protected T target;

  /**
   * Each private view field holds a clickable view only so that unbind can remove its listener.
   */
  private View viewSettings;

  private View viewAvatar;

  private View viewLoginOrRegisterBtn;

  private View viewFollowCount;

  private View viewFanCount;

  private View viewNewFanCount;

  private View viewMyMessageLayout;

  private View viewMyOrdersLayout;

  private View viewMyArticlesLayout;

  private View viewMyAnswersLayout;

  private View viewMyCollectionsLayout;

  /**
   * This view has no matching field on the fragment, so this reference is the only way unbind can
   * reach its listener.
   */
  private View viewMenuSettings;

  /**
   * If a required id is missing from source or is of the wrong type, the Finder throws and puts
   * the quoted description in its message. A layout change that drops one of these ids therefore
   * fails here rather than leaving a null field. The layout must already be inflated when this
   * runs.
   */
  public MainMyFragment_ViewBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mTopLayout = finder.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", AppBarLayout.class);
    target.mUserInfoLayout = finder.findRequiredViewAsType(source, R.id.user_info_layout, "field 'mUserInfoLayout'", ViewGroup.class);
    // One local is reused for every clickable view so it can be stored on the fragment and in the
    // private field before its listener is attached.
    View view;
    view = finder.findRequiredView(source, R.id.settings, "field 'mSettings' and method 'navigateToSettings'");
    target.mSettings = view;
    viewSettings = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind resets the listener. DebouncingOnClickListener filters rapid repeated clicks before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToSettings();
      }
    });
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBackgroundImage = finder.findRequiredViewAsType(source, R.id.background_image, "field 'mBackgroundImage'", BeautyImageView.class);
    // The avatar is looked up once for the click listener and again through finder.castView with
    // BeautyImageView.class for the typed field. Both lookups use R.id.avatar.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'navigateToHomePage'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'", BeautyImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToHomePage();
      }
    });
    view = finder.findRequiredView(source, R.id.login_or_register_btn, "field 'mLoginOrRegisterBtn' and method 'navigateToLogin'");
    target.mLoginOrRegisterBtn = view;
    viewLoginOrRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToLogin();
      }
    });
    // Bound as a plain View with no type check and no click handler.
    target.mRegisterUserLayout = finder.findRequiredView(source, R.id.register_user_layout, "field 'mRegisterUserLayout'");
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    view = finder.findRequiredView(source, R.id.follow_count, "field 'mFollowCount' and method 'navigateToFollowList'");
    target.mFollowCount = finder.castView(view, R.id.follow_count, "field 'mFollowCount'", TextView.class);
    viewFollowCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToFollowList();
      }
    });
    view = finder.findRequiredView(source, R.id.fan_count, "field 'mFansCount' and method 'navigateToFanList'");
    target.mFansCount = finder.castView(view, R.id.fan_count, "field 'mFansCount'", TextView.class);
    viewFanCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToFanList();
      }
    });
    // This is a second entry point to navigateToFanList: tapping the new fan count opens the same
    // list as tapping the fan count.
    view = finder.findRequiredView(source, R.id.new_fan_count, "field 'mNewFanCount' and method 'navigateToFanList'");
    target.mNewFanCount = finder.castView(view, R.id.new_fan_count, "field 'mNewFanCount'", TextView.class);
    viewNewFanCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToFanList();
      }
    });
    // The whole message row is clickable. The text views inside it are bound separately below with
    // no handlers.
    view = finder.findRequiredView(source, R.id.my_message_layout, "field 'mMyMessageLayout' and method 'navigateToMyMessages'");
    target.mMyMessageLayout = view;
    viewMyMessageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToMyMessages();
      }
    });
    target.mMyMessages = finder.findRequiredViewAsType(source, R.id.my_messages, "field 'mMyMessages'", TextView.class);
    target.mNewMessageCount = finder.findRequiredViewAsType(source, R.id.new_message_count, "field 'mNewMessageCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_orders_layout, "field 'mMyOrdersLayout' and method 'navigateToMyOrders'");
    target.mMyOrdersLayout = view;
    viewMyOrdersLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToMyOrders();
      }
    });
    target.mMyOrders = finder.findRequiredViewAsType(source, R.id.my_orders, "field 'mMyOrders'", TextView.class);
    // The articles, answers and collections rows follow one pattern: the layout gets the handler
    // and a TextView inside it is bound for display only.
    view = finder.findRequiredView(source, R.id.my_articles_layout, "field 'mMyArticleLayout' and method 'navigateToMyArticles'");
    target.mMyArticleLayout = view;
    viewMyArticlesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToMyArticles();
      }
    });
    target.mMyArticles = finder.findRequiredViewAsType(source, R.id.my_articles, "field 'mMyArticles'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_answers_layout, "field 'mMyAnswerLayout' and method 'navigateToMyAnswers'");
    target.mMyAnswerLayout = view;
    viewMyAnswersLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToMyAnswers();
      }
    });
    target.mMyAnswers = finder.findRequiredViewAsType(source, R.id.my_answers, "field 'mMyAnswers'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_collections_layout, "field 'mMyCollectionLayout' and method 'navigateToMyCollections'");
    target.mMyCollectionLayout = view;
    viewMyCollectionsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToMyCollections();
      }
    });
    target.mMyCollections = finder.findRequiredViewAsType(source, R.id.my_collections, "field 'mMyCollections'", TextView.class);
    target.mDraftIndicator = finder.findRequiredViewAsType(source, R.id.draft_indicator, "field 'mDraftIndicator'", TextView.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", ScrollTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Bound only for its click, which calls the same navigateToSettings as the settings view
    // above.
    view = finder.findRequiredView(source, R.id.menu_settings, "method 'navigateToSettings'");
    viewMenuSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToSettings();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is null only after an earlier unbind, so a repeated call fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the old views be collected while the fragment lives on.
    // Any later access to these fields in the fragment sees null.
    target.mStateView = null;
    target.mTopLayout = null;
    target.mUserInfoLayout = null;
    target.mSettings = null;
    target.mToolbar = null;
    target.mBackgroundImage = null;
    target.mAvatar = null;
    target.mLoginOrRegisterBtn = null;
    target.mRegisterUserLayout = null;
    target.mName = null;
    target.mFollowCount = null;
    target.mFansCount = null;
    target.mNewFanCount = null;
    target.mMyMessageLayout = null;
    target.mMyMessages = null;
    target.mNewMessageCount = null;
    target.mMyOrdersLayout = null;
    target.mMyOrders = null;
    target.mMyArticleLayout = null;
    target.mMyArticles = null;
    target.mMyAnswerLayout = null;
    target.mMyAnswers = null;
    target.mMyCollectionLayout = null;
    target.mMyCollections = null;
    target.mDraftIndicator = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The listeners are removed before the private references are dropped. Each listener captures
    // the fragment, so afterwards no bound view keeps a path back to it.
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewLoginOrRegisterBtn.setOnClickListener(null);
    viewLoginOrRegisterBtn = null;
    viewFollowCount.setOnClickListener(null);
    viewFollowCount = null;
    viewFanCount.setOnClickListener(null);
    viewFanCount = null;
    viewNewFanCount.setOnClickListener(null);
    viewNewFanCount = null;
    viewMyMessageLayout.setOnClickListener(null);
    viewMyMessageLayout = null;
    viewMyOrdersLayout.setOnClickListener(null);
    viewMyOrdersLayout = null;
    viewMyArticlesLayout.setOnClickListener(null);
    viewMyArticlesLayout = null;
    viewMyAnswersLayout.setOnClickListener(null);
    viewMyAnswersLayout = null;
    viewMyCollectionsLayout.setOnClickListener(null);
    viewMyCollectionsLayout = null;
    viewMenuSettings.setOnClickListener(null);
    viewMenuSettings = null;

    // This is set last, and from here on unbind throws.
    this.target = null;
  }
}
