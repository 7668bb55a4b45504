/*
 * Shows one tag's detail screen: a collapsing header with the tag's name, follow button, optional
 * background image and description, above a tab strip and a pager of child pages built from the
 * same TagInfo. onCreateView binds the views and calls setupContent, which reads the TagInfo from
 * the arguments and then either closes the screen or wires the header, pager and tab events.
 * AppBarLayout offsets fade the toolbar and header views through the shared headerScrollRange
 * field. Follow clicks go to the presenter, which reports back through onFollowChanged; the
 * presenter lives from onCreate to onDestroy and runs between resume and pause.
 */
package com.netease.meixue.tag.normal;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.annotation.PageTrack;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.presenter.TagDetailPresenter;
import com.netease.meixue.tag.EventBuilder;
import com.netease.meixue.tag.TagPagerAdapter;
import com.netease.meixue.tag.event.TabSelectedEvent;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.utils.EventBus;

import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.TagActivity;
import com.netease.meixue.view.fragment.BaseFragment;
import com.netease.meixue.view.toast.ToastHelper;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The annotation value matches the string returned by getPageId and used as the page in
 * toggleFollow's analytics event.
 */
@PageTrack("TagDetail")
public class TagDetailFragment extends BaseFragment implements TagDetailPresenter.TagDetailView {

    @BindView(R.id.tag_appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.header)
    ConstraintLayout header;
    @BindView(R.id.tag_name)
    TextView tagName;
    @BindView(R.id.follow)
    FollowView follow;
    @BindView(R.id.guide_line)
    View guideLine;
    @BindView(R.id.tag_background)
    BeautyImageView backgroundImage;
    @BindView(R.id.description)
    TextView descriptionText;

    @BindView(R.id.tag_tab_layout)
    ScrollTabLayout tabLayout;
    @BindView(R.id.tag_viewpager)
    ViewPager viewPager;

    @BindView(R.id.rl_content_container)
    RelativeLayout rlContentContainer;

    @Inject
    TagDetailPresenter presenter;

    /**
     * Despite the name, this bus is only observed for TabSelectedEvent, in subscribeTabEvents.
     */
    @Inject
    EventBus tracker;

    /**
     * Taken from the hosting BaseActivity in initToolbar rather than from this fragment's layout;
     * the offset listener fades its background, and it fades toolbarTitle.
     */
    private Toolbar toolbar;
    private TextView toolbarTitle;

    /**
     * Holds the tab-event subscription so onDestroy can cancel it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Filled from the arguments in loadTagInfo; null until onCreateView runs, and still null
     * afterwards if the argument is missing.
     */
    private TagInfo tagInfo;

    /**
     * Pixels the header travels before it collapses to the toolbar; 0 means not measured yet, and
     * the offset listener computes it once the header has a height.
     */
    int headerScrollRange = 0;

    @Override
    public String getPageId() {
        return "TagDetail";
    }

    @Override
    public String getResourceId() {
        // Falls back to the base id while tagInfo is still null, as it is before onCreateView.
        return tagInfo != null ? tagInfo.id : super.getResourceId();
    }

    @Override
    public int getResourceType() {
        return 6;
    }

    /**
     * Created in setupContent; the tab-event subscriber and pageChangeListener both read it, so
     * they rely on setupContent having built the pager.
     */
    private TagPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching here, before onCreateView, gives the presenter its view before follow clicks
        // can reach it and before onResume calls start.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag_detail, container, false);
        ButterKnife.bind(this, view);
        setupContent();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        // Cancels the tab-event subscription so later TabSelectedEvents no longer touch this
        // fragment's adapter and views.
        subscriptions.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stop();
    }

    private void loadTagInfo() {
        Bundle bundle = getArguments();
        // Without the key, tagInfo keeps its previous value, which setupContent treats as missing
        // when it is null.
        if (bundle != null && bundle.containsKey("tag.activity.tag_info")) {
            tagInfo = bundle.getParcelable("tag.activity.tag_info");
        }
    }

    private void initToolbar() {
        BaseActivity activity = getBaseActivity();
        toolbarTitle = activity.getToolbarTitle();
        toolbar = activity.getToolbar();
    }

    private void showEmptyState() {
        stateLayout.attach(rlContentContainer);
        stateLayout.showEmpty(R.drawable.empty_content, k_(R.string.empty_state_title));
    }

    private void setupContent() {
        loadTagInfo();
        // toggleFollow and the tracking calls need tagInfo.id, so a missing TagInfo or an empty id
        // shows a toast and finishes the activity instead of building the screen.
        if (getActivity() != null && (tagInfo == null || TextUtils.isEmpty(tagInfo.id))) {
            ToastHelper.getInstance().show("未获取标签");
            getActivity().finish();
        } else {
            // The toolbar must be fetched before bindTagInfo, because the offset listener added
            // there reads toolbar and toolbarTitle.
            initToolbar();
            bindTagInfo(tagInfo);
            // The state layout is attached to the content container from the start; the tab listener
            // switches it to an error once no tabs remain.
            stateLayout.attach(rlContentContainer);
            pagerAdapter = new TagPagerAdapter(getChildFragmentManager(), tagInfo);
            viewPager.addOnPageChangeListener(pageChangeListener);
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            subscribeTabEvents();
        }
    }

    private void bindTagInfo(TagInfo tagInfo) {
        // On Lollipop and later the header's collapsed height also covers the status bar, so it
        // stops shrinking at status bar plus action bar height; older versions use the action bar
        // height alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            header.setMinimumHeight(StatusBarUtils.getStatusBarHeight(getContext()) + StatusBarUtils.getActionBarHeight(getContext()));
        } else {
            header.setMinimumHeight(StatusBarUtils.getActionBarHeight(getContext()));
        }
        final boolean hasBackground = !TextUtils.isEmpty(tagInfo.backgroundUrl);
        mAppBarLayout.addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Measured lazily because early callbacks can arrive before the header is
                        // laid out; a 600px header under a 168px toolbar gives a range of 432.
                        if (0 == headerScrollRange && header.getHeight() != 0) {
                            headerScrollRange = header.getHeight() - toolbar.getHeight();
                        }

                        // Without a range no collapse fraction can be computed, so the views keep
                        // their current alpha.
                        if (0 == headerScrollRange) {
                            return;
                        }

                        // Collapse fraction: an offset of -216 over a range of 432 gives 0.5;
                        // values past either end are clamped to 0 or 1.
                        float persist = -1.0f * verticalOffset / (float) headerScrollRange;
                        if (persist >= 1) {
                            persist = 1.0f;
                        } else if (persist < 0) {
                            persist = 0.0f;
                        }
                        // AppBarLayout offset -> [0, -range)
                        // Toolbar background alpha -> [0, 255]
                        // Toolbar title alpha -> [0, 1.0]
                        toolbar.getBackground().setAlpha((int) (255 * persist));
                        toolbarTitle.setAlpha(persist);

                        // Only a TagActivity host gets the style switch; it receives true while a
                        // background image exists and the header is less than 70% collapsed.
                        if (getActivity() instanceof TagActivity) {
                            ((TagActivity) getActivity()).updateToolbarStyle(hasBackground && persist < 0.7f);
                        }

                        // Name and follow button fade twice as fast and reach 0 at half collapse;
                        // description and background get buttonAlpha + persist, which is 1 -
                        // persist. At persist 0.25 these are 0.5 and 0.75.
                        float buttonAlpha = 1 - 2 * persist;
                        follow.setAlpha(buttonAlpha);
                        tagName.setAlpha(buttonAlpha);
                        descriptionText.setAlpha(buttonAlpha + persist);
                        backgroundImage.setAlpha(buttonAlpha + persist);
                    }
                }
        );
        tagName.setText(tagInfo.name);
        follow.setFollowStatus(tagInfo.followed);
        // With a background image, the name, description and follow button switch to white so they
        // stay readable over it.
        if (!TextUtils.isEmpty(tagInfo.backgroundUrl)) {
            backgroundImage.setImage(tagInfo.backgroundUrl);
            tagName.setTextColor(0xffffffff);
            follow.setFollowStyle(R.style.FollowViewWhite);
            descriptionText.setTextColor(0xffffffff);
        }
        // The description shows only when both a background image and text exist; when it is
        // hidden, the guide line's top margin is set to 39dp instead.
        if (TextUtils.isEmpty(tagInfo.backgroundUrl) || TextUtils.isEmpty(tagInfo.text)) {
            descriptionText.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) guideLine.getLayoutParams();
            params.setMargins(params.leftMargin, DisplayUtils.dp2px(AndroidApplication.me, 39.0F), params.rightMargin, params.bottomMargin);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(tagInfo.text);
        }

        // throttleFirst passes the first click and drops further clicks in the next 300 ms, so a
        // quick double tap sends one request.
        com.jakewharton.rxbinding.view.RxView.clicks(follow)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .b(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void var) {
                        toggleFollow();
                    }
                });
    }

    /**
     * Picks follow or unfollow from the local followed flag, which changes only when the presenter
     * calls onFollowChanged; a tap after the throttle window but before that reply repeats the
     * same request. Returns early when the fragment is gone or no tag is loaded.
     */
    public void toggleFollow() {
        if (FragmentGuard.isGone(this) || null == tagInfo) {
            return;
        }
        String action;
        if (!tagInfo.followed) {
            action = "OnaddfollowTag";
            presenter.followTag(6, tagInfo.id);
        } else {
            action = "OnCancelfollowTag";
            presenter.unfollowTag(6, tagInfo.id);
        }
        // The event records the chosen action together with the tag's type and id.
        EventBuilder.newBuilder()
                .page("TagDetail")
                .action(action)
                .param("TagType", String.valueOf(tagInfo.type))
                .param("TagId", String.valueOf(tagInfo.id))
                .send();
    }

    private void subscribeTabEvents() {
        subscriptions.a(
                tracker.observe(TabSelectedEvent.class)
                        .b(new LoggingSubscriber<TabSelectedEvent>() {
                            @Override
                            public void onNext(TabSelectedEvent tabSelected) {
                                // A remove event drops that tab class from the adapter; any other
                                // event makes a hidden tab strip visible again.
                                if (tabSelected.remove) {
                                    Class tabClass = tabSelected.tabClass;
                                    pagerAdapter.removeTab(tabClass);
                                } else if (tabLayout.getVisibility() == View.GONE) {
                                    tabLayout.setVisibility(View.VISIBLE);
                                }

                                if (pagerAdapter.getCount() <= 0) {
                                    stateLayout.showError(99004);
                                }
                            }
                        })
        );
    }

    @Override
    public void onFollowChanged(String tagName, boolean followed) {
        // Updating the local flag makes the next toggleFollow send the opposite request.
        tagInfo.followed = followed;
        follow.setFollowStatus(followed);
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.getInstance().show(msg);
    }

    /**
     * Assigned in a field initializer, so it already exists when setupContent registers it on the
     * pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Starts at 0, the page a ViewPager shows first; reselecting the current page sends no
        // event.
        private int currentPosition = 0;

        @Override
        public void onPageSelected(int i) {
            if (currentPosition != i) {
                // Only a real change is tracked, described by the titles of the old and new pages.
                trackTabChange(pagerAdapter.getPageTitle(currentPosition).toString(), pagerAdapter.getPageTitle(i).toString());
            }
            currentPosition = i;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void h_(int i) {

        }

        // Maps the destination title to an action; a title matching neither case is still sent,
        // with an empty action.
        private void trackTabChange(String fromTab, String toTab) {
            String action = "";
            switch (toTab) {
                case "内容":
                    action = "OnTagContent";
                    break;
                case "产品":
                    action = "OnTagProducttab";
                    break;
            }
            // tagInfo is non-null here because the pager, and with it this listener, is set up
            // only after setupContent checked tagInfo.
            AnalyticsTracker.trackClickEvent(action, getPageId(), 6, tagInfo.id, null, getPageExtra(), null);
        }
    };

}
