/*
 * Renders one product's detail page from the ProductDetail that ProductPresenter loads, then keeps
 * its header, SKU strip, channel rows, tags, trial entry, star rating and want-buy (grass) state
 * in step with the presenter as the user acts. Taps either change state directly through the
 * presenter or RepoManager, or open a dialog or page tagged with a numeric code, whose result
 * handler updates the presenter and redraws. Handlers use the SKU id "0" for the product itself:
 * that id takes the product-level branch wherever grass, notes or stars are stored. Two event
 * buses feed it, the fragment's own rxBus and the injected rxBusProvider, and every subscription
 * on them sits in one CompositeSubscription that is renewed per view. Injection must happen in
 * onCreate before any view work, and views are usable only after ButterKnife.bind in onCreateView.
 */
package com.netease.meixue.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Function;
import com.google.a.b.m;
import com.google.a.b.q;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProductAdapterListener;
import com.netease.meixue.adapter.ProductImageAdapter;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NoteProductSummary;
import com.netease.meixue.data.model.ProductDetail;
import com.netease.meixue.data.model.ProductMoreDetail;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.TagSummary;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.GrowGrassSummary;
import com.netease.meixue.di.component.fragment.ProductComponent;
import com.netease.meixue.epoxy.adapter.SkuEpoxyAdapter;
import com.netease.meixue.event.NoteImageClickEvent;
import com.netease.meixue.event.SkuSelectedEvent;
import com.netease.meixue.event.collection.CollectionResultEvent;
import com.netease.meixue.event.collection.GrowGrassResultEvent;
import com.netease.meixue.event.grass.GrowGrassEvent;
import com.netease.meixue.event.sku.SkuNoteEvent;
import com.netease.meixue.mapper.ProductSummaryConverter;
import com.netease.meixue.mapper.ResourceImageConverter;
import com.netease.meixue.mapper.SkuNoteConverter;
import com.netease.meixue.model.ResourceImageModel;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.navigation.BrandNavigator;
import com.netease.meixue.presenter.ProductPresenter;
import com.netease.meixue.presenter.RepoManager;
import com.netease.meixue.social.special.SpecialShareScreenshotView;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.utils.ScreenshotHelper;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.utils.log.Logger;
import com.netease.meixue.view.ProductViewContract;
import com.netease.meixue.view.activity.ProductActivity;
import com.netease.meixue.view.dialogfragment.AddSkuDialogFragment;
import com.netease.meixue.view.dialogfragment.DialogUtils;
import com.netease.meixue.view.dialogfragment.NoteEvaluationDialogFragment;
import com.netease.meixue.view.dialogfragment.ResourcePhotoBrowseDialogFragment;
import com.netease.meixue.view.dialogfragment.ShowProductColorDialogFragment;
import com.netease.meixue.view.dialogfragment.SkuSelectDialogFragment;
import com.netease.meixue.view.dialogfragment.holder.DialogHolder;
import com.netease.meixue.view.toast.ToastBuilder;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.toast.holder.CollectionAddedToastHolder;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.CircleIndicator;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.RepoFooterView;
import com.netease.meixue.view.widget.click.GrowGrassView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Product detail screen. It shows the product header, SKU choices, sale channels and the note and
 * repo tabs, and handles the grass (want-buy) toggle. Dialogs and pages opened here report back
 * through request codes, which are routed in onActivityResult.
 */
public class ProductFragment extends BaseFragment implements ProductAdapterListener,
        RepoManager.RepoListener, ProductViewContract,
        ProductNoteFragment.NewNoteListener, LoadMoreRecyclerView.LoadMoreListener {

    private static final String TAG = ProductFragment.class.getSimpleName();

    /**
     * Holds the loaded ProductDetail, the selected SKU and the grass, note and star state that
     * every redraw here reads; it receives this fragment as its view in onCreate.
     */
    @Inject
    ProductPresenter productPresenter;

    /**
     * Drives the horizontal SKU strip; it is given the local rxBus, on which SkuSelectedEvent is
     * handled by refreshSku.
     */
    @Inject
    SkuEpoxyAdapter skuAdapter;

    @Inject
    SkuNoteConverter skuNoteConverter;

    @Inject
    ProductSummaryConverter productSummaryConverter;

    /**
     * Gates every click in onClick, and supplies the user id sent by trackAction.
     */
    @Inject
    AccountManager loginChecker;

    /**
     * Opens notes and the more-detail page; channel rows also use it to open their URLs.
     */
    @Inject
    BrandNavigator productRouter;

    @BindView(R.id.appbar)
    View mAppBarLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.product_header)
    View mProductHeader;

    @BindView(R.id.banner_viewpager)
    android.support.v4.view.ViewPager mProductImageFlow;

    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_sub_name)
    TextView mProductSubName;

    @BindView(R.id.channel_price)
    TextView mChannelPrice;

    @BindView(R.id.product_price)
    TextView mProductPrice;

    @BindView(R.id.banner_indicator)
    CircleIndicator mIndicator;

    @BindView(R.id.btn_add_to_repo)
    TextView mWriteNoteBtn;

    @BindView(R.id.ll_writetonote)
    LinearLayout mBottomBar;

    @BindView(R.id.ll_stars_container)
    LinearLayout mLlStarContainer;

    @BindView(R.id.product_sku_layout)
    View mSkuInfoLayout;

    @BindView(R.id.product_sku_info)
    TextView mSkuInfo;

    @BindView(R.id.channel_container)
    ViewGroup mChannelContainer;

    @BindView(R.id.single_channel_container)
    ViewGroup mSingleChannelLayout;

    @BindView(R.id.channel_summary)
    ViewGroup mChannelSummaryLayout;

    @BindView(R.id.tag_container)
    ViewGroup mTagContainer;

    @BindView(R.id.product_detail_channel_indicator)
    ImageView mOpenIndicator;

    @BindView(R.id.comment_input_view)
    CommentInputView mCommentInputView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_bg)
    View mTransparentToolbar;

    @BindView(R.id.product_main_layout)
    View mMainLayout;

    @BindView(R.id.ll_grass_status)
    TextView mGrassStatus;

    @BindView(R.id.growGrassView)
    GrowGrassView mGrowGrassView;

    @BindView(R.id.favor_icon_container)
    ViewGroup mFavorIconContainer;

    @BindView(R.id.comment_hide_mask)
    View mCommentHideMask;

    @BindView(R.id.skuModelList)
    RecyclerView mSkuModelList;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.product_root)
    ViewGroup mRootContainer;

    RepoFooterView footerView;

    @BindView(R.id.product_trial)
    View mTrialLayout;

    @BindView(R.id.trial_countdown)
    TextView mTrialRemainTime;

    /**
     * Created per fragment instance and handed to skuAdapter and RepoManager; NoteImageClickEvent,
     * SkuSelectedEvent, GrowGrassResultEvent and CollectionResultEvent are read from it in
     * setupEvents and subscribeEvents.
     */
    private EventBus rxBus = EventBus.create();
    /**
     * Lives as long as the fragment, but its contents last for one view only: setupEvents and
     * subscribeEvents fill it each time the view is created.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Injected bus, separate from rxBus: SkuNoteEvent is read from it, and onGrassChanged posts
     * GrowGrassEvent to it.
     */
    @Inject
    EventBus rxBusProvider;

    @Inject
    RepoManager repoManager;
    /*****************************************
     * Fragment life cycle start
     *****************************************/

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_details, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public String getPageName() {
        return "ProductDetail";
    }

    @Override
    public String getObjectId() {
        // Falls back to the base id while the presenter is still null, since it is injected only
        // in onCreate.
        return productPresenter != null ? productPresenter.getProductId() : super.getObjectId();
    }

    @Override
    public int getObjectType() {
        return 4;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                ProductDetail product = productPresenter.getProductDetail();
                // Sharing needs both a loaded product and its share-info map, so a tap before
                // loading finishes does nothing.
                if (product != null && product.getShareInfoMap() != null) {
                    productPresenter.share(this, product.getShareInfoMap(),
                            getPageName(), getCurrentUserId(), product.getId());
                }
                break;
            default:
                break;
        }
        // Returns true for every item, share or not, so the menu event is always consumed here.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed here and paused in onPause; repoManager only resumes here and
        // is released in onDestroy.
        productPresenter.resume();
        repoManager.resume();
    }

    public CommentInputView getCommentInputView() {
        return mCommentInputView;
    }

    public View getCommentHideMask() {
        return mCommentHideMask;
    }

    public View getRootContainer() {
        return mRootContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because every later line here and in onCreateView uses
        // injected members, and the presenter needs this view before loadProduct runs in
        // setupEvents.
        getComponent(ProductComponent.class).inject(this);
        productPresenter.setView(this);
        // RepoManager gets the local rxBus, the same bus subscribeEvents reads grass and
        // collection results from, and this fragment as its listener.
        repoManager.init(getContext(), rxBus, this);
        repoManager.setPageName(getPageName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter gets the local bus before it is attached to the list below.
        skuAdapter.setEventBus(rxBus);
        View view = inflater.inflate(R.layout.fragment_product, container, false);

        // Tracking extras from the launching intent reach the presenter before setupEvents starts
        // loading; a missing extra arrives as null.
        if (getActivity() != null && getActivity().getIntent() != null) {
            String abTest = getActivity().getIntent().getStringExtra("abTestExtraKey");
            String PVID = getActivity().getIntent().getStringExtra("pvidExtraKey");
            productPresenter.setTrackInfo(abTest, PVID);
        }

        // Binding must come before every view access below, including those in setupEvents.
        ButterKnife.bind(this, view);
        // Stays hidden until renderProduct receives a non-null product.
        mMainLayout.setVisibility(View.GONE);

        mSkuModelList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        mSkuModelList.setAdapter(skuAdapter);

        // Screenshots of the root container become a share through the presenter; onDestroy
        // unregisters this hook.
        screenshotHelper.register(mRootContainer, new ScreenshotHelper.ScreenshotCallback() {
            @Override
            public void onScreenshot(int type, String url, SpecialShareScreenshotView view) {
                productPresenter.shareScreenshot(type, url, ProductFragment.this, view, null);
            }
        });

        // Runs last, because it starts the product load and touches many bound views.
        setupEvents();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);

        // The toolbar becomes the action bar; renderProduct later replaces this title with the
        // product's display name.
        getBaseActivity().setSupportActionBar(mToolbar);
        android.support.v7.app.ActionBar ab = getBaseActivity().getSupportActionBar();
        if (ab != null) {
            ab.a(R.string.title_product);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        StatusBarUtils.setTranslucent(getBaseActivity());

        // Both toolbars are pushed down by the status bar height and made tall enough to hold it:
        // with a 63 px status bar and a 147 px toolbar, each becomes 210 px tall with 63 px top
        // padding, and the header's minimum height is also 210 so it never collapses beneath them.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        int toolBarHeight = StatusBarUtils.getToolbarHeight(getContext());
        mToolbar.setPadding(0, statusBarHeight, 0, 0);
        mTransparentToolbar.setPadding(0, statusBarHeight, 0, 0);

        int expectedHeight = statusBarHeight + toolBarHeight;
        mProductHeader.setMinimumHeight(expectedHeight);
        ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();
        // Layout params are checked for null before the height is written back.
        if (layoutParams != null) {
            layoutParams.height = expectedHeight;
            mToolbar.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams layoutParamsTrans = mTransparentToolbar.getLayoutParams();
        if (layoutParamsTrans != null) {
            layoutParamsTrans.height = expectedHeight;
            mTransparentToolbar.setLayoutParams(layoutParamsTrans);
        }
    }

    /**
     * Releases the presenter, the repo manager and the screenshot hook registered during view
     * creation. The bus subscriptions are also cleared in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        productPresenter.destroy();
        repoManager.release();

        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        screenshotHelper.unregister();
    }

    @Override
    public void onPause() {
        super.onPause();
        productPresenter.pause();
    }

    private void setupEvents() {
        // The bottom bar stays hidden until renderProduct shows it.
        mBottomBar.setVisibility(View.GONE);

        // The presenter is initialized before the first load.
        productPresenter.initialize();

        // 99001 is the same state that showLoading shows.
        mStateView.showState(99001);
        productPresenter.loadProduct();
        setHasOptionsMenu(true);
        // A click on state 99003 repeats the first load, showing the 99001 state again.
        mStateView.setStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStateView.showState(99001);
                productPresenter.loadProduct();
            }
        });

        // The presenter is updated before refreshGrassStatus, so the redraw reads the SKU's new
        // grass flag and star.
        subscriptions.a(rxBusProvider.toObservable(SkuNoteEvent.class).d(new rx.functions.Action1<SkuNoteEvent>() {
            @Override
            public void call(SkuNoteEvent e) {
                productPresenter.updateSkuNote(e);
                refreshGrassStatus();
            }
        }));

        // Image taps inside notes open the photo browser at the image's overall index; see
        // showNoteImages.
        subscriptions.a(rxBus.toObservable(NoteImageClickEvent.class).d(new rx.functions.Action1<NoteImageClickEvent>() {
            @Override
            public void call(NoteImageClickEvent e) {
                showNoteImages(e);
            }
        }));

        // Selecting a SKU in the strip redraws the header and grass state through refreshSku.
        subscriptions.a(rxBus.toObservable(SkuSelectedEvent.class).d(new rx.functions.Action1<SkuSelectedEvent>() {
            @Override
            public void call(SkuSelectedEvent skuSelectedEvent) {
                refreshSku(skuSelectedEvent.getSkuKey());
            }
        }));

        subscribeEvents();

        // Position 0 is tracked as the note tab and any other position as the repo tab, matching
        // the page order set in setupViewPager.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AnalyticsTracker.trackEvent(tab.getPosition() == 0 ? "OnNoteTab" : "OnRepoTab",
                        getPageName(), 4, productPresenter.getProductId(), null, getCurrentUserId(), null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        ((CoordinatorLayout.LayoutParams) mTransparentToolbar.getLayoutParams()).setBehavior(new
                CoordinatorLayout.Behavior() {
                    // Returns true only when the dependency is the app bar view, so only that
                    // view's changes are relevant to this behavior.
                    @Override
                    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
                        return dependency == mAppBarLayout;
                    }

                    @Override
                    public boolean c(CoordinatorLayout parent, View child, View dependency) {
                        // Fades the toolbar in as the app bar scrolls up: the range is the header
                        // height minus the status bar and toolbar heights, and alpha is the
                        // scrolled offset over that range, clamped to 0..1. With a 600 px header,
                        // bars of 63 + 147 px and the app bar at y = -195, the range is 390, alpha
                        // is 0.5 and the transparent copy gets 0.5. A range of zero or less leaves
                        // both alphas unchanged.
                        int totalScrollRange = mProductHeader.getHeight() - StatusBarUtils.
                                getStatusBarHeight(ProductFragment.this.getContext())
                                - StatusBarUtils.getToolbarHeight(ProductFragment.this.getContext());
                        if (totalScrollRange > 0) {
                            float offset = -mAppBarLayout.getY();
                            Logger.debug(TAG, String.format("offset: %f/ total: %d", offset,
                                    totalScrollRange));
                            float alpha = Math.max(0, Math.min(1,
                                    offset / totalScrollRange));
                            mToolbar.setAlpha(alpha);
                            mTransparentToolbar.setAlpha(1 - alpha);
                        }
                        return false;
                    }
                });
    }

    @OnClick(R.id.product_detail_navigate_to_more)
    public void navigateToMoreDetails() {
        // Hands the SKU lists, the grass and review splits and the collection state to the
        // more-detail page with code 9, which onActivityResult routes to handleCollectionResult.
        productRouter.openProductMoreDetail(this, productPresenter.getProductId(),
                productPresenter.getProductDetail(),
                productPresenter.getSkuModels(), productPresenter.getGrassedSkus(),
                productPresenter.getUngrassedSkus(),
                productPresenter.getReviewedSkus(), productPresenter.getUnreviewedSkus(),
                productPresenter.getCollectionState(), 9,
                productPresenter.getProductSummary());
        AnalyticsTracker.trackEvent("ToProductInfo", getPageName(), 0, null, null, getCurrentUserId(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // A fresh composite is needed because an RxJava CompositeSubscription that has been
            // unsubscribed also unsubscribes anything added to it later, which would silence the
            // handlers the next onCreateView registers.
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
    }

    /***************************************
     * Fragment life cycle end
     *****************************************/

    private void refreshGrassStatus() {
        // A selected SKU takes precedence: its own grass flag and star are shown; with no
        // selection, the product-level values are used. Neither path animates.
        if (productPresenter.getSelectedSku() != null) {
            updateGrassStatus(productPresenter.getSelectedSku().isGrassFlag(), false);
            updateStarRating(productPresenter.getSelectedSkuStar());
        } else {
            updateGrassStatus(productPresenter.isProductGrassed(), false);
            updateStarRating(productPresenter.getProductStar());
        }
    }

    /**
     * The button label and the stars follow the used flag; the unused branch passes 0, which
     * updateStarRating turns into all inactive stars.
     */
    private void updateUsedState(boolean used) {
        if (used) {
            if (mWriteNoteBtn != null) {
                mWriteNoteBtn.setText(R.string.product_used);
            }
            updateStarRating(productPresenter.getNoteStar());
        } else {
            if (mWriteNoteBtn != null) {
                mWriteNoteBtn.setText(R.string.product_unused);
            }
            updateStarRating(0);
        }
    }

    @Override
    public void renderProduct(final ProductDetail product) {
        // Reset comes first; a null product then switches to state 99004 and leaves the main
        // layout hidden.
        mStateView.reset();

        if (product == null) {
            mStateView.showState(99004);
            return;
        }

        if (getBaseActivity() != null) {
            android.support.v7.app.ActionBar actionBar = getBaseActivity().getSupportActionBar();
            if (actionBar != null) {
                actionBar.a(product.getDisplayName(0));
            }
        }

        // Shown only for a non-null product, reversing the hiding done in onCreateView.
        mMainLayout.setVisibility(View.VISIBLE);

        // One inflater serves both the tag views and the channel rows below.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        bindImages(product.getImageUrls());
        bindName(product);

        bindPrice(product);
        bindTags(inflater, product);
        bindSkus(product);

        // set viewpager adapter
        setupViewPager(product.getRecordCount(), product.getRepoCount());

        bindChannels(inflater, product);

        bindTrial(product);

        // Later screenshots are tracked with this page name and product id.
        screenshotHelper.setTrackInfo(getPageName(), product.getId(), 4);
        productPresenter.onProductShown();

        // The product flag is drawn first, and refreshGrassStatus may then replace it with the
        // selected SKU's flag and star, so the final state follows any SKU chosen before this
        // render.
        updateGrassStatus(product.isGrassFlag(), false);
        refreshGrassStatus();
        // The bottom bar becomes visible only after a successful render.
        mBottomBar.setVisibility(View.VISIBLE);
    }

    private void bindTrial(ProductDetail detail) {
        final String trialUrl = detail.getTrialUrl();
        // A null or empty trial URL hides the entry and drops its click listener; otherwise taps
        // are tracked and open the URL in a simple web page, and the countdown text is formatted
        // from the trial end time.
        if (TextUtils.isEmpty(trialUrl)) {
            mTrialLayout.setVisibility(View.GONE);
            mTrialLayout.setOnClickListener(null);
        } else {
            mTrialLayout.setVisibility(View.VISIBLE);
            com.jakewharton.rxbinding.view.RxView.clicks(mTrialLayout).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    AnalyticsTracker.trackEventWithId("OnTrialApply",
                            getPageName(), getCurrentUserId());
                    getNavigator().openSimpleWeb(ProductFragment.this, trialUrl, getString(R.string.title_trial));
                }
            });
            mTrialRemainTime.setText(TimeUtils.formatRemainingTime(detail.getTrialEndTime()));
        }
    }

    private void bindSkus(ProductDetail product) {
        // A null SKU list counts as zero. The first SKU's input type decides the display for the
        // whole list: 1000 shows only a count line, such as the template filled with 5 for five
        // SKUs; 1001 shows the horizontal strip; any other value hides both.
        int skuSize = product.getSkus() == null ? 0 : product.getSkus().size();
        if (skuSize > 0) {
            switch (product.getSkus().get(0).getInputType()) {
                case 1000:
                    mSkuModelList.setVisibility(View.GONE);
                    mSkuInfoLayout.setVisibility(View.VISIBLE);
                    mSkuInfo.setText(getString(R.string.sku_count_template, skuSize));
                    break;
                case 1001:
                    mSkuModelList.setVisibility(View.VISIBLE);
                    mSkuInfoLayout.setVisibility(View.GONE);

                    // Cleared before setting, so a re-render does not keep SKUs from an earlier
                    // list.
                    skuAdapter.clearSkus();
                    skuAdapter.setSkus(product.getSkus());

                    break;
                default:
                    mSkuModelList.setVisibility(View.GONE);
                    mSkuInfoLayout.setVisibility(View.GONE);
                    //Fail Safe
                    break;
            }
        } else {
            mSkuModelList.setVisibility(View.GONE);
            mSkuInfoLayout.setVisibility(View.GONE);
        }
    }

    private void bindPrice(ProductDetail product) {
        // The price line is hidden when the display price is null or empty and otherwise filled
        // into the price template.
        if (TextUtils.isEmpty(product.getDisplayPrice())) {
            mProductPrice.setVisibility(View.GONE);
        } else {
            mProductPrice.setVisibility(View.VISIBLE);
            mProductPrice.setText(getString(
                    R.string.product_price_template, product.getDisplayPrice()));
        }
    }

    private void bindImages(ImageAttributes[] imageAttributes) {
        // A new adapter is built on each call, so refreshSku can swap in a SKU's own images; null
        // attributes give an empty list.
        ProductImageAdapter adapter = new ProductImageAdapter(getContext(), this);
        List<String> imageUrls = q.a();
        if (imageAttributes != null) {
            for (ImageAttributes image : imageAttributes) {
                imageUrls.add(image.getUrl());
            }
        }
        adapter.setImageUrls(imageUrls);
        mProductImageFlow.setAdapter(adapter);
        mIndicator.setViewPager(mProductImageFlow);
        // only show indicator when there are more than one image
        int visible = imageUrls.size() <= 1 ? View.GONE : View.VISIBLE;
        // The indicator is hidden for zero or one image and shown for two or more.
        mIndicator.setVisibility(visible);
    }

    private void bindName(ProductDetail product) {
        // Index 0 fills the name view and index 1 the sub-name view; each view is hidden when its
        // text is null or empty.
        String name = product.getDisplayName(0);
        String subName = product.getDisplayName(1);
        mProductName.setText(name);
        mProductSubName.setText(subName);

        mProductName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        mProductSubName.setVisibility(
                TextUtils.isEmpty(subName) ? View.GONE : View.VISIBLE);
    }

    private void bindChannels(LayoutInflater inflater, ProductDetail product) {
        List<ChannelLink> channels = product.getChannelLinks();
        // An empty channel list hides the whole channel container; the list itself must be
        // non-null.
        if (channels.size() == 0) {
            mChannelContainer.setVisibility(View.GONE);
        } else {
            mChannelPrice.setText(product.getShowChannelPrice());

            // More than one channel shows the summary row with its expand indicator; exactly one
            // fills the single-channel layout through a holder at position 0.
            if (channels.size() > 1) {
                mChannelSummaryLayout.setVisibility(View.VISIBLE);
                mSingleChannelLayout.setVisibility(View.GONE);
            } else {
                mChannelSummaryLayout.setVisibility(View.GONE);
                mSingleChannelLayout.setVisibility(View.VISIBLE);
                ChannelLinkHolder holder = new ChannelLinkHolder(mSingleChannelLayout,
                        getCurrentUserId(), getPageName(), product.getId(), 0);
                holder.bind(channels.get(0), getNavigator());
            }
            mChannelContainer.setVisibility(View.VISIBLE);

            // remove old items
            while (mChannelContainer.getChildCount() > 4) {
                // The container's first four children are kept; anything past index 3 came from an
                // earlier call and is removed, so re-renders do not pile up rows. The favor icons
                // are rebuilt from nothing for the same reason.
                mChannelContainer.removeViewAt(mChannelContainer.getChildCount() - 1);
            }
            mFavorIconContainer.removeAllViews();

            if (channels.size() > 1) {
                // Each channel gets a row appended after the four kept children and a small icon
                // in the favor-icon strip; count is its 0-based position, which tracking reports
                // as position + 1.
                int count = 0;
                ChannelLinkHolder holder;
                for (ChannelLink channelLink : channels) {
                    final View channelLinkView = inflater.inflate(R.layout.view_channel_link,
                            mChannelContainer, false);
                    BeautyImageView favIcon = (BeautyImageView) inflater.inflate(
                            R.layout.view_fav_icon, mFavorIconContainer, false);
                    favIcon.setImage(channelLink.getIconUrl());
                    mFavorIconContainer.addView(favIcon);

                    holder = new ChannelLinkHolder(channelLinkView, getCurrentUserId(), getPageName(),
                            product.getId(), count);
                    holder.bind(channelLink, getNavigator());
                    mChannelContainer.addView(channelLinkView);

                    ++count;
                }
                // Called once after the rows are added, so each new row's visibility is flipped
                // and the indicator icon is set; it also sends the OnChannelRange tracking event
                // at this point.
                toggleChannelSummaryLayout();
            }
        }
    }

    private void setupViewPager(final int noteCount, final int repoCount) {
        // A new adapter is set on each render. Page 0 is the note list; page 1, the repo list,
        // exists only when repoCount is non-zero, so with repoCount 0, getCount returns 1 and
        // position 1 is never requested.
        mViewPager.setAdapter(new android.support.v4.app.FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment f = null;
                switch (position) {
                    case 0:
                        f = new ProductNoteFragment();
                        break;
                    case 1:
                        ProductRepoFragment repoFragment = new ProductRepoFragment();
                        // The repo page gets the product id only when the host is a
                        // ProductActivity; otherwise it is created without arguments.
                        if (ProductFragment.this.getActivity() != null
                                && ProductFragment.this.getActivity() instanceof ProductActivity) {
                            Bundle bundle = new Bundle();
                            bundle.putString(ProductRepoFragment.productIdExtraKey,
                                    ((ProductActivity) ProductFragment.this.getActivity()).getProductId());
                            repoFragment.setArguments(bundle);
                        }
                        f = repoFragment;
                        break;
                    default:
                        break;
                }

                return f;
            }

            @Override
            public int getCount() {
                return repoCount == 0 ? 1 : 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles put the counts into templates: position 0 gets the note count and any
                // other position gets the repo count.
                return position == 0 ? ProductFragment.this.getString(R.string.user_home_note_tab_template,
                        String.valueOf(noteCount)) :
                        ProductFragment.this.getString(R.string.user_home_repo_tab_template,
                                String.valueOf(repoCount));
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);

        // With no notes but some repos, for example 0 notes and 3 repos, the repo tab opens first.
        if (noteCount == 0 && repoCount != 0) {
            mViewPager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.product_detail_channel_indicator)
    public void toggleChannelSummaryLayout() {
        // Children from index 4 on are the channel rows added by bindChannels. Each hidden row is
        // shown and each shown row is hidden; if any row was hidden, the icon becomes the expand
        // drawable, otherwise it stays the collapse drawable. With three visible rows, all three
        // hide and the collapse icon is set.
        AnalyticsTracker.trackEvent("OnChannelRange", getPageName(), 4,
                productPresenter.getProductId(), null, getCurrentUserId(), null);
        // skip the first four children
        int showResId = R.drawable.icon_link_collapse;
        for (int i = 4; i < mChannelContainer.getChildCount(); i++) {
            View v = mChannelContainer.getChildAt(i);
            if (v.getVisibility() == View.GONE) {
                showResId = R.drawable.icon_link_expand;
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }

        mOpenIndicator.setImageResource(showResId);

    }

    private void bindTags(LayoutInflater inflater, final ProductDetail product) {
        // Cleared first, so a re-render does not duplicate tags; a null tag list is replaced by a
        // new empty list.
        mTagContainer.removeAllViews();
        final List<TagSummary> markTags = product.getTags();

        List<TagSummary> tags;

        if (markTags == null) {
            tags = com.google.a.b.q.a();
        } else {
            tags = markTags;
        }
        String brandDisplayName = product.getBrandDisplayName(0);
        // The brand tag takes the brand's id, or null when the product has no brand, and a label
        // built from the brand display name; it is inserted at index 0.
        final TagSummary brandTag = new TagSummary();
        brandTag.setId(product.getBrand() == null ? null : product.getBrand().getId());
        brandTag.setName(getString(R.string.brand_tag_template, brandDisplayName));
        tags.add(0, brandTag);

        List<TagSummary> showTags;
        // At most two tags are shown, the brand tag plus the first product tag: for [brand, A, B]
        // only brand and A get views.
        if (tags.size() > 2) {
            showTags = tags.subList(0, 2);
        } else {
            showTags = tags;
        }
        for (final TagSummary tag : showTags) {
            final TextView tagView = (TextView) inflater.inflate(R.layout.view_tag_product,
                    mTagContainer, false);
            tagView.setText(tag.getName());
            com.jakewharton.rxbinding.view.RxView.clicks(tagView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Comparing references picks out the brand tag built above, which opens the
                    // brand page; any other tag is tracked and opens its tag page.
                    if (tag == brandTag) {
                        getNavigator().openBrandDetails(ProductFragment.this, tag.getId());
                    } else {
                        AnalyticsTracker.trackEvent("ToProductTag", getPageName(), 0, null, null,
                                getCurrentUserId(), com.google.common.collect.ImmutableMap.of("productId", product.getId()));
                        getNavigator().openTagPage((Object) ProductFragment.this, tag.getId());
                    }
                }
            });
            mTagContainer.addView(tagView);
        }
    }

    @Override
    public void renderProductMoreDetail(ProductMoreDetail productMoreDetail) {

    }

    @Override
    public void onLoadMoreEnd() {
        footerView.showNoMore();
    }

    public void onGrassChanged(String skuId, String type, boolean fromHint) {
        String productId = productPresenter.getProductId();
        if (productPresenter.isProductGrassed() && fromHint) {
        }
        // The flag is read from the selected SKU, or from the product, before any marking below,
        // so the posted GrowGrassEvent carries the state as it was on entry.
        boolean grass = productPresenter.getSelectedSku() == null ? productPresenter.isProductGrassed()
                : productPresenter.getSelectedSku().isGrassFlag();
        // A null type skips marking, as in refreshSku, where the call only posts the current
        // state; "grow" marks the SKU grassed and any other non-null type marks it ungrassed.
        if (type != null) {
            if (type.equals("grow")) {
                productPresenter.markSkuGrassed(skuId);
            } else {
                productPresenter.markSkuUngrassed(skuId);
            }
        }
        rxBusProvider.post(new GrowGrassEvent(productId, skuId, grass));
    }

    private void showGrassToast(boolean isFavor) {
        // Tracks the want-buy or cancel event with the product id, then shows the matching success
        // toast; it changes no state itself.
        Map<String, String> attributes = new HashMap<>(1);
        attributes.put("ProductId", productPresenter.getProductId());
        AnalyticsTracker.trackEvent(isFavor ? "OnProductdetail_WantBuy" : "OnProductdetail_WantBuy_cancel",
                getPageName(), 0, null, null,
                getCurrentUserId(), attributes);
        // show toast
        ToastManager.getInstance().show(isFavor ? R.string.toast_grass_succeed :
                R.string.
                        toast_ungrass_succeed);
    }

    private void updateGrassStatus(boolean grassed, boolean showAnimation) {
        // The label text and colour switch between the grassed and not-grassed forms; the
        // GrowGrassView gets the same value and animates only when showAnimation is true.
        if (grassed) {
            mGrassStatus.setTextColor(android.support.v4.content.ContextCompat
                    .getColor(getActivity(), R.color.growGrassTextColor));
            mGrassStatus.setText(R.string.grassed_label);
        } else {
            mGrassStatus.setTextColor(android.support.v4.content.ContextCompat
                    .getColor(getActivity(), R.color.newProductNotGrowGrass));
            mGrassStatus.setText(R.string.grass_label);
        }

        mGrowGrassView.setGrassed(grassed, showAnimation);
    }

    private void trackAction(String actionName) {
        // Uses the account's user id rather than getCurrentUserId, and tags the event with the
        // product id.
        AnalyticsTracker.trackEvent(actionName, getPageName(), 4,
                productPresenter.getProductId(), null, loginChecker.getUserId(), null);
    }

    @OnClick({R.id.btn_add_to_repo, R.id.ll_writetonote, R.id.ll_grass_status})
    public void onClick(View v) {
        // Only logged-in users reach these actions; everyone else gets the login page with code 0,
        // which no case in onActivityResult handles.
        if (loginChecker.isLoggedIn()) {
            switch (v.getId()) {
                case R.id.btn_add_to_repo:
                    // A SKU id is sent only when the product has SKUs and one is selected;
                    // otherwise the repo add is SKU-less with a null id. The image URL is null
                    // before the product loads.
                    boolean withoutSku = true;
                    if (productPresenter.hasSkus() && productPresenter.getSelectedSku() != null) {
                        withoutSku = false;
                    }
                    String sku = withoutSku ? null : productPresenter.getSelectedSku().getSkuId();
                    String imageUrl = productPresenter.getProductDetail() != null ? productPresenter
                            .getProductDetail().getImageUrl() : null;
                    repoManager.addToRepo(productPresenter.getProductId(), sku, imageUrl, withoutSku);
                    break;

                case R.id.ll_writetonote:
                    writeNote();
                    break;
                case R.id.ll_grass_status:
                    // Taps are dropped while the grass view is still animating.
                    if (mGrowGrassView.isAnimating()) {
                        break;
                    }
                    SkuDetail skuDetail = productPresenter.getSelectedSku();
                    // With a selected SKU, that SKU toggles: grow or remove is chosen from its
                    // current flag, the flag is marked locally before the request, and the view
                    // animates to the new flag. A selected SKU without an id shows a fixed error
                    // toast instead.
                    if (skuDetail != null) {
                        if (skuDetail.getSkuId() != null) {
                            if (!skuDetail.isGrassFlag()) {
                                showGrassToast(true);
                                productPresenter.markSkuGrassed(skuDetail.getSkuId());
                                productPresenter.growSkuGrass(skuDetail.getSkuId());
                            } else {
                                showGrassToast(false);
                                productPresenter.markSkuUngrassed(skuDetail.getSkuId());
                                productPresenter.removeSkuGrass(skuDetail.getSkuId());
                            }
                            updateGrassStatus(skuDetail.isGrassFlag(), true);
                        } else {
                            ToastManager.getInstance().showText("添加产品信息有误");
                        }
                    } else {
                        // With no selection, a product without SKUs toggles product-level grass
                        // under id "0"; a product with SKUs opens the SKU chooser, whose answer
                        // returns under code 4.
                        if (!productPresenter.hasSkus()) {
                            if (!productPresenter.isProductGrassed()) {
                                productPresenter.setGrassFlag("0", true);
                                productPresenter.growProductGrass();
                                showGrassToast(true);
                            } else {
                                productPresenter.setGrassFlag("0", false);
                                productPresenter.removeProductGrass();
                                showGrassToast(false);
                            }
                            // Animates to the product-level flag as it stands after the toggle.
                            updateGrassStatus(productPresenter.isProductGrassed(), true);
                        } else {
                            selectSkuForGrass();
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            getNavigator().openLoginForResult(this, 0, false);
        }
    }

    private void writeNote() {
        // A note needs a SKU choice first when none is selected; selectSkuForNote handles that
        // path.
        trackAction("OnExperienced");
        SkuDetail skuDetail = productPresenter.getSelectedSku();
        if (skuDetail == null) {
            selectSkuForNote();
        } else {
            // A SKU that already has a note opens it; otherwise the evaluation dialog is shown,
            // and its 8 matches the code onActivityResult routes to handleNoteEvaluationResult.
            if (!TextUtils.isEmpty(skuDetail.getNoteId())) {
                productRouter.openNote(this, skuDetail.getNoteId());
            } else {
                // sku is selected, now edit note
                NoteEvaluationDialogFragment dialogFragment = NoteEvaluationDialogFragment
                        .newInstance(productSummaryConverter.transform(productPresenter.getProductDetail()),
                                skuNoteConverter.transform(skuDetail));
                dialogFragment.getString(this, 8);
                showDialog("repo_add_sku", dialogFragment);
            }
        }
    }

    private void selectSkuForRepo() {
        // Lists every SKU model with no grouping labels; code 3 brings the choice back to
        // handleAddSkuResult.
        SkuSelectDialogFragment selectSku = SkuSelectDialogFragment.newInstance(productPresenter.getSkuModels()
                , null, productPresenter.getProductSummary(), null, null, false, false);
        selectSku.getString(this, 3);
        showDialog("repoSelectSku", selectSku);
    }

    private void selectSkuForGrass() {
        // Splits SKUs into grassed and ungrassed groups under the matching labels; code 4 brings
        // the choice to handleGrassResult.
        SkuSelectDialogFragment selectSku = SkuSelectDialogFragment.newInstance(
                productPresenter.getGrassedSkus(), productPresenter.getUngrassedSkus(),
                productPresenter.getProductSummary(),
                getString(R.string.grassed_label), getString(R.string.ungrass),
                false, false);
        selectSku.getString(this, 4);
        showDialog("grass", selectSku);
    }

    private void selectSkuForNote() {
        ProductDetail product = productPresenter.getProductDetail();
        if (product == null || product.getSkus() == null || product.getSkus().size() <= 0) {
            // Without SKUs the note is product-level: with no own note yet the evaluation dialog
            // opens with code 8; otherwise the existing note opens by the summary model's note id.
            if (!productPresenter.getProductDetail().isSelfWritedNote()) {
                ProductSummaryModel productSummaryModel
                        = productSummaryConverter.transform(productPresenter.getProductDetail());
                NoteEvaluationDialogFragment dialogFragment =
                        NoteEvaluationDialogFragment.newInstance(productSummaryModel, null);
                dialogFragment.getString(this, 8);
                showDialog("repo_add_sku", dialogFragment);
            } else {
                ProductSummaryModel productSummaryModel = productSummaryConverter.transform
                        (productPresenter.getProductDetail());
                getNavigator().openNoteDetailsById(this, productSummaryModel.getNoteId());
            }
        } else {
            // With SKUs, the chooser splits them into reviewed and unreviewed groups; code 5
            // routes the choice to handleSkuNoteResult.
            SkuSelectDialogFragment selectSku = SkuSelectDialogFragment.newInstance(
                    productPresenter.getReviewedSkus(), productPresenter.getUnreviewedSkus(),
                    productPresenter.getProductSummary(),
                    getString(R.string.title_reviewed), getString(R.string.title_noreview),
                    false, true);
            selectSku.getString(this, 5);
            showDialog("note", selectSku);
        }
    }

    private SkuDetail getSkuById(String skuId) {
        // Linear search of the loaded product's SKUs by exact id; a null or empty id, or no match,
        // gives null.
        List<SkuDetail> skuLst = productPresenter.getProductDetail().getSkus();
        if (!TextUtils.isEmpty(skuId)) {
            for (int i = 0; i < skuLst.size(); i++) {
                SkuDetail tempSku = skuLst.get(i);
                if (skuId.equals(tempSku.getSkuId())) {
                    return tempSku;
                }
            }
        }
        return null;
    }

    public void handleAddSkuResult(Intent data) {
        if (data != null) {
            // A true "type" extra opens the add-SKU dialog for the product; otherwise the returned
            // skuId is saved as the repo's SKU model. A null intent is ignored.
            Boolean cancel = data.getBooleanExtra("type", false);

            if (cancel) {
                AddSkuDialogFragment addSkuFragment
                        = AddSkuDialogFragment.newInstance(
                        productSummaryConverter.transform(productPresenter.getProductDetail())
                        , "repo_addsku");
                addSkuFragment.a(this, 6);
                showDialog("repo_add_sku", addSkuFragment);
            } else {
                String skuModel = data.getStringExtra("skuId");
                saveSkuModel(skuModel);
            }
        }
    }

    private void handleGrassResult(Intent data) {
        String skuId = data.getStringExtra("skuId");
        if (skuId != null) {
            // Id "0" toggles product-level grass and any other id toggles that SKU; an id matching
            // no SKU does nothing. The view animates only when the product-level grassed state
            // differs from before, for example false before and true after.
            if (skuId.equals("0")) {
                boolean oldSkuStatus = productPresenter.getProductDetail().isGrassFlag();
                boolean oldProductStatus = productPresenter.isProductGrassed();
                if (!oldSkuStatus) {
                    productPresenter.markSkuGrassed("0");
                    productPresenter.growProductGrass();
                    showGrassToast(true);
                } else {
                    productPresenter.markSkuUngrassed("0");
                    productPresenter.removeProductGrass();
                    showGrassToast(false);
                }
                updateGrassStatus(productPresenter.isProductGrassed(),
                        productPresenter.isProductGrassed() != oldProductStatus);
            } else {
                SkuDetail sku = getSkuById(skuId);
                if (sku != null) {
                    boolean oldProductStatus = productPresenter.isProductGrassed();
                    if (!sku.isGrassFlag()) {
                        showGrassToast(true);
                        productPresenter.markSkuGrassed(sku.getSkuId());
                        productPresenter.growSkuGrass(sku.getSkuId());
                    } else {
                        showGrassToast(false);
                        productPresenter.markSkuUngrassed(sku.getSkuId());
                        productPresenter.removeSkuGrass(sku.getSkuId());
                    }
                    updateGrassStatus(productPresenter.isProductGrassed(),
                            productPresenter.isProductGrassed() != oldProductStatus);
                }
            }
        }
    }

    private void handleSkuNoteResult(Intent data) {
        if (data != null) {
            String skuId = data.getStringExtra("skuId");

            if (!TextUtils.isEmpty(skuId)) {
                // A false "used" opens the evaluation dialog with the SKU model, which is null
                // when the id matches no SKU. A true one opens the existing note, taken from the
                // product summary for id "0" and from the SKU model otherwise, and does nothing if
                // no model was found.
                boolean used = data.getBooleanExtra("used", false);
                SkuDetail skuDetail = getSkuById(skuId);

                SkuNoteModel skuNoteModel = null;
                if (skuDetail != null) {
                    skuNoteModel = skuNoteConverter.transform(skuDetail);
                }

                ProductSummaryModel productSummaryModel
                        = productSummaryConverter.transform(productPresenter.getProductDetail());
                if (!used) {
                    NoteEvaluationDialogFragment dialogFragment
                            = NoteEvaluationDialogFragment.newInstance(productSummaryModel, skuNoteModel);
                    dialogFragment.getString(this, 8);
                    showDialog("repo_add_sku", dialogFragment);
                } else {
                    if (skuId.equals("0")) {
                        getNavigator().openNoteDetailsById(this, productSummaryModel.getNoteId());
                    } else {
                        if (skuNoteModel != null) {
                            getNavigator().openNoteDetailsById(this, skuNoteModel.getNoteId());
                        }
                    }
                }
            }
        }
    }

    private void handleNoteResult(Intent data) {
        if (data != null) {
            SkuNoteModel skuNoteModel = data.getParcelableExtra("sku_parcelable");
            // A missing SKU model means a product-level note: an existing note id opens it,
            // otherwise the editor opens for the product. With a model, its own note id decides
            // the same way.
            if (skuNoteModel == null) {
                if (!TextUtils.isEmpty(productPresenter.getProductDetail().getNoteId())) {
                    productRouter.openNote(this, productPresenter.getProductDetail().getNoteId
                            ());
                } else {
                    ProductSummaryModel productSummaryModel
                            = productSummaryConverter.transform(productPresenter.getProductDetail());
                    getNavigator().openEditNote(getActivity(), productSummaryModel, null, 0);
                }
            } else {
                if (!TextUtils.isEmpty(skuNoteModel.getNoteId())) {
                    productRouter.openNote(this, skuNoteModel.getNoteId());
                } else {
                    ProductSummaryModel productSummaryModel
                            = productSummaryConverter.transform(productPresenter.getProductDetail());
                    getNavigator().openEditNote(getActivity(), productSummaryModel, skuNoteModel, 0);
                }
            }
        }
    }

    private void handleSkuModelResult(Intent data) {
        if (data != null) {
            SkuNoteModel skuNoteModel = data.getParcelableExtra("sku_parcelable");
            // The chosen SKU's model name becomes the current repo's SKU model.
            saveSkuModel(skuNoteModel.getModelName());
        }
    }

    private void saveSkuModel(String skuModel) {
        // The current repo id is read once and used for each step; the model is updated and edit
        // mode turned off before the repo fetched for that id is saved, so the save carries the
        // new model.
        String repoId = repoManager.getCurrentRepoId();
        repoManager.updateSkuModel(repoId, skuModel);
        repoManager.setEditMode(false);
        repoManager.saveRepo(repoId, repoManager.getRepo(repoId));
    }

    private void handleNoteEvaluationResult(Intent data) {
        if (data != null) {
            Bundle args = data.getExtras();
            if (args != null) {
                // The page switches to the used state before anything else.
                SkuNoteModel skuNoteModel = args.getParcelable("extra_sku_detail");
                String noteId = args.getString("extra_note_id");
                int rank = args.getInt("starRankExtraKey");

                updateUsedState(true);

                // With a note id, a null SKU model stores the id, the self-written flag and the
                // rank on the product under "0", otherwise on that SKU, and then the note opens.
                if (!TextUtils.isEmpty(noteId)) {
                    if (skuNoteModel == null) {
                        productPresenter.getProductDetail().setNoteId(noteId);
                        productPresenter.getProductDetail().setSelfWritedNote(true);
                        productPresenter.setStarRank("0", rank);
                    } else {
                        productPresenter.setNoteId(skuNoteModel.getId(), noteId);
                        productPresenter.setStarRank(skuNoteModel.getId(), rank);
                    }
                    productRouter.openNote(this, noteId);
                }
                // Runs last, so the stars end up showing the selected SKU's or the product's star
                // rather than the note star that updateUsedState set.
                refreshGrassStatus();
            }
        }
    }

    private void handleCollectionResult(Intent data) {
        if (data != null) {
            // The presenter reads the returned state from the intent; the product flag is drawn,
            // then replaced by refreshGrassStatus when a SKU is selected.
            productPresenter.updateFromResult(data);
            updateGrassStatus(productPresenter.isProductGrassed(), false);
            refreshGrassStatus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled dialog, are ignored, and codes with no
        // case, such as 0 from the login page, fall through.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    handleAddSkuResult(data);
                    break;
                case 4:
                    handleGrassResult(data);
                    break;
                case 5:
                    handleSkuNoteResult(data);
                    break;
                case 6:
                    handleSkuModelResult(data);
                    break;
                case 7:
                    handleNoteResult(data);
                    break;
                case 8:
                    handleNoteEvaluationResult(data);
                    break;
                case 9:
                    handleCollectionResult(data);
                    break;
                default:
                    break;
            }
        }//end of request RESULT_OK
    }

    @OnClick(R.id.product_detail_sku_list_layout)
    public void showSkuList() {
        ProductDetail product = productPresenter.getProductDetail();
        // Opens only for a loaded product with at least one SKU; each SKU's value, with null
        // turned into an empty string, is passed to the colour dialog.
        if (product != null
                && product.getSkus() != null
                && product.getSkus().size() != 0) {
            ShowProductColorDialogFragment dialogFragment = ShowProductColorDialogFragment
                    .newInstance(q.a(q.a(product.getSkus(),
                            new Function<SkuDetail, String>() {
                                @Override
                                public String apply(SkuDetail skuDetail) {
                                    return skuDetail.getValue() == null ? "" :
                                            skuDetail.getValue();
                                }
                            })));
            showDialog("showsku", dialogFragment);
        }
    }

    public void refreshSku(String skuKey) {
        // The presenter's selection comes first, so getSelectedSku below returns the new SKU; the
        // adapter highlights the same key.
        productPresenter.selectSku(skuKey);
        skuAdapter.setSelectedSku(skuKey);

        SkuDetail sku = productPresenter.getSelectedSku();

        // An unknown key leaves the header as it is, yet the grass state is still refreshed and
        // the current state posted through onGrassChanged without marking.
        if (sku != null) {
            bindImages(sku.getImages());

            mProductName.setText(sku.getDisplayName(0));
            mProductSubName.setText(sku.getDisplayName(1));
            mProductPrice.setText(getString(R.string.product_price_template,
                    sku.getDisplayPrice()));
        }
        refreshGrassStatus();
        onGrassChanged(null, null, false);
    }

    @Override
    public void showLoading() {
        mStateView.showState(99001);
    }

    @Override
    public void hideLoading() {
        // Hides the state view, which also reveals the page beneath.
        mStateView.animateHide(0L, 0L);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(Throwable error) {
        // The error goes to ErrorHandler first; the state view shows it only while the state view
        // itself is visible.
        if (ErrorHandler.handleAuthError(error, getActivity())) {
            ToastManager.getInstance().showText(error.getMessage());
        }
        if (mStateView.getVisibility() == View.VISIBLE) {
            mStateView.showError(error);
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onNoteClick(Note note, int index) {
        // Finds the clicked note's position among the product's note ids; a null or unmatched id
        // opens at index 0. For notes [n1, n2, n3] and a click on n2, the detail list opens at 1.
        Note detail = note;
        ProductDetail product = productPresenter.getProductDetail();
        if (product != null
                && product.getNotes() != null
                && product.getNotes().size() != 0) {
            // track note product click
            Map<String, String> atts = new HashMap<>(2);
            atts.put("NoteId", detail.getId());
            atts.put("ProductId", productPresenter.getProductId());
            AnalyticsTracker.trackEvent("ToNoteProduct", getPageName(), 2, detail.getId(), null,
                    getCurrentUserId(), atts);

            List<String> ids = q.a(
                    product.getNotes(), new Function<NoteProductSummary, String>() {
                        @Override
                        public String apply(NoteProductSummary input) {
                            return input == null ? null : input.getId();
                        }
                    }
            );
            int current = 0;
            if (detail.getId() != null) {
                for (int i = 0; i < ids.size(); i++) {
                    if (detail.getId().equals(ids.get(i))) {
                        current = i;
                        break;
                    }
                }
            }
            getNavigator().openNoteDetailsWithImages(this, product.getId(), ids, current);
        }
    }

    private void showNoteImages(NoteImageClickEvent e) {
        // Images of all notes are joined into one list, and the start index counts the images of
        // every note before the clicked one plus the clicked image's index. With notes of 3 and 2
        // images and a tap on image 1 of the second note, the index is 3 + 1 = 4.
        int position = 0;
        ProductDetail product = productPresenter.getProductDetail();
        if (product != null
                && product.getNotes() != null
                && product.getNotes().size() != 0) {
            ArrayList<ResourceImageModel> images = q.a();
            ResourceImageConverter converter = new ResourceImageConverter();
            boolean found = false;
            for (NoteProductSummary note : product.getNotes()) {
                images.addAll(converter.transform(note));
                if (!found) {
                    // count the images of all notes before the clicked one
                    if (note.getId() != null && note.getId().equals(e.getNoteId())) {
                        found = true;
                        position += e.getImageIndex();
                    } else {
                        // A note with a null image array adds nothing to the count.
                        position += note.getImageArray() == null ? 0 : note.getImageArray().length;
                    }
                }
            }
            // When no note matches the event's id, the browser opens at 0.
            ResourcePhotoBrowseDialogFragment.newInstance(images, found ? position : 0, product.getId()).getString(getChildFragmentManager(),
                    "imageFlow");
        }
    }

    @Override
    public void onFavoriteResult(boolean favorite, int recordCount, String skuId) {

    }

    @Override
    public void onClickStart(BaseClickSummary summary) {

    }

    @Override
    public void onClickResult(BaseClickSummary summary, boolean exist, String toast) {

        // When exist is false, a positive summary marks the SKU ungrassed and any other summary
        // marks it grassed; a null SKU id takes the product-level "0" path. The view is then
        // redrawn from the selected SKU, or from the product when none is selected.
        if (summary instanceof GrowGrassSummary) {
            // update state
            if (!exist) {
                GrowGrassSummary grassSummary = (GrowGrassSummary) summary;
                if (grassSummary.getSkuId() != null) {
                    if (!summary.isPositive()) {
                        productPresenter.markSkuGrassed(grassSummary.getSkuId());
                    } else {
                        productPresenter.markSkuUngrassed(grassSummary.getSkuId());
                    }
                } else {
                    if (!summary.isPositive()) {
                        productPresenter.markSkuGrassed("0");
                    } else {
                        productPresenter.markSkuUngrassed("0");
                    }
                }
            }
            // refresh state
            if (productPresenter.getSelectedSku() != null) {
                updateGrassStatus(productPresenter.isSelectedSkuGrassed(), false);
            } else {
                updateGrassStatus(productPresenter.isProductGrassed(), false);
            }
        }
        // Runs for every summary, grass or not, passing the toast text as an ApiException.
        showError(new ApiException(toast));
    }

    @Override
    public void onLoadMore() {
        productPresenter.loadMoreNotes();
    }

    public void updateStarRating(int star) {
        // Maps a 1-based rating onto child indexes: rating 2 becomes 1, then 4 - 1 = 3, so
        // children 0 to 3 are active; rating 1 makes all five active and rating 5 only child 0. A
        // rating of 0 or less, or above 5, leaves every child inactive. The star container must
        // hold at least five ImageView children.
        star--;
        if (star >= 0) {
            star = 4 - star;
        }
        for (int i = 0; i < 5; i++) {
            ImageView ivStar = (ImageView) mLlStarContainer.getChildAt(i);
            if (i <= star) {
                ivStar.setImageResource(R.drawable.star_active_small);
            } else {
                ivStar.setImageResource(R.drawable.star_inactive_small);
            }
        }
    }

    @Override
    public void openNewNote() {//click from note tab's new note entry
        // The note tab's entry goes through the same SKU and note checks as the bottom bar button.
        writeNote();
    }

    private void subscribeEvents() {
        subscriptions.a(rxBus.toObservable(GrowGrassResultEvent.class).d(new rx.functions.Action1<GrowGrassResultEvent>() {
            @Override
            public void call(GrowGrassResultEvent growGrassResultEvent) {
                // On success a collection toast appears; only an action of type 1 also changes
                // grass state, and a failed result shows the error's message.
                if (growGrassResultEvent.success) {
                    showCollectionToast(growGrassResultEvent.productId);
                    if (growGrassResultEvent.action != null && growGrassResultEvent.action.type == 1) { // 1 是种草
                        // The event must carry at least one SKU entry; a null key falls back to
                        // "0", the product-level id.
                        String skuKey = growGrassResultEvent.skus.get(0).skuKey;
                        if(skuKey == null){
                            skuKey = "0";
                        }
                        productPresenter.markSkuGrassed(skuKey);
                        updateGrassStatus(true, false);
                        // The mark above runs first, so the flag onGrassChanged reads already
                        // includes it; onGrassChanged then marks the key again and posts a
                        // GrowGrassEvent.
                        onGrassChanged(skuKey, "grow", false);
                    }
                } else {
                    ToastManager.getInstance().showText(growGrassResultEvent.error.getMessage());
                }
            }
        }));
        subscriptions.a(rxBus.toObservable(CollectionResultEvent.class).d(new rx.functions.Action1<CollectionResultEvent>() {
            @Override
            public void call(CollectionResultEvent collectionResultEvent) {
                // Shows a fixed success toast or the error's message; no page state changes.
                if (collectionResultEvent.success) {
                    ToastManager.getInstance().show(R.string.add_to_collections_succeed);
                } else {
                    ToastManager.getInstance().showText(collectionResultEvent.error.getMessage());
                }
            }
        }));
    }

    @Override
    public void onDialogAction(DialogHolder dialogHolder, String actionId) {
        // "selectedSku" opens the repo SKU chooser with code 3; any other action builds a dialog
        // from the holder and shows it under the action id.
        if (TextUtils.equals(actionId, "selectedSku")) {
            selectSkuForRepo();
        } else {
            showDialog(actionId, DialogUtils.createDialog(dialogHolder));
        }
    }

    private void showCollectionToast(String productId) {
        // The toast holder gets the repo manager and product id; the toast is offset by 12 dp.
        ToastBuilder.with(getContext())
                .setYOffset(DisplayUtils.dpToPx(getContext(), 12.0F))
                .setLayoutSize(-1, -2)
                .setHolder(new CollectionAddedToastHolder(repoManager, productId))
                .show(3000);

    }

    /**
     * Wraps one channel row; its fields are filled by ButterKnife.bind in the constructor through
     * ProductFragment$ChannelLinkHolder_ViewBinding, so the row must contain the favor_icon, name
     * and price views.
     */
    static class ChannelLinkHolder {

        @BindView(R.id.favor_icon)
        BeautyImageView mIcon;

        @BindView(R.id.name)
        TextView mName;

        @BindView(R.id.price)
        TextView mPrice;

        private final View itemView;

        /**
         * Callers pass the current user id here, and it goes out as the user argument of the
         * tracking call.
         */
        private final String refSource;
        private final String pageName;
        private final String productId;
        /**
         * 0-based index of the row; tracking reports it as position + 1, so the first row sends
         * "1".
         */
        private final int position;

        ChannelLinkHolder(View itemView, String refSource, String pageName, String productId,
                          int position) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            this.refSource = refSource;
            this.pageName = pageName;
            this.productId = productId;
            this.position = position;
        }

        public void bind(final ChannelLink link, final BrandNavigator router) {
            mName.setText(link.getName());
            mIcon.setImage(link.getIconUrl());
            mPrice.setText(link.getPrice());
            // Only the first tap in any 300 ms window is handled, so a double tap does not open
            // the URL twice; each tap is tracked before the link's URL opens.
            com.jakewharton.rxbinding.view.RxView.clicks(itemView).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            AnalyticsTracker.trackEvent(
                                    "OnChannel",
                                    pageName,
                                    4, productId,
                                    null,
                                    refSource,
                                    com.google.common.collect.ImmutableMap.of("url", link.getUrl(), "LocationValue", String.valueOf(position + 1)));
                            router.openUrl(itemView.getContext(), link.getUrl());
                        }
                    });
        }
    }
}
