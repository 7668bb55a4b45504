/*
 * Shows a tag's detail screen: a collapsing header with the tag's name, description, background
 * and follow button above a tab pager of sub pages. The tag comes from the injected
 * TagDataManager. The fragment registers with the manager in onCreate, passes resume and pause on
 * to it, and asks it to load in setupTagContent. Loading results arrive as TagActionEvent values
 * on the manager's RxBus; these add product or content pages and, on action 0, choose between the
 * empty-state view and showing tabs. Follow clicks go to toggleFollow, and markFollowed or
 * markUnfollowed update the button.
 */
package com.netease.meixue.tag.normal;

import android.graphics.Color;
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
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.di.component.TagComponent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.presenter.TagDataManager;
import com.netease.meixue.tag.TagPagerAdapter;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.TagActivity;
import com.netease.meixue.view.fragment.StateFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@PageInfo(pageId = "TagDetail")
public class TagFollowFragment extends StateFragment {

    @Inject
    TagDataManager tagManager;
    @Inject
    RxBus rxBus;

    @BindView(R.id.tag_appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.header)
    ConstraintLayout header;
    @BindView(R.id.tag_name)
    TextView tagName;
    @BindView(R.id.follow)
    CheckedTextView follow;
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

    private TextView toolbarTitle;
    private Toolbar toolbar;
    TagPagerAdapter pagerAdapter;

    /**
     * Number of pixels the header shrinks before it is fully collapsed; zero means it has not been
     * measured yet.
     */
    int collapseRange = 0;
    /**
     * A private bus handed to TagPagerAdapter, separate from the injected rxBus and from the
     * manager's bus.
     */
    RxBus statusHelper = RxBus.newInstance();
    private boolean hasBackground;

    @Override
    public String getPageId() {
        return "TagDetail";
    }

    @Override
    public String getResourceId() {
        // Falls back to the base id until the manager holds tag info.
        return tagManager.getTagDataInfo() != null ? tagManager.getTagDataInfo().id : super.getResourceId();
    }

    @Override
    public int getResourceType() {
        // The same resource type 6 is passed to trackClickEvent in trackTabSwitch.
        return 6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before attachFragment so that tagManager is already set when it is used.
        getComponent(TagComponent.class).inject(this);
        super.onCreate(savedInstanceState);
        tagManager.attachFragment(this);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tag_follow, container, false);
        ButterKnife.bind(this, rootView);

        // The state manager must be attached before setupTagContent calls showState on it.
        setupEmptyState();
        setupTagContent();

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        tagManager.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pagerAdapter != null) {
            pagerAdapter.clearPages();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tagManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        tagManager.onPause();
    }

    private void bindToolbar() {
        BaseActivity activity = getFragmentActivity();
        toolbarTitle = activity.getToolbarTitle();
        toolbar = activity.getToolbar();
    }

    private void setupEmptyState() {
        stateManager.attach(rlContentContainer);
        stateManager.showEmpty(R.drawable.empty_content, getString(R.string.empty_state_title));
    }

    private void setupTagContent() {
        final TagDataInfo tagInfo = tagManager.getTagDataInfo();
        // Later steps use tagInfo.id for tracking and for content pages, so without an id the
        // activity closes after a toast.
        if (tagInfo == null || TextUtils.isEmpty(tagInfo.id)) {
            ToastManager.getInstance().show("未获取标签");
            getActivity().finish();
            return;
        }

        hasBackground = !TextUtils.isEmpty(tagInfo.backgroundUrl);
        bindToolbar();

        // From API 21 the collapsed header also reserves the status bar height, so it stops at
        // toolbar plus status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            header.setMinimumHeight(StatusBarUtils.getToolbarHeight(getContext())
                + StatusBarUtils.getStatusBarHeight(getContext()));
        } else {
            header.setMinimumHeight(StatusBarUtils.getToolbarHeight(getContext()));
        }
        // Tabs stay hidden until action 0 reports more than one page.
        tabLayout.setVisibility(View.GONE);

        // Fade the toolbar in and the header content out as the app bar collapses.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Header height is 0 until layout, so the range is computed on the first callback
                // after the header is measured and then kept.
                if (collapseRange == 0
                    && header.getHeight() != 0) {
                    collapseRange = header.getHeight() - toolbar.getHeight();
                }
                if (collapseRange != 0) {
                    // Example: a 300 px header and a 100 px toolbar give a range of 200; an offset
                    // of -50 then gives percent 0.25 and a toolbar alpha of (int)(255 * 0.25) =
                    // 63.
                    float percent = (float) -verticalOffset / (float) collapseRange;
                    if (percent >= 1) {
                        percent = 1f;
                    } else if (percent < 0) {
                        percent = 0f;
                    }

                    toolbar.getBackground().setAlpha((int) (255 * percent));
                    toolbarTitle.setAlpha(percent);

                    // The flag passed to the toolbar is true only while a background image is
                    // shown and the header is less than 70 percent collapsed.
                    if (getActivity() instanceof TagActivity) {
                        ((TagActivity) getActivity()).updateToolbarForState(hasBackground && percent < 0.7f);
                    }

                    // The name and follow button reach 0 alpha at half collapse and go negative
                    // beyond it. percent + elementAlpha equals 1 - percent, so the description and
                    // background fade linearly to 0 at full collapse; at percent 0.25 these alphas
                    // are 0.5 and 0.75.
                    float elementAlpha = 1 - 2 * percent;
                    follow.setAlpha(elementAlpha);
                    tagName.setAlpha(elementAlpha);
                    descriptionText.setAlpha(percent + elementAlpha);
                    backgroundImage.setAlpha(percent + elementAlpha);
                }
            }
        });

        pagerAdapter = new TagPagerAdapter(getChildFragmentManager(), tagInfo, this, statusHelper);
        tagName.setText(tagInfo.name);
        follow.setText(tagInfo.followed ? "已关注" : "＋ 关注");
        follow.setChecked(tagInfo.followed);

        // A background image switches the header text and the follow button to white styling.
        if (!TextUtils.isEmpty(tagInfo.backgroundUrl)) {
            backgroundImage.setImage(tagInfo.backgroundUrl);
            tagName.setTextColor(Color.WHITE);
            follow.setBackgroundResource(R.drawable.follow_btn_background_white);
            follow.setTextColor(getResources().getColorStateList(R.color.follow_btn_text_color_white));
            descriptionText.setTextColor(Color.WHITE);
        }
        // The description shows only when both a background and text exist; otherwise the guide
        // line's top margin becomes 39 dp.
        if (TextUtils.isEmpty(tagInfo.backgroundUrl) || TextUtils.isEmpty(tagInfo.text)) {
            descriptionText.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) guideLine.getLayoutParams();
            params.setMargins(params.leftMargin, DeviceUtils.dpToPx(AndroidApplication.me, 39f), params.rightMargin, params.bottomMargin);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(tagInfo.text);
        }
        // throttleFirst passes the first click in each 300 ms window and drops the rest, so a
        // quick double tap toggles only once.
        com.jakewharton.rxbinding.view.RxView.clicks(follow)
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    tagManager.toggleFollow();
                }
            });

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps up to four pages alive on each side of the current one.
        viewPager.setOffscreenPageLimit(4);

        // The subscription is made before loadTag is called so that events posted during loading
        // can reach this handler.
        tagManager.getRxBus().toObservable(TagActionEvent.class).subscribe(new LoggingSubscriber<TagActionEvent>() {
            @Override
            public void onNext(TagActionEvent tagActionEvent) {
                // Any event hides the state view at once.
                stateManager.hideAnimated(0L, 0L);
                switch (tagActionEvent.action) {
                    case 3:
                        pagerAdapter.addProductPage();
                        break;
                    case 4:
                        pagerAdapter.addContentPage(tagInfo.id, null);
                        break;
                    case 0:
                        // Action 0: with no pages it shows state 99004, with two or more pages it
                        // shows the tab strip, and with exactly one page the tabs stay hidden.
                        if (pagerAdapter.getCount() <= 0) {
                            stateManager.showState(99004);
                        } else {
                            if (pagerAdapter.getCount() > 1) {
                                tabLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        break;

                }
                // Reassigning the adapter and rebinding the tab layout after each event makes the
                // pager and tabs pick up any pages added above.
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setViewPager(viewPager);
            }
        });

        // Shows state 99001 while the tag loads; the first event hides it.
        stateManager.showState(99001);
        tagManager.loadTag();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Starts at 0, matching the pager's first page.
        private int lastPosition = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Selecting the position that is already current records nothing.
            if (lastPosition != position) {
                trackTabSwitch(pagerAdapter.getPageTitle(lastPosition).toString(), pagerAdapter.getPageTitle(position).toString());
            }
            lastPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        private void trackTabSwitch(String old, String now) {
            String actionId = "";
            // Only the new tab's title picks the action id; any other title leaves it empty, but
            // the event is still sent.
            switch (now) {
                case "内容":
                    actionId = "OnTagContent";
                    break;
                case "产品":
                    actionId = "OnTagProducttab";
                    break;

            }

            AnalyticsTracker.trackClickEvent(actionId, getPageId(),
                6, tagManager.getTagDataInfo().id, null, getAppPageId(), null);
        }
    };

    /**
     * Sets the same label and checked state that setupTagContent uses for a followed tag.
     */
    public void markFollowed() {
        follow.setText("已关注");
        follow.setChecked(true);
    }

    /**
     * Sets the same label and checked state that setupTagContent uses for a tag that is not
     * followed.
     */
    public void markUnfollowed() {
        follow.setText("＋ 关注");
        follow.setChecked(false);
    }

}
