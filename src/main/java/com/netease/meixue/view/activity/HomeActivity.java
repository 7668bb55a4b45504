/*
 * Hosts the home screen: three tab fragments under a bottom bar, plus a side drawer with the
 * signed-in user's profile, follow counts and three unread-message counters. onCreate builds the
 * injection component, binds the views, hands itself to the injected NotificationCounter and
 * starts its user-info, server-config and notice-sync work, then shows tab 0. The counter values
 * live in NotificationCounter; this class mirrors them into drawer labels and sends their
 * formatted total to the tab fragments through refreshFragments. Push messages arrive through
 * onTabSelected and bus events through the UserInfoChangeEvent subscription. Drawer taps go to the
 * navigator, several of them only for non-guest users.
 */
package com.netease.meixue.view.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.meixue.LoginManager;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.bus.event.UserInfoChangeEvent;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.model.config.AppServerConfig;
import com.netease.meixue.internal.di.ComponentProvider;
import com.netease.meixue.internal.di.components.FragmentComponent;
import com.netease.meixue.internal.di.components.HomeComponentBuilder;
import com.netease.meixue.internal.di.modules.HomeModule;
import com.netease.meixue.presenter.NotificationCounter;
import com.netease.meixue.push.MessageReceiver;
import com.netease.meixue.push.PushMessage2;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.DrawerHelper;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.dialogfragment.UpdateVersionDialogFragment;
import com.netease.meixue.view.fragment.home.BaseHomeFragment;
import com.netease.meixue.view.fragment.home.HomeFollowFragment;
import com.netease.meixue.view.fragment.home.HomeMainFragment;
import com.netease.meixue.view.fragment.home.HomePersonalFragment;
import com.netease.meixue.view.others.QuickReturnBehavior;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class HomeActivity extends BaseActivity implements ComponentProvider, MessageReceiver.TabListener {

    /**
     * Bound by ButterKnife in onCreate; each of the three drawer count labels mirrors one
     * NotificationCounter counter.
     */
    @BindView(R.id.drawer_swipe_container)
    DrawerLayout mDrawer;
    @BindView(R.id.drawer_trend_count_label)
    TextView mDrawerSysNoticeCountLabel;
    @BindView(R.id.drawer_brand_tag_count_label)
    TextView mDrawerCommentCountLabel;
    @BindView(R.id.drawer_notice_count_label)
    TextView mDrawerNoticeCountLabel;

    @BindView(R.id.home_private_container)
    ViewGroup mAlreadyLoginContainer;
    @BindView(R.id.home_public_container)
    ViewGroup mNotLoginContainer;

    @BindView(R.id.tv_user_name)
    TextView mUserNameTextView;

    @BindView(R.id.tv_user_signature)
    TextView mUserSignatureTextView;

    @BindView(R.id.tv_user_trend_count)
    TextView mUserTrendCountTextView;

    @BindView(R.id.tv_user_follow_count)
    TextView mUserFollowCountTextView;

    @BindView(R.id.tv_user_fans_count)
    TextView mUserFansCountTextView;

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mUserAvatar;

    @BindView(R.id.iv_user_section_background)
    SimpleDraweeView mUserSectionBackground;

    @BindView(R.id.menu_followed_brand_tag_text)
    TextView mMenuFollowedBrandTagTextView;

    @BindView(R.id.newer_app_version_hint)
    TextView mDrawerNewerVersionLabel;

    @BindView(R.id.home_bottom_tabs)
    View mBottomTabs;

    @BindView(R.id.tab_main_image)
    ImageView mMainTabImage;
    @BindView(R.id.tab_main_text)
    TextView mMainTabTitleText;

    @BindView(R.id.tab_follow_image)
    ImageView mFollowTabImage;
    @BindView(R.id.tab_follow_text)
    TextView mFollowTabTitleText;

    @BindView(R.id.tab_personal_image)
    ImageView mPersonalTabImage;
    @BindView(R.id.tab_personal_text)
    TextView mPersonalTabTitleText;

    @BindView(R.id.iv_user_vip_icon)
    ImageView mUserVipIcon;

    @BindView(R.id.tv_user_fans_popup)
    TextView mUserFansPopupTextView;

    /**
     * The injected fields stay null until initComponent runs.
     */
    @Inject
    LoginManager loginManager;

    @Inject
    NotificationCounter notificationCounter;

    @Inject
    RxBus rxBus;

    @Inject
    @Named("localSettings")
    SharedPreferences localSettings;

    private FragmentComponent homeComponent;

    /**
     * Null unless the bottom tab bar's CoordinatorLayout behavior is a QuickReturnBehavior.
     */
    private QuickReturnBehavior quickReturnBehavior;

    /**
     * Starts at -1 so that the first selectTab(0) takes the switching branch instead of calling
     * onReselected.
     */
    private int currentTab = -1;

    /**
     * Keyed by tab index 0 to 2 and filled in initFragments. selectTab and refreshFragments look
     * fragments up by these keys.
     */
    private SparseArray<BaseHomeFragment> fragments = new SparseArray<>();

    private Subscription homeSubscription;

    /**
     * Set after a background load in updateUserInfo, then compared with the next customBackground
     * to decide whether to reload.
     */
    private String lastBackgroundUrl;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * True from onCreate until the first onPause, so the first onResume skips a reload that
     * onCreate has already started.
     */
    private boolean resumed = false;

    /**
     * Latest fans count from updateUserInfo; tapping the fans entry saves it as the new baseline.
     */
    private int fansCount;

    @Override
    public Object getComponent() {
        return getHomeComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Injected fields, notificationCounter among them, are null until this runs, so it must
        // come before every use below.
        initComponent();
        // Binding needs the views that setContentView has just inflated.
        ButterKnife.bind(this);
        // The counter gets this activity as its view before the load and sync calls below start.
        notificationCounter.setView(this);
        DrawerHelper.setup(this, mDrawer, 0, 0);

        notificationCounter.loadUserInfo();
        notificationCounter.loadServerConfig();
        // Marks the activity as freshly created so the coming onResume does not reload user info.
        resumed = true;
        notificationCounter.startNoticeSync();

        // Draws the avatar as a circle with a 2-pixel white border.
        GenericDraweeHierarchy hierarchy = mUserAvatar.getHierarchy();
        RoundingParams params = RoundingParams.asCircle();
        params.setBorder(Color.parseColor("#ffffff"), 2.0F);
        params.setRoundAsCircle(true);
        hierarchy.setRoundingParams(params);

        initFragments();
        // currentTab is still -1 here, so the main fragment is added to the container.
        selectTab(0);

        // Prevent drawer to be closed when touching menu.
        findViewById(R.id.home_drawer_menu_layout).setOnClickListener(null);

        // The behavior is picked up only when the bottom tabs sit directly in a CoordinatorLayout;
        // otherwise quickReturnBehavior stays null.
        if (mBottomTabs.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mBottomTabs.getLayoutParams()).getBehavior();
            if (behavior instanceof QuickReturnBehavior) {
                quickReturnBehavior = (QuickReturnBehavior) behavior;
            }
        }

        // A saved note draft takes priority over a repo draft. At most one non-cancelable prompt
        // is shown, and its single button opens the matching editor.
        if (localSettings.contains("ls_noteDraft")) {
            new MaterialDialog.Builder(this)
                    .title(R.string.hint_dialog_title)
                    .content(R.string.note_draft_detected_content)
                    .cancelable(false)
                    .positiveText(R.string.edit_draft)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            getNavigator().openEditNote(HomeActivity.this);
                        }
                    }).show();
        } else if (localSettings.contains("ls_repoDraft")) {
            new MaterialDialog.Builder(this)
                    .title(R.string.hint_dialog_title)
                    .content(R.string.repo_draft_detected_content)
                    .cancelable(false)
                    .positiveText(R.string.edit_draft)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            getNavigator().openEditRepo(HomeActivity.this);
                        }
                    }).show();
        }
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Kept in homeSubscription so onDestroy can unsubscribe. On each event the counter updates
        // first, then the trend label is refreshed from it.
        homeSubscription = rxBus.toObservable(UserInfoChangeEvent.class)
                .subscribe(new Action1<UserInfoChangeEvent>() {
                    @Override
                    public void call(UserInfoChangeEvent userInfoChangeEvent) {
                        notificationCounter.onUserInfoChanged();
                        mUserTrendCountTextView.setText(String.valueOf(notificationCounter.getTrendCount()));
                    }
                });

        // Registers this activity for the push callbacks that arrive in onTabSelected.
        MessageReceiver.addListener(this);
    }

    @Override
    public void onTabSelected(PushMessage2 push) {
        // Push types other than 0, 1 and 2 change nothing.
        switch (push.type) {
            case 0:
                // 系统通知
                onSysNoticeReceived();
                break;
            case 1:
                // 评论通知
                onCommentReceived();
                break;
            case 2:
                // 通知
                onNoticeReceived();
                break;
        }
    }

    public boolean isQuickReturnVisible() {
        // Reports visible when there is no quick-return behavior, so callers treat the tab bar as
        // shown.
        return quickReturnBehavior != null ? quickReturnBehavior.isVisible() : true;
    }

    public void openDrawer() {
        mDrawer.openDrawer(GravityCompat.START);
    }

    public void openUserProfile() {
        getNavigator().navigateToUserProfile(this);
    }

    private void initComponent() {
        homeComponent = HomeComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .homeModule(new HomeModule())
                .build();

        homeComponent.inject(this);
    }

    private void initFragments() {
        // Each tab fragment is created once and then reused; selectTab adds it to the manager only
        // on its first selection.
        fragments.put(0, new HomeMainFragment());
        fragments.put(1, HomeFollowFragment.newInstance(false, 0));
        fragments.put(2, new HomePersonalFragment());
    }

    /**
     * Switching tabs restyles the bar, then either shows an already-added fragment and hides every
     * other added fragment, or adds the new fragment to the container. Selecting the current tab
     * again only calls onReselected.
     */
    public void selectTab(int tab) {
        if (currentTab != tab) {
            currentTab = tab;
            updateTabIcons(currentTab);

            BaseHomeFragment newFragment = fragments.get(tab);
            // Fragments that have not been added yet are missing from this list, so the first
            // visit to a tab takes the add branch.
            List<Fragment> added = getSupportFragmentManager().getFragments();
            if (added != null && added.contains(newFragment)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : added) {
                    if (fragment == newFragment) {
                        transaction.show(fragment);
                    } else {
                        transaction.hide(fragment);
                    }

                }
                transaction.commit();
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.home_content_container, newFragment);
                transaction.commit();
                fragments.put(tab, newFragment);
            }

            // tell each fragment whether it is the selected one
            for (int i = 0; i < fragments.size(); i++) {
                // Keys run 0 to 2 with no gaps, so the loop index doubles as the tab key.
                BaseHomeFragment element = fragments.get(i);
                if (element != null) {
                    if (i == tab) {
                        element.onSelected();
                    } else {
                        element.onUnselected();
                    }
                }
            }
        } else {
            // Relies on a fragment existing for this key, which initFragments provides for tabs 0
            // to 2.
            fragments.get(tab).onReselected();
        }
    }

    /**
     * Each system-notice push adds one to the stored count; for example, 4 becomes 5 and the label
     * shows with it. The tabs then get the formatted total of all three counters.
     */
    public void onSysNoticeReceived() {
        int num = notificationCounter.getSysNoticeCount();
        num = num + 1;
        notificationCounter.setSysNoticeCount(num);

        mDrawerSysNoticeCountLabel.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        mDrawerSysNoticeCountLabel.setText(ErrorHandler.formatCount(num));

        refreshFragments(ErrorHandler.formatCount(notificationCounter.getTotalNoticeCount()));
    }

    /**
     * Same steps as onSysNoticeReceived, applied to the comment counter.
     */
    public void onCommentReceived() {
        int num = notificationCounter.getCommentCount();
        num = num + 1;
        notificationCounter.setCommentCount(num);

        mDrawerCommentCountLabel.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        mDrawerCommentCountLabel.setText(ErrorHandler.formatCount(num));

        refreshFragments(ErrorHandler.formatCount(notificationCounter.getTotalNoticeCount()));
    }

    /**
     * Same steps, applied to the general notice counter.
     */
    public void onNoticeReceived() {
        int num = notificationCounter.getNoticeCount();
        num = num + 1;
        notificationCounter.setNoticeCount(num);

        mDrawerNoticeCountLabel.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        mDrawerNoticeCountLabel.setText(ErrorHandler.formatCount(num));

        refreshFragments(ErrorHandler.formatCount(notificationCounter.getTotalNoticeCount()));
    }

    public void showVersionUpdate(AppServerConfig config) {
        // Only an available upgrade changes anything: the drawer hint is shown and the update
        // dialog opens under a fixed tag.
        if (config.hasUpgrade) {
            mDrawerNewerVersionLabel.setVisibility(View.VISIBLE);
            UpdateVersionDialogFragment.newInstance(config).show(getSupportFragmentManager(), "updateVersionDialogFragment");
        }
    }

    /**
     * A null userInfo means no signed-in user: the guest container shows, the login manager's name
     * is set to null, the background is emptied and the favorites label is reset. Otherwise every
     * profile field in the drawer is filled from userInfo.
     */
    public void updateUserInfo(UserDetail userInfo) {
        loginManager.setUserName(userInfo == null ? null : userInfo.name);
        mNotLoginContainer.setVisibility(userInfo == null ? View.VISIBLE : View.GONE);
        mAlreadyLoginContainer.setVisibility(userInfo == null ? View.GONE : View.VISIBLE);
        if (userInfo != null) {
            mUserNameTextView.setText(userInfo.name);
            if (TextUtils.isEmpty(userInfo.signature)) {
                mUserSignatureTextView.setVisibility(View.GONE);
            } else {
                mUserSignatureTextView.setVisibility(View.VISIBLE);
                mUserSignatureTextView.setText(userInfo.signature);
            }
            mUserVipIcon.setVisibility(AuthType.isVip(userInfo.authType) ? View.VISIBLE : View.INVISIBLE);
            // 54dp is converted to pixels so the avatar URL asks for an image at the displayed
            // size.
            int dim = DisplayUtils.dpToPx(this, 54.0F);
            mUserAvatar.setImageURI(Uri.parse(ImageUtils.getResizedUrl(userInfo.avatarUrl, dim, dim)));

            if (!TextUtils.isEmpty(userInfo.customBackground) && !userInfo.customBackground.equals(lastBackgroundUrl)) {
                // Asks for the background at screen width; the 0 height is passed on to ImageUtils
                // unchanged.
                String backgroundUrl = ImageUtils.getResizedUrl(userInfo.customBackground, DisplayUtils.getScreenWidth(this), 0);
                mUserSectionBackground.setImageURI(backgroundUrl != null ? Uri.parse(backgroundUrl) : null);
                lastBackgroundUrl = userInfo.backgroundUrl;
            }
            mUserTrendCountTextView.setText(String.valueOf(userInfo.trendCount));

            mUserFollowCountTextView.setText(String.valueOf(userInfo.followCount));
            fansCount = userInfo.fansCount;
            // Fan counts are capped in the text: 1200 shows as 999+, while 999 shows as 999.
            mUserFansCountTextView.setText(fansCount > 999 ? "999+" : String.valueOf(fansCount));
            // The menu entry adds the combined brand and tag count in brackets; for example, 3
            // brands and 2 tags gives the label followed by (5). When both are 0 it shows the bare
            // label.
            if (userInfo.followedBrandCount + userInfo.followedTagCount == 0) {
                mMenuFollowedBrandTagTextView.setText(getString(R.string.drawer_text_favor));
            } else {
                mMenuFollowedBrandTagTextView.setText(getString(R.string.drawer_text_favor)
                        + " (" + (userInfo.followedBrandCount + userInfo.followedTagCount) + ")");
            }

            // With no stored baseline, the current fans count becomes the baseline and no popup
            // shows. After that, a positive result here, such as 3, shows +3, and zero or less
            // hides the popup.
            int no = notificationCounter.getNewFansCount(userInfo);
            if (!notificationCounter.hasSavedFansCount()) {
                mUserFansPopupTextView.setVisibility(View.GONE);
                mUserFansPopupTextView.setText("+0");
                notificationCounter.saveFansCount(userInfo.fansCount);
            } else if (no <= 0) {
                mUserFansPopupTextView.setVisibility(View.GONE);
                mUserFansPopupTextView.setText("+0");
            } else {
                mUserFansPopupTextView.setVisibility(View.VISIBLE);
                String noStr = "+" + String.valueOf(no);
                mUserFansPopupTextView.setText(noStr);
            }

            // Sends the total as it stands before the recovery steps below run.
            refreshFragments(ErrorHandler.formatCount(notificationCounter.getTotalNoticeCount()));

            // recover the stashed count label if local one is invalid and remote one is valid
            int num = notificationCounter.getSysNoticeCount();
            // For example, a local count of 0 and a server count of 5 stores and shows 5, while a
            // local count of 2 is kept whatever the server reports.
            if (num <= 0 && userInfo.sysNoticeCount > 0) {
                num = userInfo.sysNoticeCount;
                notificationCounter.setSysNoticeCount(num);
            }
            mDrawerSysNoticeCountLabel.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            mDrawerSysNoticeCountLabel.setText(ErrorHandler.formatCount(num));

            // The same recovery applies to the notice counter here and to the comment counter
            // after it.
            num = notificationCounter.getNoticeCount();
            if (num <= 0 && userInfo.noticeCount > 0) {
                num = userInfo.noticeCount;
                notificationCounter.setNoticeCount(num);
            }
            mDrawerNoticeCountLabel.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            mDrawerNoticeCountLabel.setText(ErrorHandler.formatCount(num));

            num = notificationCounter.getCommentCount();
            if (num <= 0 && userInfo.commentCount > 0) {
                num = userInfo.commentCount;
                notificationCounter.setCommentCount(num);
            }
            mDrawerCommentCountLabel.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            mDrawerCommentCountLabel.setText(ErrorHandler.formatCount(num));
        } else {
            // Uri.EMPTY clears the drawer background when nobody is signed in.
            mUserSectionBackground.setImageURI(Uri.EMPTY);
            mMenuFollowedBrandTagTextView.setText(getString(R.string.drawer_text_favor));
        }
    }

    /**
     * Tabs 0 and 1 receive the value as their notice count and tab 2 as a pending notice. The
     * instanceof checks skip any slot that holds a different fragment type.
     */
    private void refreshFragments(String noticeCount) {
        Fragment fragment = fragments.get(0);
        if (fragment != null && fragment instanceof HomeMainFragment) {
            ((HomeMainFragment) fragment).setNoticeCount(noticeCount);
        }

        fragment = fragments.get(1);
        if (fragment != null && fragment instanceof HomeFollowFragment) {
            ((HomeFollowFragment) fragment).setNoticeCount(noticeCount);
        }

        fragment = fragments.get(2);
        if (fragment != null && fragment instanceof HomePersonalFragment) {
            ((HomePersonalFragment) fragment).setPendingNotice(noticeCount);
        }
    }

    @OnClick
    public void mainTabClick() {
        selectTab(0);
    }

    @OnClick
    public void followTabClick() {
        selectTab(1);
    }

    @OnClick
    public void personalTabClick() {
        selectTab(2);
    }

    @OnClick
    public void drawerLoginClick() {
        getNavigator().openLoginForResult(this, 1, false);
    }

    /**
     * Guests are sent to login with request code 1 and get false back, so callers skip their
     * action.
     */
    private boolean checkLoggedIn() {
        boolean loggedIn = true;
        if (loginManager.isGuest()) {
            loggedIn = false;
            drawerLoginClick();
        }
        return loggedIn;
    }

    @OnClick
    public void drawerSettingClick() {
        // Logged-in users get account settings; everyone else gets the plain settings screen.
        if (notificationCounter.isLoggedIn()) {
            getNavigator().openAccountSettings(this);
        } else {
            getNavigator().openSettings(this);
        }
    }

    @OnClick
    public void drawerMyFollowBrandAndTagClick() {
        if (checkLoggedIn()) {
            getNavigator().navigateToFollowedBrandsAndTags(this, notificationCounter.getFollowedBrandCount(), notificationCounter.getFollowedTagCount());
        }
    }

    @OnClick
    public void drawerShareAppClick() {
        notificationCounter.shareApp();
    }

    @OnClick
    public void drawerAboutClick() {
        getNavigator().openAboutMe(this);
    }

    @OnClick
    public void drawerFeedbackClick() {
        getNavigator().openFeedbackAdvice(this);
    }

    @Override
    protected void onResume() {
        // Skipped on the resume right after onCreate; any later resume, after an onPause, reloads
        // user info.
        if (!resumed) {
            // refresh when coming back to an activity that was already created
            if (null != notificationCounter) {
                notificationCounter.refreshUserInfo();
            }
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    private void updateTabIcons(int index) {
        // Only indexes 0 to 2 restyle the bar. The chosen tab gets its selected icon and the
        // primary color, and the others get default icons and #222222 text.
        switch (index) {
            case 0:
                mMainTabImage.setImageResource(R.drawable.tab_icon_main_selected);
                mMainTabTitleText.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                mFollowTabImage.setImageResource(R.drawable.tab_icon_follow);
                mFollowTabTitleText.setTextColor(Color.parseColor("#222222"));
                mPersonalTabImage.setImageResource(R.drawable.tab_icon_personal);
                mPersonalTabTitleText.setTextColor(Color.parseColor("#222222"));
                break;
            case 1:
                mMainTabImage.setImageResource(R.drawable.tab_icon_main);
                mMainTabTitleText.setTextColor(Color.parseColor("#222222"));
                mFollowTabImage.setImageResource(R.drawable.tab_icon_follow_selected);
                mFollowTabTitleText.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                mPersonalTabImage.setImageResource(R.drawable.tab_icon_personal);
                mPersonalTabTitleText.setTextColor(Color.parseColor("#222222"));
                break;
            case 2:
                mMainTabImage.setImageResource(R.drawable.tab_icon_main);
                mMainTabTitleText.setTextColor(Color.parseColor("#222222"));
                mFollowTabImage.setImageResource(R.drawable.tab_icon_follow);
                mFollowTabTitleText.setTextColor(Color.parseColor("#222222"));
                mPersonalTabImage.setImageResource(R.drawable.tab_icon_personal_selected);
                mPersonalTabTitleText.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    public FragmentComponent getHomeComponent() {
        return homeComponent;
    }

    @Override
    protected void onDestroy() {
        // Stops the counter's work, then ends both bus subscriptions before the superclass
        // teardown.
        notificationCounter.destroy();

        if( null != homeSubscription && !homeSubscription.isUnsubscribed() ){
            homeSubscription.unsubscribe();
        }

        if (null != subscriptions && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }

        super.onDestroy();
    }

    @OnClick
    public void onClick(View view) {
        // Each of the three message entries clears its own count and label, then gives the tabs
        // the sum of the other two counters before opening the message list. For example, clearing
        // comments with 2 notices and 3 system notices sends the formatted 5.
        switch (view.getId()) {
            case R.id.drawer_item_sys_notice:
                if (checkLoggedIn()) {
                    mDrawerSysNoticeCountLabel.setText(null);
                    mDrawerSysNoticeCountLabel.setVisibility(View.GONE);
                    notificationCounter.clearSysNoticeCount();
                    refreshFragments(ErrorHandler.formatCount(notificationCounter.getNoticeCount()
                            + notificationCounter.getCommentCount()));
                    getNavigator().openMyMessages(this, 0);
                }
                break;
            case R.id.drawer_item_comment:
                if (checkLoggedIn()) {
                    mDrawerCommentCountLabel.setText(null);
                    mDrawerCommentCountLabel.setVisibility(View.GONE);
                    notificationCounter.clearCommentCount();
                    refreshFragments(ErrorHandler.formatCount(notificationCounter.getNoticeCount()
                            + notificationCounter.getSysNoticeCount()));
                    getNavigator().openMyMessages(this, 1);
                }
                break;
            case R.id.drawer_item_notice:
                if (checkLoggedIn()) {
                    mDrawerNoticeCountLabel.setText(null);
                    mDrawerNoticeCountLabel.setVisibility(View.GONE);
                    notificationCounter.clearNoticeCount();
                    refreshFragments(ErrorHandler.formatCount(notificationCounter.getCommentCount()
                            + notificationCounter.getSysNoticeCount()));
                    getNavigator().openMyMessages(this, 3);
                }
                break;
            case R.id.drawer_user_info_container:
                getNavigator().openUserHome(this, notificationCounter.getUserId());
                break;
            case R.id.drawer_trend_container:
                getNavigator().navigateToUserTrends(this, loginManager.getUserId());
                break;
            case R.id.drawer_follow_container:
                getNavigator().openFollows(this, loginManager.getUserId());
                break;
            case R.id.drawer_fans_container:
                // Opening the fans list hides the popup and saves the current fans count as the
                // baseline, so the next updateUserInfo counts new fans from this point.
                mUserFansPopupTextView.setVisibility(View.GONE);
                mUserFansPopupTextView.setText("+0");
                notificationCounter.saveFansCount(fansCount);

                getNavigator().openFans(this, loginManager.getUserId(), 0);
                break;
            default:
                break;
        }
    }
}
