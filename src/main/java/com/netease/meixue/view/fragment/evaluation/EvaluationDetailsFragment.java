/*
 * Shows one evaluation's header and a tabbed pager of pages, driven by an injected
 * EvaluationTabPresenter. onCreate injects the fields and registers the fragment as the
 * presenter's view. onCreateView binds the views, attaches the state manager and builds the
 * header, toolbar and pager. onActivityCreated shows state 99001 and asks the presenter for tabs,
 * and the presenter answers through showTabs, showEmpty or showError. A CoordinatorLayout behavior
 * fades the toolbar and swaps the back icon as the app bar scrolls, and onDestroy releases the
 * presenter and resets EvaluateBackgrounds.
 */
package com.netease.meixue.view.fragment.evaluation;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.ImmutableMap;
import com.netease.meixue.R;
import com.netease.meixue.adapter.EvaluationPagerAdapter;
import com.netease.meixue.data.model.Evaluation;
import com.netease.meixue.di.component.EvaluationComponent;
import com.netease.meixue.presenter.EvaluationTabPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.EvaluateBackgrounds;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.fragment.StateFragment;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

import javax.inject.Inject;

public class EvaluationDetailsFragment extends StateFragment implements EvaluationTabPresenter.EvaluationTabView {

    /**
     * Null until the component injection in onCreate, so setView and loadTabs must come after it.
     */
    @Inject
    EvaluationTabPresenter presenter;

    @BindView(R.id.tab_layout)
    ScrollTabLayout tabLayout;
    @BindView(R.id.tab_container)
    FrameLayout flTabContainer;
    @BindView(R.id.fl_header)
    ViewGroup flHeader;
    @BindView(R.id.eval_title)
    TextView title;
    @BindView(R.id.sub_title_1)
    TextView subtitle1;
    @BindView(R.id.sub_title_2)
    TextView subtitle2;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_cover)
    BeautyImageView ivCover;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Created in initHeader before any tabs are known; showTabs later hands it the tab list, so
     * showTabs depends on onCreateView having run.
     */
    private EvaluationPagerAdapter pagerAdapter;

    public static EvaluationDetailsFragment newInstance() {
        EvaluationDetailsFragment fragment = new EvaluationDetailsFragment();
        return fragment;
    }

    /**
     * Returns the same resource type and page id as EvaluationListFragment, so analytics from both
     * report under "EvaluationList".
     */
    @Override
    public int getResourceType() {
        return 3;
    }

    @Override
    public String getPageId() {
        return "EvaluationList";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: presenter is still null until this call fills it.
        getComponent(EvaluationComponent.class).injectEvaluationDetailsFragment(this);

        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_evaluation_details, container, false);
        // Must precede initHeader, which reads the bound view fields that stay null until this
        // call.
        ButterKnife.bind(this, rootView);
        stateManager.attach(rootView);
        initHeader();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts once the view and state manager exist; the presenter replies through
        // showTabs, showEmpty or showError.
        stateManager.showState(99001);
        presenter.loadTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // EvaluationListFragment pages fill EvaluateBackgrounds through init in showItems, and
        // this resets that class-level state when the host fragment goes away.
        EvaluateBackgrounds.reset();
    }

    /**
     * Runs once per created view from onCreateView. It sizes the header for the platform, wires
     * retry, sets up the action bar and toolbar behavior, and creates the pager with its analytics
     * listener.
     */
    private void initHeader() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
            ViewGroup.LayoutParams lpIvBack = ivBack.getLayoutParams();
            // toolbar 延伸到状态栏下方，高度和顶部内边距加上状态栏高度
            lp.height = StatusBarUtils.getActionBarHeight(getContext()) + StatusBarUtils.getStatusBarHeight(getContext());
            toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
            toolbar.setLayoutParams(lp);

            // The back icon gets the toolbar's full height and top padding so that it lines up
            // with the toolbar's content row.
            lpIvBack.height = lp.height;
            ivBack.setPadding(0, toolbar.getPaddingTop(), 0, 0);
            ivBack.setLayoutParams(lpIvBack);

            // From Lollipop on, the header's minimum height includes the status bar; below
            // Lollipop it is only the action bar height.
            flHeader.setMinimumHeight(lp.height);
        } else {
            flHeader.setMinimumHeight(StatusBarUtils.getActionBarHeight(getContext()));
        }

        ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(getContext());
        // The cover keeps a 5:2 ratio to the screen width: 1080 px wide gives 1080 * 2 / 5 = 432
        // px. Integer division truncates, so 1081 px also gives 432.
        layoutParams.height = layoutParams.width * 2 / 5;
        ivCover.setLayoutParams(layoutParams);
        ivCover.setImage(R.drawable.evaluation_header);

        // Retry from the error state 99003 repeats the same sequence as onActivityCreated: show 99001, then
        // reload the tabs.
        stateManager.setStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateManager.showState(99001);
                presenter.loadTabs();
            }
        });

        // The toolbar becomes the activity's action bar, which supplies the up arrow and title; ab
        // is null-checked because getSupportActionBar can return null.
        getBaseActivity().setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar ab = getBaseActivity().getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.evaluate_header_title);
        }

        // This has to run after the toolbar's layout params are in place, because it casts them to
        // CoordinatorLayout.LayoutParams to attach a behavior.
        initToolbarBehavior();

        pagerAdapter = new EvaluationPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                // A null tab is reported with an empty id. LocationValue is one-based: the first
                // tab, at position 0, reports 1.
                Evaluation.TabItem tab = presenter.getTab(position);
                AnalyticsTracker.trackClickEvent("OnTag",
                        getPageId(), 10,
                        tab == null ? "" : tab.id, null, getAppPageId(), ImmutableMap.of("LocationValue", String.valueOf(position + 1)));
            }
        });
    }

    /**
     * Ties the toolbar's alpha and the back icon's image and alpha to how far appBarLayout has
     * scrolled.
     */
    private void initToolbarBehavior() {

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) toolbar.getLayoutParams();
        lp.setBehavior(new CoordinatorLayout.Behavior() {

            // Fade distance is header height minus toolbar height, measured on the first change
            // rather than at setup. If it comes out 0, it is measured again on the next change.
            private float scrollRange = 0;

            @Override
            public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
                // Only changes to appBarLayout trigger onDependentViewChanged for the toolbar.
                return dependency == appBarLayout;
            }

            @Override
            public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
                if (scrollRange == 0) {
                    scrollRange = flHeader.getHeight() - toolbar.getHeight();
                }
                // Scrolled fraction clamped to 0..1: with a 300 px range and the app bar at y =
                // -150, progress is 0.5.
                float progress = Math.max(0, Math.min(1, -appBarLayout.getY() / scrollRange));

                // Below 0.3 the white arrow shows fully opaque. From 0.3 on, the black arrow takes
                // its alpha from progress, e.g. 0.5 at progress 0.5. The toolbar follows progress
                // throughout.
                if (progress < 0.3) {
                    ivBack.setAlpha(1f);
                    ivBack.setImageResource(R.drawable.ic_arrow_back_white);
                } else {
                    ivBack.setAlpha(progress);
                    ivBack.setImageResource(R.drawable.ic_arrow_back_black);
                }
                toolbar.setAlpha(progress);
                // Returns false because only alpha and image change, not the toolbar's size or
                // position.
                return false;
            }
        });
    }

    @Override
    public void showTabs(Evaluation evaluation) {
        // With 0 or 1 tab the tab container is gone; from 2 tabs it is visible.
        flTabContainer.setVisibility(evaluation.tabList.size() < 2 ? View.GONE : View.VISIBLE);

        title.setText(evaluation.name);
        subtitle1.setText(evaluation.text);
        subtitle2.setText(getString(R.string.evaluate_subtitle_template,
                evaluation.volCount, evaluation.productCount));

        // The header texts are set even when tabList is empty; the content is then covered by
        // 99004, the same state showEmpty uses.
        if (!evaluation.tabList.isEmpty()) {
            stateManager.showContent();
            pagerAdapter.setTabs(evaluation.tabList);
            tabLayout.setViewPager(viewPager);
            // The offscreen limit equals the tab count, so pages stay alive once created instead
            // of being torn down when the user swipes away.
            viewPager.setOffscreenPageLimit(evaluation.tabList.size());
            viewPager.setCurrentItem(0);
        } else {
            stateManager.showState(99004);
        }
    }

    @Override
    public void showEmpty() {
        stateManager.showState(99004);
    }

    @Override
    public void showError() {
        stateManager.showState(99003);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
