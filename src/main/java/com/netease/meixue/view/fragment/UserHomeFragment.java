/*
 * Renders one user's profile page: a header with avatar, background, name, counters, location and
 * a foldable description, above a tab strip whose pages come from a pager adapter. onCreateView
 * injects dependencies, binds views, attaches itself to the presenter and asks it to load the
 * user. The presenter answers through the view callbacks, chiefly showUserDetail, which fills the
 * header and builds the pager on the first load. A bus event, the state view's retry click and a
 * return from profile editing all reload the same user, using the id kept in the fragment
 * arguments. A custom CoordinatorLayout behavior fades the header against a floating name as the
 * app bar collapses, and subscriptions and the upload dialog live in fields until onDestroy.
 */
package com.netease.meixue.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.UserProfilePagerAdapter;
import com.netease.meixue.content.ContentBase;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Regionalism;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.presenter.UserProfilePresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.UserDetailView;
import com.netease.meixue.view.activity.UserHomeActivity;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.InsensitiveViewPager;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the flags derived from the last loaded detail (isSelf, isFollowed, hasAnswers, hasVideos)
 * because click handlers, tab titles and analytics labels read them after the load.
 */
public class UserHomeFragment extends BaseTrackingFragment implements UserDetailView {
    /**
     * Scroll distance in pixels over which the header fades out completely; zero means not yet
     * computed, and onDependentViewChanged fills it on first use.
     */
    private int collapseThreshold = 0;

    /**
     * URL of the current background, from the last detail load or upload; showMessage checks it to
     * choose the placeholder shown while a new image loads.
     */
    private String backgroundUrl;

    /**
     * Progress dialog shown during a background upload; null when none is showing, so hideLoading
     * can be called at any time.
     */
    private Dialog uploadDialog;

    /**
     * Request code for the profile edit screen; its result triggers a full reload of the user
     * detail.
     */
    private static final int REQUEST_FOLLOWING = 1;

    /**
     * The user id stored under this key may be replaced later by showToast, so every reload reads
     * it again from the arguments instead of caching it.
     */
    private static final String ARGUMENT_USER_ID_KEY = "argument_userid";
    private static final String ARGUMENT_NICK_NAME_KEY = "argument_nickname";

    /**
     * True when the loaded user id equals the logged-in account id; it turns the follow button
     * into an edit button and enables background replacement.
     */
    private boolean isSelf;
    private boolean isFollowed;
    private boolean hasAnswers;
    private boolean hasVideos;
    /**
     * The avatar and description click subscriptions are replaced on each showUserDetail; these
     * three are unsubscribed in onDestroy.
     */
    private rx.Subscription avatarSubscription;
    private rx.Subscription authDescriptionSubscription;
    private rx.Subscription feedSubscription;

    /**
     * onCreateView loads by user id when one is present, otherwise passes the nickname to the
     * presenter, and closes the activity when neither is given.
     */
    public static UserHomeFragment newInstance(String userId, String nickname) {
        UserHomeFragment fragment = new UserHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_USER_ID_KEY, userId);
        args.putString(ARGUMENT_NICK_NAME_KEY, nickname);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getResourceId() {
        // Before injection the presenter is null, so the base class value is returned until then.
        return presenter != null ? presenter.getUserId() : super.getResourceId();
    }

    @Override
    public int getResourceType() {
        return 1;
    }

    @Override
    public void getTitleArg() {
        // Puts the state view back into state 99001, the same state shown when the view is
        // created.
        mStateView.showState(99001);
    }

    @Override
    public void getMessageArg() {
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable e) {
        // While the state container is visible the error is rendered inside the state view; once
        // showUserDetail has hidden it, errors only become toasts. A message exactly equal to
        // "error" maps to the upload failure text, any other message is shown as is, and a null
        // throwable shows nothing.
        if (mStateViewContainer.getVisibility() == View.VISIBLE) {
            ErrorHandler.handle(e, mStateView);
        } else {
            if (e != null) {
                if (e.getMessage() != null && e.getMessage().equals("error")) {
                    ToastManager.getInstance().show(getString(R.string.upload_background_failed));
                } else {
                    ToastManager.getInstance().show(e.getMessage());
                }
            }
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onRequestError(String message) {
        // Wraps the message so it follows the same visibility-based routing as any other error.
        showError(new ApiException(message));
    }

    @Inject
    UserProfilePresenter presenter;

    @Inject
    AccountManager accountManager;

    @Inject
    RxBus rxBus;

    @BindView(R.id.state_view_container)
    View mStateViewContainer;
    @BindView(R.id.vg_user_home_container)
    View mUserContainer;
    @BindView(R.id.fl_scaling_background)
    BeautyImageView mBackgroundImage;
    @BindView(R.id.iv_avatar)
    BeautyImageView mAvatar;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.tv_oversea_icon)
    BeautyImageView mOverseaIcon;
    @BindView(R.id.tv_user_info)
    TextView mUserInfo;
    @BindView(R.id.tv_location_info)
    TextView mLocationInfo;
    @BindView(R.id.btn_following)
    View mFollowBtn;
    @BindView(R.id.tv_following_label)
    TextView mFollowLabel;
    @BindView(R.id.tv_following_count)
    TextView mFollowCount;
    @BindView(R.id.tv_fan_count)
    TextView mFanCount;
    @BindView(R.id.tv_hot_count)
    TextView mHotCount;
    @BindView(R.id.tab_category)
    ScrollTabLayout mCategoryTab;
    @BindView(R.id.vp_view_pager)
    InsensitiveViewPager mListViewPager;
    @BindView(R.id.ielt_user_home_app_bar)
    View mCollapsedAppBarLayout;
    @BindView(R.id.ll_floating_user_name)
    View mUserNameContainer;
    @BindView(R.id.tv_floating_user_name)
    TextView mFloatingUserName;
    @BindView(R.id.abl_app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rl_user_info_layout)
    View mUserInfoLayout;
    @BindView(R.id.svc_state_view)
    StateView mStateView;
    @BindView(R.id.ll_user_count_layout)
    View mUserCountLayout;

    @BindView(R.id.rl_auth_description)
    View mAuthDescriptionLayout;
    @BindView(R.id.tv_auth_description)
    TextView mAuthDescription;
    @BindView(R.id.tv_signature)
    TextView mSignature;
    @BindView(R.id.iv_vip_icon)
    ImageView mVipIcon;
    @BindView(R.id.iv_arrow)
    ImageView mArrowIcon;
    @BindView(R.id.h_bar)
    View mHBar;

    @BindView(R.id.iv_back)
    View mStateViewBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first because the presenter, account manager and bus are used further
        // down in this method.
        getComponent(AccountComponent.class).inject(this);

        View view = inflater.inflate(R.layout.fragment_user_home, container, false);
        ButterKnife.bind(this, view);

        // Uses the bound views, so it has to run after ButterKnife.bind.
        setupCollapseBehavior();

        // Sizes the background to the full screen width with half that height, a 2:1 box; a 1080
        // px wide screen gives 1080 × 540.
        ViewGroup.LayoutParams layoutParams = mBackgroundImage.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = layoutParams.width >> 1;
        mBackgroundImage.setLayoutParams(layoutParams);
        mBackgroundImage.getHierarchy().setPlaceholderImage(R.drawable.user_home_bg_default);

        mListViewPager.setTouchSlop(1, 5.0F);

        // Attached before any load call below, so the presenter has this view to report to.
        presenter.attachView(this);

        mListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the selected tab to an analytics label. Tabs 0 to 2 are fixed; tab 3 is
                // answers when the user has answers and videos otherwise, and tab 4 exists only
                // when both are present, so it is videos.
                String label;
                switch (position) {
                    case 0:
                        label = "OnFeeds_mf_tab";
                        break;
                    case 1:
                        label = "OnRepo_user_tab";
                        break;
                    case 2:
                        label = "OnNote_user_tab";
                        break;
                    case 3:
                        label = hasAnswers ? "OnAnswerTab" : "OnVideoTab";
                        break;
                    default:
                        label = "OnVideoTab";
                        break;
                }
                AnalyticsTracker.trackClickEvent(label, getPageId(), 0, null, null, getCurrentUserId(), null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on every swipe.
        mListViewPager.setOffscreenPageLimit(3);

        // Any ContentBase event posted on the bus reloads the profile, refreshing the header
        // counters and the tab titles.
        feedSubscription = rxBus.toObservable(ContentBase.class).subscribe(new rx.functions.Action1<ContentBase>() {
            @Override
            public void call(ContentBase event) {
                presenter.loadUserDetail(getArguments().getString(ARGUMENT_USER_ID_KEY));
            }
        });
        
        // Retry action of the state view: reloads with the current id from the arguments.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadUserDetail(getArguments().getString(ARGUMENT_USER_ID_KEY));
            }
        });

        // The header cannot shrink below the status bar plus title bar height.
        mUserInfoLayout.setMinimumHeight(StatusBarUtils.getTitleBarHeight(getContext()) + StatusBarUtils.getStatusBarHeight(getContext()));
        mStateView.showState(99001);

        // Tapping the background opens the replace menu, which showBackgroundOptions shows only on
        // the user's own profile.
        com.jakewharton.rxbinding.view.RxView.clicks(mBackgroundImage).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showBackgroundOptions();
            }
        });

        // Leaves room for the side paddings and 140 dp of neighbouring controls; with 1080 px
        // width, 48 px padding and 140 dp = 420 px this gives 1080 − 96 − 420 = 564 px, applied to
        // both the header name and the floating name.
        int maxWidth = DeviceUtils.getScreenWidth(getContext()) - DeviceUtils.getDimensionPixelOffset(getContext(),
                        R.dimen.content_padding) * 2 - DeviceUtils.dpToPx(getContext(), 140.0F);
        mUserName.setMaxWidth(maxWidth);
        mFloatingUserName.setMaxWidth(maxWidth);

        // The user id takes priority over the nickname; with neither there is nothing to load, so
        // the hosting activity is closed.
        if (getArguments().getString(ARGUMENT_USER_ID_KEY) != null) {
            presenter.loadUserDetail(getArguments().getString(ARGUMENT_USER_ID_KEY));
        } else if (getArguments().getString(ARGUMENT_NICK_NAME_KEY) != null) {
            presenter.updateCover(getArguments().getString(ARGUMENT_NICK_NAME_KEY));
        } else if (getActivity() != null) {
            getActivity().finish();
        }

        return view;
    }

    /**
     * Does nothing on other users' pages. On the own page it shows a list whose first item opens
     * the photo chooser with request code 8995, which onActivityResult turns into an upload.
     */
    private void showBackgroundOptions() {
        if (isSelf) {
            new MaterialDialog.Builder(getContext())
                    .items(R.array.replace_background_operations)
                    .itemsColor(Color.parseColor("#666666"))
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                switch (position) {
                                    case 0:
                                        getNavigator().openPhotoChooseFromFragment(UserHomeFragment.this, 8995, null);
                                        break;
                                }
                        }
                    })
                    .show();
        }
    }

    /**
     * Fades the user header out and the floating user name in while the app bar collapses.
     */
    private void setupCollapseBehavior() {
        // The floating app bar follows the main AppBarLayout: the behavior below is called
        // whenever the app bar moves.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mCollapsedAppBarLayout.getLayoutParams();

        // Pads the floating bar and the back button by the status bar height so they sit below it.
        mCollapsedAppBarLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        mStateViewBack.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        layoutParams.setBehavior(new CoordinatorLayout.Behavior() {
            // Read once when the behavior is created; the share icon disappears as soon as the app
            // bar has scrolled further than this.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());

            @Override
            public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
                return dependency == mAppBarLayout;
            }

            @Override
            public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
                // The threshold is the background height (half the screen width) minus status and
                // title bar, the distance until the background slides under the bars; width 1080,
                // status bar 72 and title bar 144 give 540 − 72 − 144 = 324.
                if (collapseThreshold == 0) {
                    collapseThreshold = (DeviceUtils.getScreenWidth(getContext()) >> 1) -
                            StatusBarUtils.getStatusBarHeight(getActivity()) -
                            StatusBarUtils.getTitleBarHeight(getActivity());
                }
                // The app bar's y turns negative as it scrolls up. With a threshold of 324, y =
                // −162 gives translateY 162 and alpha 1 − 0.5 = 0.5, so header and share are half
                // faded while the floating name is half visible; the clamp keeps alpha within
                // 0..1.
                float translateY = -mAppBarLayout.getY();
                float alpha = 1 - Math.max(0f, Math.min(1f, translateY / collapseThreshold));
                mUserContainer.setAlpha(alpha);
                ivShare.setAlpha(alpha);
                ivShare.setVisibility(translateY <= statusBarHeight ? View.VISIBLE : View.GONE);
                mFloatingUserName.setAlpha(1 - alpha);

                // False tells the CoordinatorLayout that the floating bar's own size and position
                // were not changed.
                return false;
            }
        });
    }

    @Override
    public String getPageId() {
        return "UserDetail";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels presenter work, dismisses any upload dialog and drops the stored subscriptions
        // so their callbacks stop touching this fragment's views.
        presenter.cancel();
        hideLoading();
        if (avatarSubscription != null) {
            avatarSubscription.unsubscribe();
        }
        if (authDescriptionSubscription != null) {
            authDescriptionSubscription.unsubscribe();
        }
        if (feedSubscription != null) {
            feedSubscription.unsubscribe();
        }
    }

    /**
     * Picks the string template for one tab and fills it with the count formatted by
     * formatLimitedCount with 1000. With both answers and videos there are five tabs and the wrap
     * variants are used. Position 3 keeps the video template when there are no answers, because
     * videos then move up to tab 3; positions outside 0..4 are left untouched.
     */
    private void updateTabTitle(int position, int count) {
        final int defaultRes = R.string.user_home_video_tab_template;
        boolean hasBothAnswerAndVideo = hasAnswers && hasVideos;
        int templateRes = defaultRes;
        switch (position) {
            case 0:
                templateRes = hasBothAnswerAndVideo ? R.string.user_home_dynamic_tab_wrap_template :
                        R.string.user_home_dynamic_tab_template;
                break;
            case 1:
                templateRes = hasBothAnswerAndVideo ? R.string.user_home_repo_tab_wrap_template :
                        R.string.user_home_repo_tab_template;
                break;
            case 2:
                templateRes = hasBothAnswerAndVideo ? R.string.user_home_note_tab_wrap_template :
                        R.string.user_home_note_tab_template;
                break;
            case 3:
                if (hasAnswers) {
                    templateRes = hasBothAnswerAndVideo ? R.string.user_home_answer_tab_wrap_template :
                            R.string.user_home_answer_tab_template;
                }
                break;
            case 4:
                templateRes = hasBothAnswerAndVideo ? R.string.user_home_video_tab_wrap_template : defaultRes;
                break;
            default:
                templateRes = 0;
                break;
        }
        if (templateRes != 0) {
            mCategoryTab.setTabTitle(position, getString(templateRes, StringUtils.formatLimitedCount(getActivity(), count, 1000)));
        }
    }

    @Override
    public void showUserDetail(final UserDetail userDetail) {
        // Hides the state view and reveals the page parts, turning the first successful load into
        // the visible page.
        mStateView.hide();
        mStateViewContainer.setVisibility(View.GONE);
        mAppBarLayout.setVisibility(View.VISIBLE);
        mCollapsedAppBarLayout.setVisibility(View.VISIBLE);
        mListViewPager.setVisibility(View.VISIBLE);

        // Drops the previous avatar click handler; a new one is set only when the avatar URL is
        // non-empty, so a default avatar does not react to taps.
        if (avatarSubscription != null) {
            avatarSubscription.unsubscribe();
        }

        hasAnswers = userDetail.publishedAnswerCount > 0;
        hasVideos = userDetail.publishedVideoCount > 0;

        // Three fixed tabs plus one for answers and one for videos when their counts are above
        // zero; 2 answers and 0 videos give 4 tabs.
        int tabCount;
        if (userDetail.publishedAnswerCount > 0) {
            tabCount = 4;
        } else {
            tabCount = 3;
        }

        if (userDetail.publishedVideoCount > 0) {
            tabCount++;
        }

        // The adapter is built only on the first load, so later reloads do not change the tab
        // count or the answer flag given to it; they only refresh the titles.
        if (mListViewPager.getAdapter() == null) {
            UserProfilePagerAdapter adapter = new UserProfilePagerAdapter(getChildFragmentManager(),
                    tabCount, getArguments().getString(ARGUMENT_USER_ID_KEY), hasAnswers);
            mListViewPager.setAdapter(adapter);

            mCategoryTab.setViewPager(mListViewPager);
        }

        updateTabTitle(0, userDetail.trendCount);
        updateTabTitle(1, userDetail.publishedRepoCount);
        updateTabTitle(2, userDetail.publishedNoteCount);
        // Title indexes mirror the adapter layout: answers take index 3 when present, and videos
        // take the next free index, 3 or 4.
        int index = 3;
        if (userDetail.publishedAnswerCount > 0) {
            updateTabTitle(index, userDetail.publishedAnswerCount);
            index++;
        }

        if (userDetail.publishedVideoCount > 0) {
            updateTabTitle(index, userDetail.publishedVideoCount);
        }

        if (TextUtils.isEmpty(userDetail.avatarUrl)) {
            mAvatar.setImage(R.drawable.user_default_avatar);
        } else {
            mAvatar.setImage(userDetail.avatarUrl);
            avatarSubscription = com.jakewharton.rxbinding.view.RxView.clicks(mAvatar).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Opens a photo browser with a single image, the URL returned by
                    // ImageUtils.getQualityUrl for the avatar.
                    PhotoBrowseDialogFragment fragment =
                            PhotoBrowseDialogFragment.newInstance(
                                    new String[] {ImageUtils.getQualityUrl(userDetail.avatarUrl)}, 0);
                    fragment.show(getChildFragmentManager(), "imageFlow");
                }
            });
        }

        mVipIcon.setVisibility(AuthType.isVip(userDetail.authType) ? View.VISIBLE : View.GONE);

        // An empty background URL keeps the current image or placeholder; the field still records
        // the empty value, which showMessage reads later.
        if (!TextUtils.isEmpty(userDetail.backgroundUrl)) {
            mBackgroundImage.setImage(userDetail.backgroundUrl);
        }
        backgroundUrl = userDetail.backgroundUrl;

        mUserName.setText(userDetail.name);

        mFloatingUserName.setText(userDetail.name);

        // A non-zero source type shows the source icon and removes the gender drawable; otherwise
        // gender 1 or 2 puts an icon after the name and any other value shows none.
        if (userDetail.source != null && userDetail.source.sourceType != 0) {
            mUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            mOverseaIcon.setVisibility(View.VISIBLE);
            mOverseaIcon.setResizeType(2);
            mOverseaIcon.setImage(userDetail.source.iconWhite);
        } else {
            mOverseaIcon.setVisibility(View.GONE);

            switch (userDetail.gender) {
                case 1: // Male
                    mUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_male, 0);
                    break;
                case 2: // Female
                    mUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_female, 0);
                    break;
                default: // Hide
                    mUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
            }
        }

        // Following always uses the 1000-limited format; fans use it only for official accounts
        // and the 10k like format otherwise. The hot count is praises plus favorites, e.g. 8000 +
        // 4000 = 12000, formatted by formatCount10k.
        String followCount = StringUtils.formatLimitedCount(getActivity(), userDetail.followCount, 1000);
        String fansCount;
        if (AuthType.isOfficial(userDetail.authType)) {
            fansCount = StringUtils.formatLimitedCount(getActivity(), userDetail.fansCount, 1000);
        } else {
            fansCount = StringUtils.formatLikeCount10k(getActivity(), userDetail.fansCount);
        }
        String hotCount = StringUtils.formatCount10k(getActivity(), userDetail.praisedCount + userDetail.favoredCount);

        mFollowCount.setText(followCount);
        mFanCount.setText(fansCount);
        mHotCount.setText(hotCount);

        // Joins age and skin type name with one space, leaving the space out when age is empty;
        // "25" and "Dry" give "25 Dry".
        String age = userDetail.age;
        if (userDetail.skinType != null && !TextUtils.isEmpty(userDetail.skinType.name)) {
            if (!TextUtils.isEmpty(age))
                age += " ";
            age += userDetail.skinType.name;
        }

        mUserInfo.setText(age);

        isFollowed = userDetail.followed;

        String loginId = userDetail.id;
        // On the own profile the follow button becomes an Edit label without icon; on other
        // profiles it reflects the follow state.
        isSelf = loginId.equals(accountManager.getUserId());
        if (isSelf) {
            mFollowLabel.setText(R.string.edit);
            mFollowLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            updateFollowButton(isFollowed);
        }

        // Builds "province city section" from the parts that have names, separated by single
        // spaces; province "A" and section "C" without a city give "A C". INVISIBLE rather than
        // GONE keeps the line's space in the layout when nothing is shown.
        Regionalism region = userDetail.region;
        if (region != null) {
            String detailLocation = "";
            if (region.province != null && region.province.name != null) {
                detailLocation = "" + region.province.name;
            }
            if (region.city != null && region.city.name != null) {
                if (!TextUtils.isEmpty(detailLocation))
                    detailLocation += " ";
                detailLocation += region.city.name;
            }
            if (region.section != null && region.section.name != null) {
                if (!TextUtils.isEmpty(detailLocation))
                    detailLocation += " ";
                detailLocation += region.section.name;
            }
            if (TextUtils.isEmpty(detailLocation)) {
                mLocationInfo.setVisibility(View.INVISIBLE);
            } else {
                mLocationInfo.setVisibility(View.VISIBLE);
                mLocationInfo.setText(detailLocation);
            }
        } else {
            mLocationInfo.setVisibility(View.INVISIBLE);
        }

        // Width available to the description and signature, the screen width minus padding on both
        // sides; texts wider than this do not fit on one line.
        float maxWidth = DeviceUtils.getScreenWidth(getContext()) -
                getContext().getResources().getDimensionPixelSize(R.dimen.content_padding) * 2;

        // Removes the previous expand handler and resets both texts to one line, so every reload
        // starts collapsed.
        if (authDescriptionSubscription != null) authDescriptionSubscription.unsubscribe();

        mAuthDescription.setMaxLines(1);
        mSignature.setMaxLines(1);

        // Sources of type 1 and 3 use the template without prefix; all other users use the
        // prefixed template.
        int res = R.string.vip_description_template;
        if (userDetail.source != null &&
                (userDetail.source.sourceType == 3 || userDetail.source.sourceType == 1)) {
            res = R.string.vip_description_template_without_prefix;
        }

        String authDescription = "";
        if (!TextUtils.isEmpty(userDetail.description)) {
            authDescription = getString(res, userDetail.description);
        }

        // The whole block is hidden when there is neither description nor signature.
        if (TextUtils.isEmpty(authDescription) && TextUtils.isEmpty(userDetail.signature)) {
            mAuthDescriptionLayout.setVisibility(View.GONE);

            mHBar.setVisibility(View.GONE);
        } else {
            mAuthDescriptionLayout.setVisibility(View.VISIBLE);

            boolean foldAuthDescription = false;

            mHBar.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(authDescription)) {
                mVipIcon.setVisibility(View.GONE);
                mAuthDescription.setVisibility(View.GONE);
            } else {
                if (AuthType.isVip(userDetail.authType)) {
                    mVipIcon.setVisibility(View.VISIBLE);
                }

                mAuthDescription.setVisibility(View.VISIBLE);
                // The description needs folding when its formatted text is wider than one line.
                foldAuthDescription = mAuthDescription.getPaint().measureText(authDescription) > maxWidth + 0;
                mAuthDescription.setText(authDescription);
                ((RelativeLayout.LayoutParams) mAuthDescription.getLayoutParams()).setMargins(0, 0, 0, DeviceUtils.dpToPx(getContext(), 10.0F));
            }

            if (TextUtils.isEmpty(userDetail.signature)) {
                mSignature.setVisibility(View.GONE);
            } else {
                mSignature.setVisibility(View.VISIBLE);
                mSignature.setText(userDetail.signature);
                // The signature needs folding when it contains a line break or is wider than one
                // line; either text alone is enough to show the arrow.
                foldAuthDescription = foldAuthDescription
                        || userDetail.signature.contains("\n")
                        || mSignature.getPaint().measureText(userDetail.signature) > maxWidth;
            }

            if (foldAuthDescription) {
                mArrowIcon.setVisibility(View.VISIBLE);

                final String finalAuthDescription = authDescription;
                // Each tap toggles between expanded and one line; toExpand starts false, so the
                // first tap expands. The handler captures the description formatted for this load.
                authDescriptionSubscription = com.jakewharton.rxbinding.view.RxView.clicks(mAuthDescriptionLayout).subscribe(new rx.functions.Action1<Void>() {

                    boolean toExpand = false;

                    @Override
                    public void call(Void aVoid) {
                        toExpand = !toExpand;

                        mArrowIcon.setImageResource(toExpand ? R.drawable.signature_arrow_down : R
                                .drawable.signature_arrow);

                        mAuthDescription.setMaxLines(toExpand ? Integer.MAX_VALUE : 1);
                        mSignature.setMaxLines(toExpand ? Integer.MAX_VALUE : 1);

                        if (toExpand) {
                            // When expanded, the description is set as a spannable carrying a zero
                            // leading margin span; collapsing restores the plain text.
                            SpannableString spannableString =
                                    new SpannableString(finalAuthDescription);
                            LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(0,
                                    0);

                            // set the span, 0 is the starting point, length is the end point
                            spannableString.setSpan(span, 0, finalAuthDescription.length(), 0);
                            mAuthDescription.setText(spannableString);
                        } else {
                            mAuthDescription.setText(finalAuthDescription);
                        }

                        ((RelativeLayout.LayoutParams) mAuthDescription.getLayoutParams()).setMargins(0, 0, 0, DeviceUtils.dpToPx(getContext(), 10.0F));
                    }
                });
            } else {
                mArrowIcon.setVisibility(View.GONE);
            }
        }

        // Type 3 sources override the block built above: it is shown without the arrow, and the
        // signature text is replaced by the crawled-note hint.
        if (userDetail.source != null && userDetail.source.sourceType == 3) {
            mAuthDescriptionLayout.setVisibility(View.VISIBLE);
            mArrowIcon.setVisibility(View.GONE);
            mHBar.setVisibility(View.VISIBLE);
            mSignature.setText(R.string.note_crawled_hint);

            if (TextUtils.isEmpty(authDescription)) {
                mAuthDescription.setVisibility(View.GONE);
            } else {
                mAuthDescription.setVisibility(View.VISIBLE);
                mAuthDescription.setText(authDescription);
            }
        }

    }

    @Override
    public void showMessage(String url) {
        // Loads the new background, confirms with a toast and records its URL. When a previous
        // background existed, a light gray placeholder replaces the default one while the new
        // image loads.
        if (!TextUtils.isEmpty(backgroundUrl)) {
            mBackgroundImage.getHierarchy().setPlaceholderImage(new ColorDrawable(0xffDDDDDD));
        }
        mBackgroundImage.loadImage(url, 0, 0);
        ToastManager.getInstance().show(R.string.profile_bg_change_success);
        backgroundUrl = url;
    }

    @Override
    public void showLoading() {
        // Dismisses any earlier dialog first, so at most one upload dialog is tracked; the
        // progress is indeterminate.
        hideLoading();
        uploadDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.hint_dialog_title)
                .content(R.string.uploading_dialog_content)
                .progress(true, 100)
                .show();
    }

    @Override
    public void hideLoading() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }

    @Override
    public void showLoadError(Throwable e) {
        // A failed load closes the page, after toasting the message when there is one.
        String message = e.getMessage();
        if (!TextUtils.isEmpty(message))
            ToastManager.getInstance().show(message);
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void showToast(String message) {
        // The string received here is used as a user id: it replaces the id in the arguments so
        // later reloads and the following and fans pages use it, is handed to UserHomeActivity,
        // and is then loaded.
        getArguments().putString(ARGUMENT_USER_ID_KEY, message);
        if (getActivity() != null && getActivity() instanceof UserHomeActivity) {
            ((UserHomeActivity) getActivity()).updateUserId(message);
        }
        presenter.loadUserDetail(message);
    }

    @OnClick(R.id.btn_following)
    void toggleFollowing() {
        // Stops here when checkLogin returns false.
        if (!checkLogin()) return;

        if (isSelf) {
            getNavigator().openProfileEditFromFragment(this, REQUEST_FOLLOWING);
        } else {
            // The event name comes from the state before the request, since isFollowed only
            // changes when the presenter calls onFavoriteChanged.
            String event = isFollowed ? "OnFollowCancel" : "OnFollow";
            if (isFollowed) {
                presenter.unfollow();
            } else {
                presenter.follow();
            }

            AnalyticsTracker.trackClickEvent(event, getPageId(), 1, presenter.getUserId(), null,
                    getCurrentUserId(), null);

        }
    }

    @Override
    public void onFavoriteChanged(String userId, boolean followed) {
        // Stores the new state, confirms it with a toast and redraws the button.
        isFollowed = followed;
        int res = followed ? R.string.follow_success_toast : R.string.unfollow_success_toast;
        ToastManager.getInstance().show(getString(res));
        updateFollowButton(isFollowed);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from profile edit reloads everything. For the photo chooser the first chosen
        // path, if any, is uploaded; a null intent means nothing was chosen.
        switch (requestCode) {
            case REQUEST_FOLLOWING:
                presenter.loadUserDetail(getArguments().getString(ARGUMENT_USER_ID_KEY));
                break;

            case 8995:
                if (data != null) {
                    List<String> paths = data.getStringArrayListExtra("photo_chosen");
                    if (paths.size() > 0) {
                        presenter.uploadImage(paths.get(0));
                    }
                }
                break;
        }

    }

    private void updateFollowButton(boolean isFollowed) {
        // On the own profile the label keeps the Edit text set in showUserDetail. Followed shows a
        // plain label on the followed background; not followed shows the add icon on the left and
        // the unfollowed background.
        if (!isSelf) {
            if (isFollowed) {
                mFollowLabel.setText(R.string.followed);
                mFollowLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mFollowBtn.setBackgroundResource(R.drawable.user_home_follow_background);
            } else {
                mFollowLabel.setText(R.string.follow);
                mFollowLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_home_add, 0, 0, 0);
                mFollowBtn.setBackgroundResource(R.drawable.user_home_unfollow_background);
            }
        }
    }

    @OnClick(R.id.elft_following_btn)
    void gotoFollowingPage() {
        // Uses the id from the arguments, which showToast may have replaced.
        getNavigator().openFollows(this, getArguments().getString(ARGUMENT_USER_ID_KEY));

        AnalyticsTracker.trackClickEvent("ToMyFollows_detail", getPageId(), 0, null, null,
                getCurrentUserId(), null);
    }

    @OnClick(R.id.elft_fans_btn)
    void gotoFanPage() {
        getNavigator().openFans(this, getArguments().getString(ARGUMENT_USER_ID_KEY), 1);

        AnalyticsTracker.trackClickEvent("ToMyFans_detail", getPageId(), 0, null, null,
                getCurrentUserId(), null);
    }

    @OnClick(R.id.iv_back)
    void onBackPressed() {
        // Delegates to the activity's own back handling.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.iv_share)
    void onShare() {
        // Sharing is handled by the presenter, which receives this fragment.
        presenter.share(this);
    }
}
