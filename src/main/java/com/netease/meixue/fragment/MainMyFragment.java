/*
 * Shows the user's profile tab: a header with avatar and counts, rows for messages, orders,
 * collections, answers and articles, and a two-tab pager. The injected presenter loads the data on
 * resume, on a retry from the state view, and on bus events subscribed in onCreateView. It reports
 * back through showUserDetail, showUserData and showError, which fill or reset the views. The
 * flags hasBecomeVisible, isUserVisible and tabsReady gate the one-time guide overlays and the
 * draft hint. Those run in a chain, and SharedPreferences flags keep each from showing twice.
 * Calls must run in this order: onAttach injects and sets the view, onCreateView binds and
 * subscribes, onActivityCreated sizes the views, and onResume loads.
 */
package com.netease.meixue.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProfileTabAdapter;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.request.UserCountsHolder;
import com.netease.meixue.event.IdHolder;
import com.netease.meixue.event.RetryTrigger;
import com.netease.meixue.content.ContentImage;
import com.netease.meixue.content.ContentVideo;
import com.netease.meixue.tag2.ImageTag2;
import com.netease.meixue.presenter.UserDetailPresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.UserProfileView;
import com.netease.meixue.view.dialogfragment.RepoDraftHintDialogFragment;
import com.netease.meixue.view.fragment.home.HomeTabFragment;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.GuideOverlay;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import in.srain.cube.views.ptr.AppBarCollapseListener;

import javax.inject.Inject;
import javax.inject.Named;

@PageInfo(pageId = "MyInfo")
public class MainMyFragment extends HomeTabFragment implements UserProfileView, AppBarCollapseListener {

  @BindView(R.id.topLayout)
  AppBarLayout mTopLayout;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.bg)
  BeautyImageView mBackgroundImage;

  @BindView(R.id.userLayout)
  ViewGroup mUserInfoLayout;

  @BindView(R.id.registerLayout)
  View mRegisterUserLayout;

  @BindView(R.id.login_register)
  View mLoginOrRegisterBtn;

  @BindView(R.id.avatar)
  BeautyImageView mAvatar;

  @BindView(R.id.nickName)
  TextView mName;

  @BindView(R.id.follows)
  TextView mFollowCount;

  @BindView(R.id.fans)
  TextView mFansCount;

  @BindView(R.id.new_message_count)
  TextView mNewMessageCount;

  @BindView(R.id.new_fan_count)
  TextView mNewFanCount;

  @BindView(R.id.stateView)
  StateView mStateView;

  @BindView(R.id.my_messages_layout)
  View mMyMessageLayout;

  @BindView(R.id.my_orders_layout)
  View mMyOrdersLayout;
  @BindView(R.id.my_collections_layout)
  View mMyCollectionLayout;
  @BindView(R.id.my_answer_layout)
  View mMyAnswerLayout;
  @BindView(R.id.my_article_layout)
  View mMyArticleLayout;

  @BindView(R.id.settings_layout)
  View mSettings;

  @BindView(R.id.my_orders)
  TextView mMyOrders;
  @BindView(R.id.my_messages)
  TextView mMyMessages;
  @BindView(R.id.my_collections)
  TextView mMyCollections;
  @BindView(R.id.my_answers)
  TextView mMyAnswers;
  @BindView(R.id.my_articles)
  TextView mMyArticles;
  @BindView(R.id.article_indicator)
  TextView mDraftIndicator;


  @BindView(R.id.viewpager)
  ViewPager mViewPager;

  @BindView(R.id.tablayout)
  ScrollTabLayout mTabLayout;

  /**
   * Latched once, the first time the tab becomes visible while isVisible() holds, and never reset. Guides,
   * hints and bus-triggered reloads all wait for it.
   */
  private boolean hasBecomeVisible = false;
  /**
   * Mirrors the latest setUserVisibleHint value, so it is true only while this tab is the selected
   * one; unlike hasBecomeVisible it can turn false again.
   */
  private boolean isUserVisible = false;
  /**
   * Set true by showUserDetail and false by showErrorState; the app bar drag callback reads it
   * live, so dragging is refused while the error state is showing.
   */
  private boolean detailLoaded = false;
  /**
   * Set once the pager has its adapter and tab titles, and never cleared; both guide layout
   * listeners wait for it so they anchor to laid-out tabs.
   */
  private boolean tabsReady = false;

  /**
   * Holds the bus subscriptions made in onCreateView; clearing it in onDestroyView keeps events
   * from reaching a torn-down view.
   */
  private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

  /**
   * Counts cached from the last showUserDetail, reset to 0 when the detail is null; click handlers
   * and the draft hint read these instead of keeping the UserDetail.
   */
  private int answerCount = 0;
  private int draftRepoCount = 0;
  private int orderCount = 0;
  /**
   * Chosen in showUserData and passed to openMyMessages; stays 0 until the first counts arrive.
   */
  private int messageType = 0;

  @Inject
  RxBus accountDataManager;
  @Inject
  @Named("localSettings")
  SharedPreferences localSettings;
  @Inject
  AccountManager appSession;
  @Inject
  UserDetailPresenter presenter;

  /**
   * Both overlays are built together, lazily, by showGuideOverlays and stay null until a guide
   * first fires; showUserDetail checks them for null before reading isShowing.
   */
  private GuideOverlay commentGuideOverlay;
  private GuideOverlay newRepoGuideOverlay;

  @Override
  public void setUserVisibleHint(boolean userVisible) {
    super.setUserVisibleHint(userVisible);
    this.isUserVisible = userVisible;

    // isVisible() is required as well because the hint can arrive before the view is attached;
    // only a real first showing latches the flag.
    if(!this.hasBecomeVisible && userVisible && this.isVisible()) {
      this.hasBecomeVisible = true;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_my_layout, container, false);
    ButterKnife.bind(this, root);
    // Runs before layout, so it only attaches a layout listener that waits for the visibility
    // flags and the tabs.
    checkCollectionsGuide();

    mTopLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Any non-zero offset counts as scrolled; 0 means the header is fully expanded. The value
        // is read back through isAppBarScrolled.
        appBarScrolled = verticalOffset != 0;
      }
    });

    // Clearing before re-subscribing means a recreated view never holds two copies of each
    // subscription.
    subscriptions.clear();
    // These four event types reload the user detail unconditionally, whether or not the tab is on
    // screen.
    subscriptions.add(accountDataManager.toObservable(ContentImage.class).subscribe(
        new rx.functions.Action1<ContentImage>() {
          @Override
          public void call(ContentImage image) {
            presenter.loadUserDetail();
          }
        }
    ));
    subscriptions.add(accountDataManager.toObservable(ContentVideo.class).subscribe(
        new rx.functions.Action1<ContentVideo>() {
          @Override
          public void call(ContentVideo image) {
            presenter.loadUserDetail();
          }
        }
    ));
    subscriptions.add(accountDataManager.toObservable(RetryTrigger.class).subscribe(
        new rx.functions.Action1<RetryTrigger>() {
          @Override
          public void call(RetryTrigger retryTrigger) {
            presenter.loadUserDetail();
          }
        }
    ));
    subscriptions.add(accountDataManager.toObservable(ImageTag2.class).subscribe(
        new rx.functions.Action1<ImageTag2>() {
          @Override
          public void call(ImageTag2 pinImageTag) {
            presenter.loadUserDetail();
          }
        }
    ));

    subscriptions.add(accountDataManager.toObservable(IdHolder.class).subscribe(
        new rx.functions.Action1<IdHolder>() {
          @Override
          public void call(IdHolder idHolder) {
            // Only an IdHolder whose id is 3 triggers anything; every other id is ignored.
            if (idHolder.getId() != 3) {
              return;
            }
            // Unlike the events above, this one reloads both detail and recommendations, and only
            // once the tab has been shown and is currently selected.
            if (hasBecomeVisible && isUserVisible) {
              presenter.loadUserDetail();
              presenter.loadRecommend();
            }
          }
        }
    ));

    return root;
  }

  private void setupViews() {
    // The state view's retry click reloads the detail, which leads back to showUserDetail or
    // showError.
    mStateView.setClickListener(99003, 0, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.loadUserDetail();
      }
    });

    ViewGroup.LayoutParams lp = mBackgroundImage.getLayoutParams();
    lp.width = DeviceUtils.getScreenWidth(getContext());
    // The banner is half as tall as it is wide; for example, a 1080 px screen gives a 1080×540
    // background.
    lp.height = lp.width >> 1;
    mBackgroundImage.setLayoutParams(lp);
    mBackgroundImage.getHierarchy().setPlaceholderImage(R.drawable.user_home_bg_default);

    // On Lollipop and later the toolbar grows by the status bar height and is padded down by the
    // same amount, so its title sits below the status bar. The header's minimum height matches, so
    // collapsing stops at the toolbar. Older versions use the action bar height alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      lp = mToolbar.getLayoutParams();
      lp.height = StatusBarUtils.getActionBarHeight(getContext()) + StatusBarUtils.getStatusBarHeight(getContext());
      mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
      mToolbar.setLayoutParams(lp);

      mUserInfoLayout.setMinimumHeight(lp.height);
    } else {
      mUserInfoLayout.setMinimumHeight(StatusBarUtils.getActionBarHeight(getContext()));
    }

    setupToolbarBehavior();

    FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) mSettings.getLayoutParams();
    // On every API level the settings button is pushed down by the status bar height.
    lp2.setMargins(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
    mSettings.setLayoutParams(lp2);
  }

  // Fades the toolbar in while the header scrolls up out of view.
  private void setupToolbarBehavior() {
    CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mToolbar.getLayoutParams();
    lp.setBehavior(new CoordinatorLayout.Behavior() {
      // Computed on the first callback as half the screen width, the same as the banner height;
      // the toolbar is then fully opaque once the header has scrolled up by the banner's height.
      private float scrollThreshold = 0;

      @Override
      public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency == mTopLayout;
      }

      @Override
      public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (scrollThreshold == 0) {
          scrollThreshold = DeviceUtils.getScreenWidth(getContext()) >> 1;
        }
        // Alpha is the header's upward offset over the threshold, clamped to 0..1. With threshold
        // 540, y=-270 gives 0.5, y=0 gives 0, and y=-800 clamps to 1.
        float alpha = Math.max(0, Math.min(1, -mTopLayout.getY() / scrollThreshold));
        mToolbar.setAlpha(alpha);
        // Only alpha changes, not the toolbar's size or position, so false tells CoordinatorLayout
        // no relayout is needed.
        return false;
      }
    });
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection must happen before setView and before onCreateView, because both the presenter and
    // the bus are injected fields.
    AndroidSupportInjection.inject(this);
    presenter.setView(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume, so returning from other screens refreshes counts and badges.
    presenter.loadUserDetail();
    presenter.loadRecommend();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Done here rather than in onCreateView because the views are bound by now and getContext() is
    // available for the size calculations.
    setupViews();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    subscriptions.clear();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter outlives the view and is released only when the fragment itself is destroyed.
    presenter.release();
  }

  @Override
  public void getTitleArg() {
    // The state view shows its 99001 state only while the header is hidden.
    if (mTopLayout.getVisibility() == View.GONE) {
      mStateView.showState(99001);
    }
  }

  private void showErrorState(Throwable throwable) {
    // Clearing this makes the drag callback installed below refuse drags until a later
    // showUserDetail sets it again.
    detailLoaded = false;

    // The header stays up with only the login button; the entry rows and the tabs are hidden, and
    // the state view shows the error.
    mTopLayout.setVisibility(View.VISIBLE);
    mLoginOrRegisterBtn.setVisibility(View.VISIBLE);
    mRegisterUserLayout.setVisibility(View.GONE);
    mMyMessageLayout.setVisibility(View.GONE);
    mMyOrdersLayout.setVisibility(View.GONE);
    mMyCollectionLayout.setVisibility(View.GONE);
    mMyAnswerLayout.setVisibility(View.GONE);
    mMyArticleLayout.setVisibility(View.GONE);
    mTabLayout.setVisibility(View.GONE);

    mStateView.showError(throwable);

    CoordinatorLayout.LayoutParams toolbarLayoutParams = (CoordinatorLayout.LayoutParams) mTopLayout.getLayoutParams();
    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) toolbarLayoutParams.getBehavior();
    // The behavior may not be attached yet, so the callback is installed only when it exists;
    // because it reads detailLoaded on each drag, a later success re-enables dragging without
    // reinstalling it.
    if (behavior != null) {
      behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
        @Override
        public boolean canDrag(AppBarLayout appBarLayout) {
          return detailLoaded;
        }
      });
    }
    CoordinatorLayout.LayoutParams errorViewLayoutParams = (CoordinatorLayout.LayoutParams) mStateView.getLayoutParams();
    // This behavior lays the state view out below the app bar instead of under it.
    errorViewLayoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
  }

  @Override
  public void showUserDetail(UserDetail userDetail) {
    // A null detail is handled as a signed-out user: counts are zeroed, the login button shows,
    // and the default background is used.
    detailLoaded = true;

    if (userDetail == null) {
      answerCount = 0;
      draftRepoCount = 0;
      orderCount = 0;
    } else {
      answerCount = userDetail.publishedAnswerCount;
      draftRepoCount = userDetail.unPublishedRepoCount;
      orderCount = userDetail.orderCount;
    }

    mTopLayout.setVisibility(View.VISIBLE);
    mViewPager.setVisibility(View.VISIBLE);

    // The adapter and page listener are installed only on the first call; later reloads reuse
    // them, so analytics events are not duplicated.
    if (mViewPager.getAdapter() == null) {
      mViewPager.setAdapter(new ProfileTabAdapter(getChildFragmentManager()));
      mTabLayout.setViewPager(mViewPager);

      mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
          // Page 0 is reported as the collections tab and any other page as notes.
          AnalyticsTracker.trackEvent(position == 0 ? "OnTabCollections" : "OnTabNotes",
              getPageId(), getAppPageId());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
    }

    final Context context = getContext();

    if (userDetail == null) {
      mLoginOrRegisterBtn.setVisibility(View.VISIBLE);
      mRegisterUserLayout.setVisibility(View.GONE);
      mBackgroundImage.setImage(R.drawable.user_home_bg_default);
    } else {
      mLoginOrRegisterBtn.setVisibility(View.GONE);
      mRegisterUserLayout.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(userDetail.backgroundUrl)) {
        mBackgroundImage.setImage(R.drawable.user_home_bg_default);
      } else {
        mBackgroundImage.setImage(userDetail.backgroundUrl);
      }
      mAvatar.setImage(userDetail.avatarUrl);
      mName.setText(userDetail.name);
      mToolbar.setTitle(userDetail.name);
      mFollowCount.setText(getString(R.string.follow_count_template, StringUtils.formatCount10k(context, userDetail.followCount)));
      mFansCount.setText(getString(R.string.fans_count_template, StringUtils.formatCount10k(context,userDetail.fansCount)));
    }

    mMyMessageLayout.setVisibility(View.VISIBLE);
    mMyMessages.setText(R.string.my_messages);

    // The articles row appears when the user has any published or draft repo; its label shows the
    // published count through formatLimitedCount with limit 1000.
    if (userDetail != null && (userDetail.publishedRepoCount > 0 || userDetail.unPublishedRepoCount > 0)) {
      mMyArticleLayout.setVisibility(View.VISIBLE);
      mMyArticles.setText(getString(R.string.my_articles_template, StringUtils.formatLimitedCount(context, userDetail.publishedRepoCount, 1000)));
      if (userDetail.unPublishedRepoCount > 0) {
        mDraftIndicator.setText(R.string.my_draft);
      } else {
        // Clearing the label removes a stale draft marker once the draft count drops to 0.
        mDraftIndicator.setText("");
      }

      // The hint waits 100 ms and is skipped while either guide overlay is showing; in that case
      // the guide click chain calls showPrivateRepoHint after dismissal.
      mMyAnswerLayout.postDelayed(new Runnable() {
        @Override
        public void run() {
          if ((newRepoGuideOverlay != null && newRepoGuideOverlay.isShowing) ||
              (commentGuideOverlay != null && commentGuideOverlay.isShowing)) {
            return;
          }
          showPrivateRepoHint();
        }
      }, 100);

    } else {
      mMyArticleLayout.setVisibility(View.GONE);
    }

    if (userDetail != null && userDetail.publishedAnswerCount > 0) {
      mMyAnswerLayout.setVisibility(View.VISIBLE);
      mMyAnswers.setText(
          getString(R.string.my_answers_template, StringUtils.formatLimitedCount(context, userDetail.publishedAnswerCount, 1000)));
    } else {
      mMyAnswerLayout.setVisibility(View.GONE);
    }

    if (userDetail != null && userDetail.orderCount > 0) {
      mMyOrdersLayout.setVisibility(View.VISIBLE);
      mMyOrders.setText(getString(R.string.my_orders_template, StringUtils.formatLimitedCount(context, userDetail.orderCount, 1000)));
    } else {
      mMyOrdersLayout.setVisibility(View.GONE);
    }

    mMyCollectionLayout.setVisibility(View.VISIBLE);
    // Collections total is the sum of four favorite counts, for example 2+1+0+3 = 6, which uses
    // the template; a total of 0 uses the plain label.
    int productCount = userDetail == null ?
        0 : (userDetail.favorNoteCount + userDetail.favorRepoCount + userDetail.favorVideoCount + userDetail.favorAnswerCount);
    if (productCount <= 0) {
      mMyCollections.setText(R.string.my_collections);
    } else {
      mMyCollections.setText(
          getString(R.string.my_collections_template, StringUtils.formatLimitedCount(context, productCount, 1000)));
    }

    // tabsReady is set here, before the titles, so the pending guide layout listeners can fire on
    // the next layout pass.
    tabsReady = true;
    if (userDetail == null) {
      // Only tab 1's title is set here; tab 0 is updated through updateProductCount.
      updateTabTitle(1, 0);
    } else {
      updateTabTitle(1, userDetail.publishedNoteCount);
    }

    mTabLayout.setVisibility(View.VISIBLE);
  }

  private void showPrivateRepoHint() {
    boolean shouldShowPrivateRepoHint = localSettings.getBoolean("ls_repoPrivacyMovementHint", true);
    // The flag defaults to true and is written false before showing, so the dialog appears at most
    // once. It also needs the tab shown and selected, plus at least one draft. The offset passed
    // is 100 when orderCount is above 0 and 50 otherwise.
    if (shouldShowPrivateRepoHint && hasBecomeVisible && isUserVisible && draftRepoCount > 0) {
      localSettings.edit().putBoolean("ls_repoPrivacyMovementHint", false).apply();
      RepoDraftHintDialogFragment dialog = (RepoDraftHintDialogFragment) new RepoDraftHintDialogFragment.Builder()
          .setOffsetDimen(orderCount > 0 ? 100 : 50)
          .build();
      dialog.show(getChildFragmentManager(), "privateRepoHint");
    }
  }

  /**
   * Index 0 is the product collections tab and 1 the notes tab; any other index is ignored. A
   * count above 0 uses the template with formatLimitedCount (limit 1000), and 0 or less uses the
   * plain title.
   */
  private void updateTabTitle(int index, int countValue) {
    int resId;
    boolean useTemplate;
    if (index == 0) {
      useTemplate = countValue > 0;
      resId = useTemplate ? R.string.my_product_collections_template : R.string.my_product_collections;
    } else if (index == 1) {
      useTemplate = countValue > 0;
      resId = useTemplate ? R.string.tab_note_template : R.string.tab_note;
    } else {
      return;
    }

    if (useTemplate) {
      mTabLayout.setTabTitle(index, getString(resId, StringUtils.formatLimitedCount(getContext(), countValue, 1000)));
    } else {
      mTabLayout.setTabTitle(index, getString(resId));
    }
  }

  @Override
  public void showUserData(UserCountsHolder userCounts) {
    // The badge total sums four categories. The message type is chosen by priority follower >
    // comment > like; for example, follower 0, comment 2, like 5 gives type 2. Collect counts add
    // to the total but never pick a type, falling through to 0.
    int messageCount = userCounts.likeCount + userCounts.collectCount + userCounts.followerCount + userCounts.commentCount;
    // Decides which message category is opened first.
    if (userCounts.followerCount > 0) {
      messageType = 1;
    } else if (userCounts.commentCount > 0) {
      messageType = 2;
    } else if (userCounts.likeCount > 0) {
      messageType = 3;
    } else {
      messageType = 0;
    }

    if (messageCount > 0) {
      mNewMessageCount.setVisibility(View.VISIBLE);
      // Badges use a limit of 10 with formatLimitedCount, unlike the 1000 used for row labels.
      mNewMessageCount.setText(StringUtils.formatLimitedCount(getContext(), messageCount, 10));
    } else {
      mNewMessageCount.setVisibility(View.GONE);
    }

    // postCount is not part of messageCount; it drives the separate new-fan badge.
    if (userCounts.postCount > 0) {
      mNewFanCount.setVisibility(View.VISIBLE);
      mNewFanCount.setText(StringUtils.formatLimitedCount(getContext(), userCounts.postCount, 10));
    } else {
      mNewFanCount.setVisibility(View.GONE);
    }
  }

  @Override
  public void getMessageArg() {
      // Hides the state view only if it is showing.
      if (mStateView.getVisibility() == View.VISIBLE) {
          mStateView.hide();
      }
  }

  @Override
  public void showEmpty() {
    // nothing
  }

  @Override
  public void showContent() {
    // nothing
  }

  @Override
  public void showError(Throwable e) {
    // The error layout is applied only when the state view is already visible; otherwise current
    // content stays and only a toast appears.
    if (mStateView.getVisibility() == View.VISIBLE) {
      showErrorState(e);
    }

    // The activity is absent once the fragment is detached, so the toast is skipped then.
    if(getFragmentActivity() != null) {
      getFragmentActivity().showToastMessage(e);
    }
  }

  @Override
  public void onVisible() {

  }

  @Override
  public void onInvisible() {

  }

  @Override
  public Context getViewContext() {
    return getFragmentActivity();
  }

  @OnClick(R.id.follows_layout)
  public void navigateToFollowList() {
    // Follows open, and the event is tracked, only when isNotLoggedIn() returns true. The avatar,
    // fans, articles and answers handlers use the same gate; login, settings, messages, orders and
    // collections do not.
    if (isNotLoggedIn()) {
      getUserRepository().openFollows(this, getAppPageId());
      AnalyticsTracker.trackEvent("ToMyFollows", getPageId(), getAppPageId());
    }
  }

  @OnClick(R.id.avatar)
  public void navigateToHomePage() {
    if (isNotLoggedIn()) {
      getUserRepository().openUserHome(this, getAppPageId());
      AnalyticsTracker.trackEvent("ToMyHome", getPageId(), getAppPageId());
    }
  }

  @OnClick(R.id.fans_layout)
  public void navigateToFanList() {
    if (isNotLoggedIn()) {
      getUserRepository().openFans(this, getAppPageId(), 0);
      AnalyticsTracker.trackEvent("ToMyFans", getPageId(), getAppPageId());
    }
  }

  @OnClick(R.id.login_register)
  public void navigateToLogin() {

    getUserRepository().openLogin(this, null);
  }


  @OnClick(R.id.settings_layout)
  public void navigateToSettings() {
    getUserRepository().openSettings(this);
    AnalyticsTracker.trackEvent("ToSet", getPageId(), getAppPageId());
  }

  @OnClick(R.id.my_messages_layout)
  public void navigateToMyMessages() {
    // Passes the category picked in showUserData, or 0 if no counts have arrived.
    getUserRepository().openMyMessages(this, messageType);
    AnalyticsTracker.trackEvent("ToMymessage", getPageId(), getAppPageId());
  }

  @OnClick(R.id.my_orders_layout)
  public void navigateToMyOrders() {
    PushRouter.open(this, "https://m.store.example/bmall/order");
    AnalyticsTracker.trackEvent("OnMyOrders", getPageId(), getAppPageId());
  }

  @OnClick(R.id.my_article_layout)
  public void navigateToMyArticles() {
    if (isNotLoggedIn()) {
      // Passes draftRepoCount from the last showUserDetail.
      getUserRepository().openMyRepoList(this, draftRepoCount, false);
      AnalyticsTracker.trackEvent("OnMyRepo", getPageId(), getAppPageId());
    }
  }

  @OnClick(R.id.my_answer_layout)
  public void navigateToMyAnswers() {
    if (isNotLoggedIn()) {
      getUserRepository().openMyAnswers(this, answerCount);
      AnalyticsTracker.trackEvent("OnMyAnswer", getPageId(), getAppPageId());
    }
  }

  @OnClick(R.id.my_collections_layout)
  public void navigateToMyCollections() {
    getUserRepository().openMyCollection(this);
    AnalyticsTracker.trackEvent("ToMyFavor", getPageId(), getAppPageId());
  }

  /**
   * Written by the offset listener in onCreateView and read through isAppBarScrolled.
   */
  private boolean appBarScrolled;

  @Override
  public boolean isAppBarScrolled() {
    return appBarScrolled;
  }

  @Override
  public String getPageId() {
    return "MyInfo";
  }

  private void checkCollectionsGuide() {
    // Guide flags live in the "ne_beauty" preferences. The chain is collections guide, then repo
    // guide after its click, then the private-repo hint, with each step skipped once its flag is
    // set.
    final SharedPreferences prefs = getActivity().getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
    boolean guideShown = prefs.getBoolean("is_guide_collections_show", false);
    if (!guideShown) {
      // The listener runs on each layout until tab, visibility and tabsReady conditions all hold,
      // then removes itself. The flag is saved before the overlay shows, and the post lets layout
      // finish before anchoring.
      mTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          if (hasBecomeVisible && tabsReady && isUserVisible) {
            mTabLayout.post(new Runnable() {
              @Override
              public void run() {
                prefs.edit().putBoolean("is_guide_collections_show", true).apply();
                showGuideOverlays();
                // showGuideOverlays has just built both overlays, so this reference is non-null
                // here.
                if (!commentGuideOverlay.isShowing) {
                  commentGuideOverlay.show();
                }
              }
            });
            mTabLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        }
      });
    } else {
      // With the collections guide already done, the chain moves straight to the repo guide.
      checkRepoGuide();
    }
  }

  private void checkRepoGuide() {
    final SharedPreferences prefs = getActivity().getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
    boolean guideShown = prefs.getBoolean("is_guide_repo_show", false);
    if (!guideShown) {
      mMyArticleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Also requires the articles row to be visible, which only happens when the user has
          // repos. The header is expanded without animation so the row is on screen before the
          // overlay anchors to it.
          if (hasBecomeVisible && isUserVisible && tabsReady && mMyArticleLayout.getVisibility() == View.VISIBLE) {
            mTopLayout.setExpanded(true, false);
            mMyArticleLayout.post(new Runnable() {
              @Override
              public void run() {
                prefs.edit().putBoolean("is_guide_repo_show", true).apply();
                showGuideOverlays();
                if (!newRepoGuideOverlay.isShowing) {
                  newRepoGuideOverlay.show();
                }
              }
            });
            mMyArticleLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        }
      });
    } else {
      // With the repo guide already done, the chain ends by trying the private-repo hint.
      showPrivateRepoHint();
    }
  }

  private void showGuideOverlays() {
    // Each guide view's click dismisses its own overlay and starts the next step of the chain.
    if (commentGuideOverlay == null) {
      View v = View.inflate(getContext(), R.layout.view_guide_collections, null);
      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          commentGuideOverlay.dismiss();
          checkRepoGuide();
        }
      });
      commentGuideOverlay = new GuideOverlay.Builder(getContext())
          .setAnchorView(mTabLayout)
          .setGuideView(v)
          .setOnClickListener((View.OnClickListener) null)
          .setFlags(31)
          .setGuideMargins(DeviceUtils.dpToPx(getContext(), 20), 0, 0, 0)
          .setCancelable(false)
          .build();
    }
    if (newRepoGuideOverlay == null) {
      View v = View.inflate(getContext(), R.layout.view_guide_new_repo, null);
      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          newRepoGuideOverlay.dismiss();
          showPrivateRepoHint();
        }
      });
      // The repo overlay anchors to the articles row with mode 1 and horizontal anchor insets of
      // -15 dp; unlike the collections overlay, setCancelable is not called.
      newRepoGuideOverlay = new GuideOverlay.Builder(getContext())
          .setAnchorView(mMyArticleLayout)
          .setMode(1)
          .setGuideView(v)
          .setOnClickListener((View.OnClickListener) null)
          .setFlags(31)
          .setAnchorInsets(-DeviceUtils.dpToPx(15), 0, -DeviceUtils.dpToPx(15), 0)
          .setGuideMargins(DeviceUtils.dpToPx(getContext(), 20), 0, 0, 0)
          .build();
    }
  }

  /**
   * Sets tab 0's title from outside; a count of 0 or less shows the plain title.
   */
  public void updateProductCount(int productCount) {
    updateTabTitle(0, productCount);
  }
}
