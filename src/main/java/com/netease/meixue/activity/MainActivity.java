/*
 * Hosts the app's main screen: a ViewPager of tab fragments kept in step with a bottom bar, a
 * publish menu opened from that bar, and startup work such as presenter polling, config fetch,
 * splash deep links, draft prompts and the first-run guide. Tab changes flow both ways: a bar
 * click moves the pager and a page change marks the bar, and both paths pause or resume the home
 * banner or tell fragments they are shown or hidden. Three buses are in play: the injected
 * eventBus receives tab index posts, the shared RxBus singleton delivers ClickCount actions, and a
 * private rxBus carries Level choices back from the publish dialog. The presenter is attached in
 * onCreate, follows resume and pause, and is destroyed together with the bus subscriptions in
 * onDestroy.
 */
package com.netease.meixue.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.adapter.HomePagerAdapter;
import com.netease.meixue.data.model.config.AppServerConfig;
import com.netease.meixue.data.request.UserCountsHolder;
import com.netease.meixue.event.ClickCount;
import com.netease.meixue.event.IdHolder;
import com.netease.meixue.event.Level;
import com.netease.meixue.fragment.HomeEntryFragment;
import com.netease.meixue.fragment.PublishOptionDialogFragment;
import com.netease.meixue.goods.MainGoodsFragment;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.CollectionComponentImpl;
import com.netease.meixue.di.component.MyCollectionComponent;
import com.netease.meixue.di.data.FollowModule;
import com.netease.meixue.presenter.MainPresenter;
import com.netease.meixue.push.PushNotifier;
import com.netease.meixue.push.PushRoute;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.push.TabEvent;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.DebugActivity;
import com.netease.meixue.view.dialogfragment.UpdateVersionDialogFragment;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.home.HomeTabFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.widget.MainBottomBar;
import com.netease.meixue.widget.StatusBarUtil;

import dagger.android.AndroidInjection;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends BaseActivity implements ComponentProvider, PushNotifier.TabListener {

    @BindView(R.id.main_bottom_bar)
    MainBottomBar mBottomBar;

    @BindView(R.id.main_guide)
    View guideView;

    @BindView(R.id.main_fragment_pager_container)
    ViewPager mViewPager;

    private HomePagerAdapter pagerAdapter;

    @Inject
    MainPresenter presenter;

    @Inject
    RxBus eventBus;

    @Inject
    @Named("localSettings")
    SharedPreferences localPreferences;

    /**
     * Private bus handed only to the publish dialog; subscribeEvents listens on it for Level
     * choices, so those choices stay apart from events on the shared buses.
     */
    private RxBus rxBus = RxBus.newInstance();
    /**
     * Holds both subscriptions made in subscribeEvents so that onDestroy can unsubscribe them
     * together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * 返回键双击退出 需记住上一次点击的时间
     */
    private long lastBackPressTime = 0;
    /**
     * Last publish dialog shown; kept so onDestroy can dismiss it and Level events can launch
     * editors from it.
     */
    private PublishOptionDialogFragment publishDialog;
    /**
     * Mirrors the home icon's refresh state so setHomeIconRefreshing forwards only real changes to
     * the bar.
     */
    private boolean homeRefreshing = false;

    /**
     * Page index seen by the last onPageSelected, used to tell the previous page it is hidden;
     * starts at 0 to match the first page.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The component is built and injected before super.onCreate, so fragments restored from
        // saved state during the base class's onCreate can already get it through getComponent.
        initComponent();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_layout);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        presenter.attachActivity(this);

        StatusBarUtil.setTranslucentStatus(this, getWindow());
        changeStatusBarTextColor(true);

        // Subscribing before the pager exists is fine because the handlers look up fragments only
        // when an event arrives.
        subscribeEvents();

        mBottomBar.setPublishActionListener(new MainBottomBar.PublishActionListener() {
            @Override
            public void onPublishToggled(boolean toggled) {
                // Request code 556 ties this login check to onActivityResult, which opens the
                // publish options once the user has logged in.
                if (toggled && checkLogin(556)) {
                    AnalyticsTracker.trackEventWithId("onDeploy", "Deploy", getCurrentUserId());
                    showPublishOptions();
                }
            }
        });

        mBottomBar.setSelectState(0);
        mBottomBar.setTabClickListener(new MainBottomBar.TabClickListener() {
            @Override
            public void onTabSelected(int index) {
                // An index outside 0 to 3 leaves eventName null, so nothing is tracked, but the
                // pager still moves to it.
                String eventName = null;
                switch (index) {
                    case 0:
                        eventName = "ToHome";
                        break;
                    case 1:
                        eventName = "OnGoodsTab";
                        break;
                    case 2:
                        eventName = "ToFollowList";
                        break;
                    case 3:
                        eventName = "ToMyInfo";
                        break;
                }
                if (eventName != null) {
                    AnalyticsTracker.trackEventWithId(eventName, getCurrentPageId(), getCurrentUserId());
                }

                // scroll to selected tab
                mViewPager.setCurrentItem(index, false);
                // Other listeners on the injected bus learn the newly selected tab index.
                eventBus.post(new IdHolder(index));

                // The home banner plays only while tab 0 is selected; for example, picking index 2
                // stops it and picking 0 again restarts it.
                if (pagerAdapter != null && pagerAdapter.getCachedFragment(0) != null
                        && pagerAdapter.getCachedFragment(0) instanceof HomeEntryFragment) {
                    ((HomeEntryFragment) pagerAdapter.getCachedFragment(0)).setBannerPlaying(index == 0);
                }
            }

            @Override
            public void onHomeRefresh() {
                BaseTrackingFragment fragment = pagerAdapter.getCachedFragment(0);
                if (fragment != null && fragment instanceof HomeEntryFragment) {
                    ((HomeEntryFragment) fragment).scrollToTop();
                }
            }
        });

        // With a limit of 3, the pager keeps up to three pages on each side of the current one
        // alive, which helps getCachedFragment find them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem calls alike, so the bar follows every
                // page change.
                mBottomBar.setSelectState(position);

                // Visibility callbacks fire only on a real change; moving from page 0 to page 2
                // calls onVisible on page 2 and then onInvisible on page 0.
                if (currentPage != position) {

                    HomeTabFragment newFragment = (HomeTabFragment) pagerAdapter.getCachedFragment(position);
                    HomeTabFragment oldFragment = (HomeTabFragment) pagerAdapter.getCachedFragment(currentPage);

                    if (newFragment != null) {
                        newFragment.onVisible();
                    }

                    if (oldFragment != null) {
                        oldFragment.onInvisible();
                    }
                }

                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listeners above run before this assignment, which is why the code around them checks
        // pagerAdapter for null.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        if (presenter != null) {
            presenter.startPolling();
            presenter.fetchConfig();
        }

        // A scheme clicked on the splash screen is opened here, tagged with Splash as its source
        // page; a scheme that matches no route is ignored.
        String splashScheme = getIntent().getStringExtra("splash_click_scheme");
        if (!TextUtils.isEmpty(splashScheme)) {
            PushRoute r = PushRouter.findRoute(splashScheme);
            if (r != null) {
                r.putExtra("srcLastPage", "Splash");
                PushRouter.openRoute(this, r);
            }
        }

        showDraftDialog();
        // Registers for tab events from push; onTabChanged restarts polling.
        PushNotifier.addTabListener(this);

        // The guide overlay stays visible until guideDismissClick stores the shown flag in this
        // same preference file.
        SharedPreferences sharedPreferences = getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
        boolean isHomeGuideShown = sharedPreferences.getBoolean("is_home_guide_shown", false);
        if (isHomeGuideShown) {
            guideView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the guide, jumps to page 1 and records the shown flag so later launches hide the guide
     * at once; any exception is only printed.
     */
    @OnClick(R.id.main_guide)
    public void guideDismissClick() {
        try {
            guideView.setVisibility(View.GONE);
            mViewPager.setCurrentItem(1, false);

            SharedPreferences sharedPreferences = getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("is_home_guide_shown", true).apply();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Serves the component built in initComponent to fragments that ask for it through
     * ComponentProvider.
     */
    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    /**
     * Any push tab event restarts the presenter's polling; the event's content is not read.
     */
    @Override
    public void onTabChanged(TabEvent event) {
        if (presenter != null) {
            presenter.startPolling();
        }
    }

    /**
     * Jumps without animation; onPageSelected then updates the bar and the fragments' visibility.
     */
    public void scrollToTab(int tab) {
        mViewPager.setCurrentItem(tab, false);
    }

    /** The home page's name for scrollToTab. */
    public void switchTab(int tab) {
        scrollToTab(tab);
    }

    /** Marks the bottom bar tab of the page now shown. */
    public void updateTabState() {
        mBottomBar.setSelectState(mViewPager.getCurrentItem());
    }

    /**
     * Scrolls the goods page, index 1, to the top, but only if that fragment has been created.
     */
    public void refreshGoodsFragment() {
        BaseTrackingFragment fragment = pagerAdapter.getCachedFragment(1);
        if (fragment != null && fragment instanceof MainGoodsFragment) {
            ((MainGoodsFragment) fragment).scrollToTop();
        }
    }

    public void setHomeIconRefreshing(boolean refreshing) {
        if (homeRefreshing != refreshing) {
            mBottomBar.setHomeIconRefreshState(refreshing);
            homeRefreshing = refreshing;
        }
    }

    public void refreshPresenter() {
        if (presenter != null) {
            presenter.startPolling();
        }
    }

    public void setDebugEntryVisibility(View targetView) {
        targetView.setVisibility(DeviceUtils.isReleaseEnv() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a new dialog on every call and gives it the current page id as src_page, the bottom
     * bar and the private rxBus. The home banner is paused while the dialog shows, and the dismiss
     * listener restarts it only if the pager is still on page 0.
     */
    private void showPublishOptions() {
        publishDialog = new PublishOptionDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("src_page", getCurrentPageId());
        publishDialog.setArguments(bundle);
        publishDialog.setBottomBar(mBottomBar);
        publishDialog.setActionDispatcher(rxBus);
        publishDialog.setDismissListener(new PublishOptionDialogFragment.DismissListener() {
            @Override
            public void onDismissed() {

                if (pagerAdapter != null && mViewPager.getCurrentItem() == 0 && pagerAdapter.getCachedFragment(0) != null
                        && pagerAdapter.getCachedFragment(0) instanceof HomeEntryFragment) {
                    ((HomeEntryFragment) pagerAdapter.getCachedFragment(0)).setBannerPlaying(true);
                }
            }
        });
        publishDialog.show(getSupportFragmentManager(), "PUBLISH");

        if (pagerAdapter != null && mViewPager.getCurrentItem() == 0 && pagerAdapter.getCachedFragment(0) != null
                && pagerAdapter.getCachedFragment(0) instanceof HomeEntryFragment) {
            ((HomeEntryFragment) pagerAdapter.getCachedFragment(0)).setBannerPlaying(false);
        }
    }

    /**
     * Offers to resume at most one draft, checked in the order note, repo, answer; the dialog
     * cannot be cancelled and has only the edit button.
     */
    public void showDraftDialog() {
        if (localPreferences.contains("ls_noteDraft")) {
            new MaterialDialog.Builder(this)
                    .title(R.string.hint_dialog_title)
                    .content(R.string.note_draft_detected_content)
                    .cancelable(false)
                    .positiveText(R.string.edit_draft)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            getNavigator().openEditNote(MainActivity.this);
                        }
                    })
                    .show();
        } else if (localPreferences.contains("ls_repoDraft")) {
            new MaterialDialog.Builder(this)
                    .title(R.string.hint_dialog_title)
                    .content(R.string.repo_draft_detected_content)
                    .cancelable(false)
                    .positiveText(R.string.edit_draft)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            getNavigator().openEditRepo(MainActivity.this);
                        }
                    })
                    .show();
        } else if (localPreferences.contains("ls_answerDraft")) {
            new MaterialDialog.Builder(this)
                    .title(R.string.hint_dialog_title)
                    .content(R.string.answer_draft_detected_content)
                    .cancelable(false)
                    .positiveText(R.string.edit_draft)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            getNavigator().openEditAnswer(MainActivity.this);
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Completes the login check started with 556 in onPublishToggled: if login succeeded, the
        // options open now.
        if (requestCode == 556 && getAccountManager().isLoggedIn()) {
            showPublishOptions();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissal allows state loss because onDestroy can run after instance state has been
        // saved.
        if (publishDialog != null) {
            publishDialog.dismissAllowingStateLoss();
        }

        super.onDestroy();
        presenter.destroy();
        subscriptions.unsubscribe();

    }

    @Override
    public void onBackPressed() {
        // Two presses within 1500 ms exit. A press at 10000 ms shows the toast and records that
        // time; a press at 11200 ms (1200 ms later) calls super, while one at 12000 ms would only
        // show the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 1500) {
            ToastManager.getInstance().show(R.string.re_press_back_to_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    // subscribe main events
    private void subscribeEvents() {
        // Clearing first stops a repeat call from stacking duplicate handlers.
        subscriptions.clear();
        subscriptions.add(RxBus.getInstance().toObservable(ClickCount.class)
                .subscribe(new Action1<ClickCount>() {
                    @Override
                    public void call(ClickCount clickCount) {
                        // The current page's fragment is the navigation source and, when it is a
                        // BaseTrackingFragment, also supplies the tracking source id.
                        Fragment fragment = getCurrentFragment();
                        String srcId = null;
                        String eventName = null;
                        if (fragment instanceof BaseTrackingFragment) {
                            srcId = ((BaseTrackingFragment) fragment).getPageId();
                        }
                        // Count 11 opens search, 12 the debug screen and 13 the category page;
                        // only 11 and 13 are tracked, and only when a page id was found.
                        switch (clickCount.count) {
                            case 11:
                                eventName = "ToSearch";
                                getNavigator().openComposeSearch(fragment);
                                break;

                            case 12:
                                startActivity(new Intent(MainActivity.this, DebugActivity.class));
                                break;
                            case 13:
                                eventName = "ToSort";
                                getNavigator().openCategory(fragment);
                                break;
                        }
                        if (srcId != null && eventName != null) {
                            AnalyticsTracker.trackEventWithId(eventName, srcId, getCurrentUserId());
                        }
                    }
                })
        );

        subscriptions.add(rxBus.toObservable(Level.class)
                .subscribe(new Action1<Level>() {
                    @Override
                    public void call(Level level) {
                        // Choices from the publish dialog: 1 opens the repo editor and 2 the note
                        // editor, both launched from the dialog; other values are ignored.
                        switch (level.value) {
                            case 1:
                                getNavigator().openEditRepo(publishDialog);
                                break;

                            case 2:
                                getNavigator().openEditNote(publishDialog);
                                break;
                        }
                    }
                })
        );
    }

    /**
     * A null holder leaves the bar unchanged. The follow dot shows for any non-zero following
     * count, and the unread badge sums four counts; for example, 2 followers, 0 posts, 3 likes and
     * 1 collect give 6.
     */
    public void updateUnreadCount(UserCountsHolder holder) {
        if (holder != null) {
            mBottomBar.setFollowDotVisibility(holder.followingCount != 0);
            mBottomBar.setMyUnreadCount(holder.followerCount + holder.postCount + holder.likeCount + holder.collectCount);
        }
    }

    /**
     * Null until initComponent runs at the start of onCreate.
     */
    private MyCollectionComponent activityComponent;

    /**
     * Combines the application component with a new FollowModule, then injects this activity's
     * fields through the result.
     */
    private void initComponent() {
        activityComponent = CollectionComponentImpl.builder()
                .applicationComponent(getApplicationComponent())
                .followModule(new FollowModule())
                .build();
        activityComponent.inject(this);
    }

    public MyCollectionComponent getActivityComponent() {
        return activityComponent;
    }

    /**
     * Returns null when the current page's fragment has not been created yet.
     */
    private String getCurrentPageId() {
        BaseTrackingFragment fragment = pagerAdapter.getCachedFragment(mViewPager.getCurrentItem());
        return fragment != null ? fragment.getPageId() : null;
    }

    private Fragment getCurrentFragment() {
        return pagerAdapter.getCachedFragment(mViewPager.getCurrentItem());
    }

    /**
     * Nothing is shown without an upgrade, or once the fragment manager has saved state, where
     * committing a dialog fragment would throw; in that case the prompt is dropped, not deferred.
     */
    public void showUpgradeDialog(AppServerConfig config) {
        if (config.hasUpgrade) {
            UpdateVersionDialogFragment updateVersionDialogFragment = UpdateVersionDialogFragment.newInstance(config);
            if (getSupportFragmentManager() != null && !getSupportFragmentManager().isStateSaved()) {
                updateVersionDialogFragment.show(getSupportFragmentManager(), "updateVersionDialogFragment");
            }
        }
    }
}
