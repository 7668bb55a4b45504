/*
 * Shows one brand's detail page. onCreateView binds the views, sets up a translucent activity
 * toolbar and a products/content pager with tabs, then asks the presenter to load the brand while
 * the state view shows a loading state. The presenter answers through the BrandDetailView
 * callbacks: showBrand fills the header and stores the follow state, and showLoading and
 * hideLoading flip that state and broadcast it on the RxBus. An AppBarLayout offset listener fades
 * the toolbar background and swaps its title as the header collapses. All three Rx subscriptions
 * share one CompositeSubscription that is released in onDestroy.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.BrandDetailsHolder;
import com.netease.meixue.brand.BrandPagerAdapter;
import com.netease.meixue.brand.BrandPresenter;
import com.netease.meixue.brand.model.BrandContentEmptyEvent;
import com.netease.meixue.brand.model.BrandProductsEmptyEvent;
import com.netease.meixue.brand.view.BrandDetailView;
import com.netease.meixue.brand2.BrandHolder;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.di.component.BrandComponent;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.view.widget.state.StateView;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

@PageInfo(pageId = "BrandDetail")
public class BrandDetailsFragment extends BaseTrackingFragment implements BrandDetailView {

    /**
     * Injected in onCreate, attached to this view in onCreateView and detached in onDestroyView.
     */
    @Inject
    BrandPresenter presenter;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.brand_header)
    View header;
    @BindView(R.id.brand_appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.sv_brand_details_state)
    StateView mStateView;
    @BindView(R.id.brand_tab_layout)
    ScrollTabLayout tabLayout;
    @BindView(R.id.brand_viewpager)
    ViewPager viewPager;
    @BindView(R.id.placeholder_tool_bar)
    Toolbar placeHolderToolBar;

    LinearLayoutManager layoutManager;

    private Toolbar toolbar;

    @Inject
    RxBus rxBus;

    /**
     * Holds the follow-click subscription and both RxBus subscriptions, so onDestroy can
     * unsubscribe them together.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    private String detail;
    /**
     * Copy of brand.followed that decides whether a tap on the followers view calls unfollow or
     * follow. showBrand, showLoading and hideLoading keep it up to date.
     */
    private boolean followed;
    /**
     * Set when the loaded brand has no cover URL. The toolbar is then left fully opaque and the
     * scroll fade is skipped.
     */
    private boolean coverMissing;
    private int loadState = 0;
    /**
     * The brand's enName and zhName joined by a space in showBrand and passed to the feedback
     * screen. It stays empty until a brand loads.
     */
    private String brandName = "";

    Brand brand;
    BrandDetailsHolder.BrandDetailsHeaderHolder headerHolder;

    private BrandPagerAdapter pagerAdapter;

    /**
     * Pixels the app bar must scroll before the toolbar background is fully opaque. A value of 0
     * means not yet measured, so it is computed on the first offset callback after both views have
     * a height.
     */
    int toolbarScrollRange = 0;

    @Override
    public String getPageId() {
        return "BrandDetail";
    }

    /**
     * Reports the loaded brand's id for tracking, or the base fragment's id before showBrand has
     * run.
     */
    @Override
    public String getResourceId() {
        if (brand != null) {
            return brand.id;
        }

        return super.getResourceId();
    }

    @Override
    public int getResourceType() {
        return 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and rxBus are set before onCreateView
        // uses them.
        getComponent(BrandComponent.class).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_details, container, false);

        presenter.attachView(this);
        ButterKnife.bind(this, view);

        // Built after ButterKnife.bind because it needs the bound header view.
        headerHolder = new BrandDetailsHolder.BrandDetailsHeaderHolder(this, header);

        setHasOptionsMenu(true);

        // setupToolbar assigns toolbar, which the next lines and the offset listener dereference,
        // so it must run first.
        setupToolbar();

        layoutManager = new LinearLayoutManager(getActivity());
        // The toolbar starts transparent, and the offset listener raises its alpha as the header
        // collapses.
        toolbar.getBackground().setAlpha(0);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fade the toolbar background in as the cover collapses
                if (!coverMissing) {
                    if (toolbarScrollRange == 0 && collapsingToolbarLayout.getHeight() != 0 && toolbar.getHeight() != 0) {
                        // Example: a 600 px collapsing layout, a 200 px toolbar and a 50 px status
                        // bar give a range of 350 px.
                        toolbarScrollRange = collapsingToolbarLayout.getHeight() - toolbar.getHeight() - StatusBarUtils.getStatusBarHeight(getActivity());
                    }
                    if (toolbarScrollRange != 0) {
                        // verticalOffset is 0 when fully expanded and grows negative as the bar
                        // scrolls up. With a range of 350, an offset of -175 gives alpha 127, and
                        // -400 would give 291, which min caps at 255.
                        int alpha = Math.min((int) (-1.0f * verticalOffset / toolbarScrollRange * 255), 255);
                        toolbar.getBackground().setAlpha(alpha);
                    }
                }

                // Show the brand name once the header has scrolled past the toolbar
                if (brand != null && brand.nameMap != null && brand.nameMap.brandNameList != null && !brand.nameMap.brandNameList.isEmpty()
                        && -verticalOffset >= getFragmentActivity().getToolbar().getHeight() + DeviceUtils.dpToPx(getActivity(), 85.0f)) {
                    getFragmentActivity().setToolbarTitle(BrandDetailsHolder.joinNames(brand.nameMap.brandNameList));
                } else {
                    getFragmentActivity().setToolbarTitle(R.string.brand_details);
                }
            }
        });

        subscriptions.add(headerHolder.getFollowClicks().subscribe(new Action1<View>() {
            @Override
            public void call(View v) {
                // Only the followers view reacts; the followed flag picks unfollow or follow.
                switch (v.getId()) {
                    case R.id.tv_brand_details_followers:
                        if (followed) {
                            presenter.unfollow();
                        } else {
                            presenter.follow();
                        }
                        break;
                    default:
                        break;
                }
            }
        }));

        pagerAdapter = new BrandPagerAdapter(getChildFragmentManager(), this, rxBus);
        // Subscribes after pagerAdapter exists, and both handlers also check it for null.
        bindBusEvents();
        viewPager.setAdapter(pagerAdapter);

        // The pager gets its adapter first so the tab layout can read its pages.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 sends the products-tab event and position 1 the content-tab event;
                // other positions send nothing.
                switch (position) {
                    case 0:
                        TrackBuilder.create().fromResource(BrandDetailsFragment.this)
                                .setEventName("OnProductTab")
                                .send();
                        break;
                    case 1:
                        TrackBuilder.create().fromResource(BrandDetailsFragment.this)
                                .setEventName("OnContentTab")
                                .send();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mStateView.setClickListener(99003, 0, retryClickListener);

        // The loading state shows before the request, and showBrand hides it with hideAnimated
        // when data arrives.
        mStateView.showState(99001);
        presenter.loadBrand();

        return view;
    }

    // Drops the matching tab when a bus event reports it has nothing to show
    private void bindBusEvents() {
        // Either event removes that tab's fragment from the adapter and hides the whole tab bar.
        subscriptions.add(rxBus.toObservable(BrandProductsEmptyEvent.class).subscribe(new Action1<BrandProductsEmptyEvent>() {
            @Override
            public void call(BrandProductsEmptyEvent event) {
                if (pagerAdapter != null) {
                    pagerAdapter.removeFragment(pagerAdapter.getProductsFragment());
                    tabLayout.setVisibility(View.GONE);
                }
            }
        }));
        subscriptions.add(rxBus.toObservable(BrandContentEmptyEvent.class).subscribe(new Action1<BrandContentEmptyEvent>() {
            @Override
            public void call(BrandContentEmptyEvent event) {
                if (pagerAdapter != null) {
                    pagerAdapter.removeFragment(pagerAdapter.getContentFragment());
                    tabLayout.setVisibility(View.GONE);
                }
            }
        }));
    }

    /**
     * Makes the status bar translucent, shows the host activity's toolbar with the default title
     * and keeps a reference to it in toolbar.
     */
    private void setupToolbar() {
        BaseActivity activity = getFragmentActivity();
        StatusBarUtils.setTranslucent(activity);
        activity.setIsToolbarVisible(true);
        activity.setToolbarTitle(R.string.brand_details);
        toolbar = activity.getToolbar();

        // Extend the toolbar under the translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the toolbar grows by the status bar height and is padded down by
            // the same amount, so its content sits below the status bar. The placeholder toolbar
            // gets the same height so the layout reserves that space.
            int height = StatusBarUtils.getStatusBarHeight(getActivity()) + StatusBarUtils.getActionBarHeight(getActivity());
            ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
            lp.height = height;
            toolbar.setLayoutParams(lp);
            toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getFragmentActivity()), 0, 0);
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbar));
            ViewGroup.LayoutParams lp1 = placeHolderToolBar.getLayoutParams();
            lp1.height = height;
            placeHolderToolBar.setLayoutParams(lp1);

        }
    }

    /**
     * Returns to the loading state, resets loadState to 0 and repeats the request made in
     * onCreateView.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mStateView.showState(99001);
            loadState = 0;
            presenter.loadBrand();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against unsubscribing twice.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with attachView in onCreateView.
        presenter.detachView();
    }

    @Override
    public void showBrand(Brand brand) {
        mStateView.hideAnimated();
        this.brand = brand;
        detail = brand.detail;
        followed = brand.followed;
        brandName = brand.enName + " " + brand.zhName;

        if (TextUtils.isEmpty(brand.appCoverUrl)) {
            coverMissing = true;
            toolbar.getBackground().setAlpha(255);
        }

        headerHolder.bindBrand(brand);
        getFragmentActivity().setToolbarTitle(brand.enName);
    }

    @Override
    public void showError(Throwable throwable) {
        // The error is drawn into the state view only when handleAuthError returns true.
        if (ErrorHandler.handleAuthError(throwable, getActivity())) {
            ErrorHandler.showError(throwable, mStateView);
        }
    }

    @Override
    public void showLoading() {
        followed = true;
        brand.followed = true;
        headerHolder.bindBrand(brand);
        BrandHolder brandHolder = new BrandHolder(brand);
        brandHolder.text = presenter.getBrandId();
        rxBus.post(brandHolder);
        TrackBuilder.create().fromSource(getPageId())
                .setEventName("OnFollowBrand")
                .fromResource(presenter.getBrandId())
                .setEventIndex(5)
                .putParam("BrandId", presenter.getBrandId())
                .send();
    }

    @Override
    public void showFollowError(Throwable throwable) {
        // Shows the same fixed toast message as showLoadError.
        ToastManager.getInstance().show("请求失败，请稍后再试");
    }

    @Override
    public void hideLoading() {
        followed = false;
        brand.followed = false;
        headerHolder.bindBrand(brand);
        BrandHolder brandHolder = new BrandHolder(brand);
        brandHolder.text = presenter.getBrandId();
        rxBus.post(brandHolder);
    }

    @Override
    public void showLoadError(Throwable throwable) {
        ToastManager.getInstance().show("请求失败，请稍后再试");
    }

    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Existing items are cleared first so the menu holds only this fragment's items.
        menu.clear();
        inflater.inflate(R.menu.menu_brand_details, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returns true for the share and error-report items even when sharing does nothing because
        // the brand or its share info has not loaded. Other items go to super.
        if (id == R.id.action_share) {
            if (brand != null && brand.shareInfoMap != null) {
                presenter.share(this, brand.shareInfoMap);
            }
        } else if (id == R.id.action_wrong) {
            TrackBuilder.create().fromSource(getPageId())
                    .setEventName("OnerrorBrand")
                    .setEventIndex(5)
                    .fromResource(presenter.getBrandId())
                    .send();
            // Opens the feedback screen with the brand id and brandName, which is empty before
            // showBrand runs.
            getUserRepository().openFeedbackErrorRes(this, 0, presenter.getBrandId(), brandName);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
