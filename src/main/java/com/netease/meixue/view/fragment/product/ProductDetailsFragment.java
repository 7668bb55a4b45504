/*
 * Shows a product's detail page as a RecyclerView that ProductDetailPresenter feeds through a
 * ProductDetailController. onCreate injects the presenter and measures the toolbar area.
 * onCreateView reads the intent extras, sets up the toolbar, and then calls setupList, which
 * starts the first refresh. The presenter answers through the view callbacks such as
 * onDetailLoaded and onDetailReady, and these rebuild the list models. A scroll listener fades in
 * the toolbar and slides a sticky sku bar into view, tracked by the skuState and skuMode codes.
 * Clicks from list rows arrive as bus events, and the results of dialogs opened with
 * setTargetFragment come back through onActivityResult by request code.
 */
package com.netease.meixue.view.fragment.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.functions.Action1;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteActionListener;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.adapter.ProductDetailController;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.SkuNote;
import com.netease.meixue.data.model.SkuNoteSelector;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.product.Evaluation;
import com.netease.meixue.data.model.product.ProductDetailV2;
import com.netease.meixue.data.model.product.ProductNoteTag;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.ProductComponent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.product.DetailsProductSkuHolder;
import com.netease.meixue.event.CommentItem;
import com.netease.meixue.event.ImageClickEvent;
import com.netease.meixue.event.SkuState;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.tag2.Keyword;
import com.netease.meixue.model2.CountedText;
import com.netease.meixue.event.product.EvaluationEvent;
import com.netease.meixue.model2.Footer;
import com.netease.meixue.model2.Header;
import com.netease.meixue.model2.IndexedTitle;
import com.netease.meixue.model2.LabelHolder;
import com.netease.meixue.model2.Marker;
import com.netease.meixue.model2.NameHolder;
import com.netease.meixue.model2.NamedCount;
import com.netease.meixue.model2.RatingHolder;
import com.netease.meixue.model2.SelectionState;
import com.netease.meixue.model2.Separator;
import com.netease.meixue.model2.SkuHolder;
import com.netease.meixue.model2.Spacer;
import com.netease.meixue.model2.TagClickEvent;
import com.netease.meixue.model2.TagListHolder;
import com.netease.meixue.model2.ValueWrapper;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.ResourceImageMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.model.ResourceImageModel;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.presenter.ProductDetailPresenter;
import com.netease.meixue.presenter.ProductNotesPresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.social.special.SpecialShareScreenshotView;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.ScreenshotShareHelper;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.dialogfragment.AddSkuDialogFragment;
import com.netease.meixue.view.dialogfragment.NoteEvaluationDialogFragment;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.dialogfragment.ResourcePhotoBrowseDialogFragment;
import com.netease.meixue.view.dialogfragment.bottom.product.ProductSelectDialogFragment;
import com.netease.meixue.view.dialogfragment.bottom.product.ProductSkuSelectDialogFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.SmoothLinearLayoutManager;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The fragment acts both as the presenter's detail and notes view and as the listener for note
 * rows. Its page id here matches the one getPageId returns.
 */
@PageInfo(pageId = "ProductDetail")
public class ProductDetailsFragment extends ProductBaseFragment
        implements NoteActionListener,
        ProductDetailPresenter.ProductDetailView, ProductNotesPresenter.ProductNotesView,
        LoadMoreRecyclerView.LoadMoreListener {

    /**
     * Injected in onCreate, so it is null before then. It holds the loaded product, the selected
     * sku, the notes and the paging state that every other method here reads.
     */
    @Inject
    ProductDetailPresenter detailPresenter;
    /**
     * Turns a SkuDetail or a SkuNote into the SkuNoteModel that the evaluation dialog takes.
     */
    @Inject
    SkuNoteMapper skuMapper;
    /**
     * Builds the product summary model passed to the evaluation dialog and to
     * AddSkuDialogFragment.
     */
    @Inject
    ProductMapper productMapper;
    /**
     * Some paths navigate through this injected instance and others through getNavigator(); both
     * are used side by side.
     */
    @Inject
    ActivityNavigator navigator;

    /**
     * onCreateView pushes this frame off screen to the right. It is then handed to shareProduct as
     * the cover view for sharing.
     */
    @BindView(R.id.fl_cover_for_share)
    FrameLayout flProductCoverForShare;

    /**
     * Rebuilt with buildModels on each load. Its index lookups (findNoteIndex,
     * findProductHeaderIndex, findSectionHeaderIndex, findPositionOfType) turn list sections into
     * adapter positions.
     */
    private ProductDetailController adapter;
    /**
     * Kept because the sku bar logic calls its scrollToPositionWithOffset and setOffset directly.
     */
    private SmoothLinearLayoutManager layoutManager;
    /**
     * Remembered so that handleSkuResult and handleEvaluateResult can dismiss the sku selector
     * before they open the evaluation dialog.
     */
    private ProductSelectDialogFragment productSelectDialog;

    /**
     * Draws the sku bar into mSkuLayout. Until isReady() is true, the bar uses statusBarOffset as
     * its only resting position.
     */
    private DetailsProductSkuHolder skuHolder;
    /**
     * Holds the latest bar animation from trackWantBuy. hideSku and onDestroy cancel it so it
     * cannot keep moving the bar.
     */
    private ValueAnimator skuAnimator;
    /**
     * Worked out on the first scroll after the product loads. It is the divisor for the toolbar
     * alpha, so it stays 0 until a real value is set.
     */
    private int coverSizePx = 0;
    // Sku bar state code; 0 means the bar is hidden
    private int skuState;
    // Sku bar mode code; -3 means the bar follows the list scrolling
    private int skuMode;
    /**
     * Recomputed on each onListScrolled as statusBarOffset minus the gap between the full and the
     * collapsed bar height. For example, with an offset of 200 and heights of 160 and 100 it is
     * 140, which pulls the bar up so only the collapsed part shows.
     */
    private int skuExpandedY;
    /**
     * Height of the toolbar area. On KitKat and later it includes the status bar, because
     * setupToolbar stretches the toolbar under a translucent status bar.
     */
    private int statusBarOffset;
    /**
     * Both come from intent extras. shouldJumpToNotes is cleared the first time it is acted on;
     * shouldExpandChannelLink is not cleared.
     */
    private boolean shouldJumpToNotes, shouldExpandChannelLink;

    @BindView(R.id.rv_product_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.sv_product_detail)
    StateView mStateView;
    /**
     * Shown together with the comment input; tapping it hides both through onCommentMaskClick.
     */
    @BindView(R.id.comment_mask)
    View mCommentHideMask;
    @BindView(R.id.comment_input)
    CommentInputView mCommentInputView;
    @BindView(R.id.product_details_root)
    ViewGroup mRootContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * The sticky sku bar, moved only through translationY. A translation of 0 marks it as hidden.
     */
    @BindView(R.id.include_sku)
    View mSkuLayout;

    /**
     * Supplies the loading row for endless scrolling. Each call returns a new LoadMoreModel with
     * the same fixed id.
     */
    private EndlessScrollController modelFactory = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu shows only because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_product_details, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public String getPageId() {
        // Same id as the @PageInfo annotation on the class.
        return "ProductDetail";
    }

    @Override
    public String getResourceId() {
        // detailPresenter is null until the injection in onCreate has run.
        if (detailPresenter != null)
            return detailPresenter.getProductId();
        return super.getResourceId();
    }

    @Override
    public int getResourceType() {
        // The same constant is passed as the type to trackingHelper.setShareInfo in
        // onDetailLoaded.
        return 4;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share: {
                ProductV2 product = detailPresenter.getProduct();
                if (product != null && product.shareInfoMap != null)
                    detailPresenter.shareProduct(this, product.shareInfoMap, flProductCoverForShare);
                break;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(ProductComponent.class).inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The toolbar later grows by the status bar height on the same API levels, so the two
            // offsets stay in line.
            statusBarOffset = StatusBarUtils.getActionBarHeight(getContext()) + StatusBarUtils.getStatusBarHeight(getContext());
        } else {
            statusBarOffset = StatusBarUtils.getActionBarHeight(getContext());
        }
        // Registers this fragment with the presenter's click callback.
        detailPresenter.registerClickCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu would not be called and the share item would not show.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_product_details, container, false);
        ButterKnife.bind(this, view);
        // Extras are read only when getActivity() and its intent are non-null. Otherwise the sku and review
        // keys are never set on the presenter.
        if (getActivity() != null && getActivity().getIntent() != null) {
            String abTestKey = getActivity().getIntent().getStringExtra("abTestExtraKey");
            String pvIdKey = getActivity().getIntent().getStringExtra("pvidExtraKey");
            String skuId = getActivity().getIntent().getStringExtra("skuIdExtraKey");
            // These flags are acted on later, in onDetailLoaded and scrollToNotesIfPending, once
            // the detail has arrived.
            shouldJumpToNotes = getActivity().getIntent().getBooleanExtra("productJumpToNotes", false);
            shouldExpandChannelLink = getActivity().getIntent().getBooleanExtra("productExpandChannelLink", false);
            // The sku and review keys must be set before setupList calls refresh, so that the
            // first load already uses them.
            detailPresenter.setSkuId(skuId);
            detailPresenter.setReviewKeys(abTestKey, pvIdKey);
        }
        // Moves the share cover frame one and a fifth screen widths to the right. On a 1080 px
        // screen that is a left margin of 1296, which keeps it out of sight while it can still be
        // drawn for sharing.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) flProductCoverForShare.getLayoutParams();
        marginLayoutParams.leftMargin = (int) ((float) DeviceUtils.getScreenWidth(getContext()) * 1.2F);
        flProductCoverForShare.setLayoutParams(marginLayoutParams);
        // The base setup runs before setupToolbar and setupList, and both of those rely on shared
        // helpers such as trackingHelper and appUtils.
        setup(view, detailPresenter, getPageId(), savedInstanceState);
        setupToolbar();
        setupList();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (skuAnimator != null) {
            // Stops a running bar animation so it cannot write to views after the fragment is
            // gone.
            skuAnimator.cancel();
        }
        // Pairs with the startWatching call in setupList.
        trackingHelper.stopWatching();
    }

    /**
     * Builds the list and then starts loading. The order matters: the adapter and layout manager
     * are attached before the endless scroll controller, and the data listener is set before
     * refresh. The sku bar state is reset before the scroll listener is added.
     */
    private void setupList() {
        // A screenshot taken on this page can be shared as a sku image through the presenter.
        trackingHelper.startWatching(mRootContainer, new ScreenshotShareHelper.OnScreenshotListener() {
            @Override
            public void onShareSelected(int channel, String url, SpecialShareScreenshotView shotView) {
                detailPresenter.shareSkuImage(channel, url, ProductDetailsFragment.this, shotView, null);
            }
        });
        adapter = new ProductDetailController(modelFactory, appUtils, this, tracker);
        layoutManager = new SmoothLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        modelFactory.attachToLinearLayout(mRecyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Logs the page count before asking for the next notes page, so the logged value
                // is the count before the new load.
                trackEvent("Page_Load_More", AnalyticsTracker.buildMap("pageIndex", String.valueOf(detailPresenter.getLoadCount())));
                detailPresenter.nextNotesPage();
            }
        });

        detailPresenter.setDataListener(getAccountManager());
        detailPresenter.refresh();
        skuHolder = new DetailsProductSkuHolder();
        skuHolder.bindView(mSkuLayout);
        skuHolder.setReverse(true);
        // The bar starts invisible at translation 0, the hidden marker that onListScrolled checks
        // before it calls showSku.
        mSkuLayout.setVisibility(View.INVISIBLE);
        mSkuLayout.setTranslationY(0);
        // Tapping the state view's retry control runs refresh again.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPresenter.refresh();
            }
        });

        subscribeEvents();

        // Starts hidden and following the list; selectSku and scrollToNotesSection change the mode
        // later, and the idle callback below sets it back.
        skuState = 0;
        skuMode = -3;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops, the mode goes back to following the list and the layout is
                // recomputed with dy 0. A dy of 0 can move or hide the bar but can start no
                // animation, since trackWantBuy needs |dy| above 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    skuMode = -3;
                    onListScrolled(0);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Nothing is laid out until the product has loaded, which also keeps coverSizePx
                // from being used as a divisor while it is still 0.
                ProductV2 product = detailPresenter.getProduct();
                if (adapter != null && product != null) {
                    if (coverSizePx == 0) {
                        // The cover dimension minus the toolbar area is the scroll distance over
                        // which the toolbar fades in.
                        coverSizePx = ProductDetailsFragment.this.getResources().getDimensionPixelOffset(R.dimen.product_cover_size) - statusBarOffset;
                    }
                    onListScrolled(dy);
                }
            }
        });
    }

    /**
     * Keeps the toolbar alpha and title and the sku bar position in step with the scroll. dy is
     * the last scroll delta, and 0 means the call is not from a scroll.
     */
    private void onListScrolled(int dy) {
        // This method also runs from runnables posted to the list, which can fire after the
        // fragment is detached, when getResources would fail.
        if (!isAdded()) return;
        // If the cover row is not laid out, scrolled stays at Integer.MAX_VALUE and coverSize at
        // 0, so the cover is treated as fully scrolled away.
        RecyclerView.ViewHolder    tmpView   = mRecyclerView.findViewHolderForAdapterPosition(0);
        int               scrolled  = Integer.MAX_VALUE;
        int               coverSize = 0;
        if (tmpView != null) {
            scrolled =-tmpView.itemView.getTop();
            coverSize = tmpView.itemView.getHeight();
        }
        int alpha = 255;

        if (skuMode == -3) {
            // For example, with coverSizePx 600 and 300 px scrolled, alpha is 127. The result is
            // clamped to 0..255, so MAX_VALUE gives 255. In the other modes the toolbar stays
            // opaque.
            alpha = (int) Math.min(255, Math.max(255f / coverSizePx * scrolled, 0));
        }
        mToolbar.getBackground().setAlpha(alpha);
        // The product name appears as the toolbar title only once the background is mostly opaque.
        mToolbar.setTitle(alpha > 180 ? detailPresenter.getDisplayName() : "");
        skuExpandedY = statusBarOffset - (skuHolder.isReady() ? (getResources().getDimensionPixelOffset(R.dimen.product_sku_height)
                - getResources().getDimensionPixelOffset(R.dimen.product_sku_collapse_height)) : 0);

        // Hides the bar while the bottom of the cover is still below the toolbar area, or when
        // there are no skus. This happens only in follow mode, so a bar pinned by selectSku or
        // scrollToNotesSection stays until scrolling goes idle.
        if ((scrolled < coverSize - statusBarOffset) || detailPresenter.getProduct() == null || !StringUtils2.isNotEmpty(detailPresenter.getProduct().skus)) {
            if (mSkuLayout.getTranslationY() != 0 && skuMode == -3) {
                hideSku();
            }
        } else {
            // Shows the bar when it is at the hidden marker. showSku moves it off 0, so this does
            // not repeat on every scroll once the bar is ready.
            if (!skuHolder.isReady() || mSkuLayout.getTranslationY() == 0) {
                showSku();
            }
            if (mSkuLayout.getTranslationY() != 0 && mSkuLayout.getVisibility() == View.VISIBLE && skuHolder.isReady() && skuMode == -3) {
                // A positive value means the cover bottom has passed above skuExpandedY. With
                // coverSize 700, 600 scrolled and skuExpandedY 140, the result is 40. The long
                // cast keeps MAX_VALUE plus an offset from overflowing.
                long visibleHeight = ((long) scrolled + skuExpandedY - coverSize);
                // The bar follows the cover bottom until it reaches skuExpandedY. It also keeps
                // following while state 1 is still short of that point, unless an animation has
                // already parked it at statusBarOffset (state 3).
                if ((skuState != 3 && visibleHeight <= 0) || (skuState == 1 && visibleHeight > 0 && mSkuLayout.getTranslationY() != skuExpandedY)) {
                    updateSkuTranslation((long) coverSize - scrolled);
                } else if (skuAnimator != null && skuAnimator.isRunning() || mSkuLayout.getTranslationY() != skuExpandedY || dy >= -10) {
                     if ((skuAnimator == null || !skuAnimator.isRunning()) && mSkuLayout.getTranslationY() == statusBarOffset && dy > 10)
                         trackWantBuy(false);
                } else {
                    // Reached only with the bar resting at skuExpandedY, no animation running and
                    // an upward scroll of more than 10 px; the bar then animates down to
                    // statusBarOffset.
                    trackWantBuy(true);
                }
            }
        }
    }

    /**
     * Places the bar at the cover bottom given by top, but no higher than skuExpandedY, and posts
     * the matching progress factor.
     */
    private void updateSkuTranslation(long top) {
        skuState = 1;
        float skuTranslation=Math.max(skuExpandedY, top);
        // The factor is 0 at skuExpandedY and 1 at statusBarOffset, and it can pass 1 while the
        // bar sits lower. With skuExpandedY 140 and statusBarOffset 200, a top of 170 gives 0.5
        // and a top of 260 gives 2. Only callers that checked skuHolder.isReady() reach this, so
        // the two positions differ.
        float factor=(skuExpandedY-skuTranslation)/(skuExpandedY-statusBarOffset);
        mSkuLayout.setTranslationY(skuTranslation);
        appUtils.post(new RatingHolder(factor));
    }

    private void showSku(){
        if (skuState == -3) {
            skuState = 1;
        }
        // Posts a SelectionState(true) on the app bus before the bar becomes visible.
        appUtils.post(new SelectionState(true));
        // After a sku change made while the bar was following or at skuExpandedY (mode -1), the
        // bar comes back at skuExpandedY. Otherwise it starts at statusBarOffset.
        mSkuLayout.setTranslationY(skuHolder.isReady()&&skuMode== -1 ? skuExpandedY : statusBarOffset);
        mSkuLayout.setVisibility(View.VISIBLE);
    }

    private void hideSku(){
        // Cancelling runs the animator's end listener, which writes finalTranslation. The cancel
        // must therefore come before the translation is reset to 0, or the bar would be left at
        // the end position.
        if (skuAnimator != null) {
            skuAnimator.cancel();
        }
        skuState = 0;
        appUtils.post(new SelectionState(false));
        if (skuHolder.isReady()) {
            // Posts the full progress factor of 1, but only when the holder is ready.
            appUtils.post(new RatingHolder(1));
        }
        // Setting translation 0 marks the bar as hidden for onListScrolled.
        mSkuLayout.setTranslationY(0);
        mSkuLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Tells the adapter which row sits just under the sku bar. It takes the first row, starting
     * from the first visible one, whose bottom plus 10 dp reaches the bar's bottom edge after
     * translation. Rows without a holder are skipped. If the bar is not visible or no row
     * qualifies, the pending type is 0.
     */
    public void syncTabToScroll() {
        int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
        if (mSkuLayout.getVisibility() == View.VISIBLE) {
            for (int index = firstVisibleIndex; index < layoutManager.getItemCount(); index++) {
                RecyclerView.ViewHolder view = mRecyclerView.findViewHolderForAdapterPosition(index);
                if (view != null && view.itemView != null && view.itemView.getBottom() + DeviceUtils.dpToPx(AndroidApplication.me, 10) >=
                        mSkuLayout.getBottom() + mSkuLayout.getTranslationY()) {
                    adapter.updatePendingType(index);
                    return;
                }
            }
        }
        adapter.updatePendingType(0);
    }

    /**
     * Scrolls so the row for a section type lands just below the toolbar and sku bar. A type of 0
     * skips the scroll but still resets the bar.
     */
    private void scrollToSection(int type) {
        if (type != 0) {
            int scrollTo = adapter.findPositionOfType(type);
            // Each type other than 1 gets an extra 10 dp gap.
            int offset = statusBarOffset + (type != 1 ? DeviceUtils.dpToPx(AndroidApplication.me, 10) : 0);
            if (mSkuLayout.getVisibility() != View.GONE) {
                // Leaves room for the full bar height unless the holder is not ready or the mode
                // is -1, in which case the collapsed height is used. For example, with an offset
                // of 200, a 10 dp gap of 30 px and a bar height of 160, the row lands 390 px from
                // the top.
                offset += (skuHolder.isReady()&&skuMode!= -1 ?
                        getResources().getDimensionPixelOffset(R.dimen.product_sku_height) : getResources().getDimensionPixelOffset(R.dimen.product_sku_collapse_height));
            }
            layoutManager.scrollToPositionWithOffset(scrollTo, offset);
        }
        // Posted so the bar and toolbar are recomputed in follow mode after the layout pass has
        // applied the new scroll position.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                skuMode= -3;
                onListScrolled(0);
            }
        });
    }

    /**
     * Animates the bar over 350 ms between its two resting places. true goes from skuExpandedY to
     * statusBarOffset and sets state 3; false goes the other way and sets state 2.
     */
    private void trackWantBuy(final boolean wantBuy) {
        skuState = wantBuy ? 3 : 2;
        final float      finalTranslation = wantBuy ? statusBarOffset : skuExpandedY;
        float            startTranslation = wantBuy ? skuExpandedY : statusBarOffset;
        skuAnimator = ValueAnimator.ofFloat(startTranslation, finalTranslation);
        skuAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float current = (float) animation.getAnimatedValue();
                mSkuLayout.setTranslationY(current);
                // Uses the same progress factor as updateSkuTranslation, so listeners see 0 at
                // skuExpandedY and 1 at statusBarOffset.
                float factor = (skuExpandedY - current) / (skuExpandedY - statusBarOffset);
                appUtils.post(new RatingHolder(factor));
            }
        });
        skuAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The end listener also fires on cancel, and it pins the bar at the target with an
                // exact 0 or 1 factor.
                mSkuLayout.setTranslationY(finalTranslation);
                appUtils.post(new RatingHolder(wantBuy ? 1 : 0));
            }
        });
        skuAnimator.setDuration(350);
        skuAnimator.start();
    }

    /**
     * Subscribes to one bus event type per row action and maps each to tracking plus navigation or
     * a presenter call. Each subscription is added to subscriptions. Keyword comes from
     * sessionUtils; every other event type here comes from appUtils.
     */
    private void subscribeEvents() {
        subscriptions.add(appUtils.toObservable(CountedText.class).subscribe(new Action1<CountedText>() {
            @Override
            public void call(CountedText countedText) {
                handleRepoOrVideo(countedText);
            }
        }));
        subscriptions.add(appUtils.toObservable(NameHolder.class).subscribe(new Action1<NameHolder>() {
            @Override
            public void call(NameHolder nameHolder) {
                trackPageEvent("OnTrialApply");
                getNavigator().openSimpleWeb(ProductDetailsFragment.this, nameHolder.getName(), getString(R.string.title_trial));
            }
        }));
        subscriptions.add(appUtils.toObservable(CommentItem.class).subscribe(new Action1<CommentItem>() {
            @Override
            public void call(CommentItem commentEntry) {
                if (checkLogin() && commentEntry.comment != null) {
                    // A logged-in user gets the menu. The owner flag is true only when the current
                    // user id equals the comment author's id. The event's text field is passed on
                    // as the note id.
                    showCommentMenu(getCurrentUserId() != null && commentEntry.comment.author != null && getCurrentUserId().equals(commentEntry.comment.author.id), commentEntry.comment, commentEntry.text);

                }
            }
        }));
        subscriptions.add(appUtils.toObservable(IndexedTitle.class).subscribe(new Action1<IndexedTitle>() {
            @Override
            public void call(IndexedTitle indexedTitle) {
                trackPageEvent("OnComment");
                // Opens the comment list with the event's index and title; the other arguments are
                // fixed here.
                navigator.openAllCommentsDefault(ProductDetailsFragment.this, indexedTitle.getIndex(), indexedTitle.getTitle(), null, false, 0);
            }
        }));
        subscriptions.add(appUtils.toObservable(UserEntry.class).subscribe(new Action1<UserEntry>() {
            @Override
            public void call(UserEntry userEntry) {
                navigator.openUserHome(ProductDetailsFragment.this, userEntry.user.id);
            }
        }));
        subscriptions.add(appUtils.toObservable(TagListHolder.class).subscribe(new Action1<TagListHolder>() {
            @Override
            public void call(TagListHolder tagList) {
                showImageBrowse(tagList);
            }
        }));
        subscriptions.add(appUtils.toObservable(Separator.class).subscribe(new Action1<Separator>() {
            @Override
            public void call(Separator separator) {
                trackPageEvent("SlideMoreNote");
                scrollToNotesSection();
            }
        }));
        subscriptions.add(appUtils.toObservable(Header.class).subscribe(new Action1<Header>() {
            @Override
            public void call(Header header) {
                trackPageEvent("OnUserScore");
                scrollToNotesSection();
            }
        }));
        subscriptions.add(appUtils.toObservable(Footer.class).subscribe(new Action1<Footer>() {
            @Override
            public void call(Footer footer) {
                trackPageEvent("OnChannelRange");
                showPurchaseChannels();
            }
        }));
        subscriptions.add(appUtils.toObservable(TagClickEvent.class).subscribe(new Action1<TagClickEvent>() {
            @Override
            public void call(TagClickEvent tagClick) {
                // The logged location is 1-based.
                trackEvent("OnNoteTag", AnalyticsTracker.buildMap("LocationValue", String.valueOf(tagClick.getLocation() + 1),
                        "id", String.valueOf(tagClick.getTagId())));
                // Setting the tag id as the page index before loadNotes makes the reload return
                // that tag's notes.
                detailPresenter.setPageIndex(tagClick.getTagId());
                detailPresenter.loadNotes();

            }
        }));
        subscriptions.add(appUtils.toObservable(EvaluationEvent.class).subscribe(new Action1<EvaluationEvent>() {
            @Override
            public void call(EvaluationEvent holder) {
                Evaluation evaluation = holder.getEvaluation();
                // The logged location is 1-based, and the evaluation's url is opened through
                // PushRouter.
                trackLocatedEvent("OnProductAttribute", evaluation.resType, evaluation.resId, AnalyticsTracker.buildMap("LocationValue", String.valueOf(holder.getIndex()+1)));
                PushRouter.open(ProductDetailsFragment.this, evaluation.url);
            }
        }));
        subscriptions.add(appUtils.toObservable(NamedCount.class).subscribe(new Action1<NamedCount>() {
            @Override
            public void call(NamedCount namedCount) {
                handleTagEvent(namedCount);
            }
        }));
        subscriptions.add(appUtils.toObservable(Spacer.class).subscribe(new Action1<Spacer>() {
            @Override
            public void call(Spacer spacer) {
                trackPageEvent("OnExperienced");
                openFirstNote();
            }
        }));
        subscriptions.add(sessionUtils.toObservable(Keyword.class).subscribe(new Action1<Keyword>() {
            @Override
            public void call(Keyword keyword) {
                handleKeyword(keyword);
            }
        }));
        subscriptions.add(appUtils.toObservable(ImageClickEvent.class).subscribe(new Action1<ImageClickEvent>() {
            @Override
            public void call(ImageClickEvent imageClickEntry) {
                showNoteImageBrowse(imageClickEntry);
            }
        }));
        subscriptions.add(appUtils.toObservable(Marker.class).subscribe(new Action1<Marker>() {
            @Override
            public void call(Marker marker) {
                trackPageEvent("OnFirstNote");
                openFirstNote();
            }
        }));
        subscriptions.add(appUtils.toObservable(ValueWrapper.class).subscribe(new Action1<ValueWrapper>() {
            @Override
            public void call(ValueWrapper swipe) {
                trackPageEvent("SlideImage");
                // Storing the cover index lets later buildModels calls, which all pass
                // getCoverIndex(), keep the same cover image.
                detailPresenter.setCoverIndex(swipe.getValue());
            }
        }));
        subscriptions.add(appUtils.toObservable(SkuState.class).subscribe(new Action1<SkuState>() {
            @Override
            public void call(SkuState skuState) {
                handleSkuEvent(skuState);
            }
        }));
        subscriptions.add(appUtils.toObservable(LabelHolder.class).subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object data) {
                // LoggingSubscriber hands over an Object, so the cast depends on this observable
                // emitting only LabelHolder.
                openGoods((LabelHolder) data);
            }

            public void openGoods(LabelHolder holder) {
                if (holder != null) {
                    trackPageEvent("OnGoods");
                    PushRouter.open(ProductDetailsFragment.this.getContext(), holder.label);
                }
            }
        }));
        // Hands over to the base class for its own bus subscriptions after the ones above.
        subscribeToBus();
    }

    /**
     * Shows a list dialog of comment actions, choosing the string array by ownership. Selected
     * positions map as 0 reply, 1 copy, 2 delete, so the actions offered depend on the entries in
     * the chosen array. The dialog is dismissed before the action runs.
     */
    private void showCommentMenu(boolean noteOwner, final Comment comment, final String noteId) {
        int commentsMenuId = noteOwner ? R.array.op_current_user_comments :
                R.array.op_comments;
        OperationAdapter adapter = new OperationAdapter();
        adapter.setItems(Arrays.asList(getResources().getStringArray(commentsMenuId)));
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .adapter(adapter, null)
                .build();
        adapter.getPositionSubject().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        // Opens the reply box with mask and input shown. Sending submits through
                        // submitReview, and onCommentAdded or onCommentError then hides it again.
                        mCommentInputView.setReply(comment);
                        mCommentHideMask.setVisibility(View.VISIBLE);
                        mCommentInputView.setVisibility(View.VISIBLE);
                        mCommentInputView.showInput();
                        mCommentInputView.setCommentInputListener(new CommentInputView.CommentInputListener() {
                            @Override
                            public boolean shouldIntercept() {
                                return false;
                            }

                            @Override
                            public void onSend(String commentText, List<Image> imageList) {
                                detailPresenter.submitReview(noteId, commentText, comment, imageList);
                            }
                        });
                        break;
                    case 1:
                        DeviceUtils.copyToClipboard(getContext(), comment.content);
                        ToastManager.getInstance().show(R.string.toast_comment_to_clipboard);
                        break;
                    case 2:
                        confirmDeleteComment(comment, noteId);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    private void confirmDeleteComment(final Comment comment, final String noteId) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_confirm_title)
                .content(R.string.delete_comment_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Delete runs only after the positive button is pressed, passing the
                        // comment id and note id to submitReviewKeys.
                        detailPresenter.submitReviewKeys(comment.id, noteId);
                    }
                }).show();
    }

    private void showImageBrowse(TagListHolder tagList) {
        // Opens the photo browser on the tag list's items and count, under the same "imageFlow"
        // tag as the note image browser.
        PhotoBrowseDialogFragment.newInstance(tagList.getTags(), tagList.getCount(), true, false).show(getChildFragmentManager(), "imageFlow");
    }

    /**
     * Jumps the list to the notes section header while leaving room for the toolbar area, a 10 dp
     * gap and the sku bar.
     */
    private void scrollToNotesSection() {
        // In states 1 and 2 the bar rests at or follows toward skuExpandedY, so only the collapsed
        // height is reserved. Otherwise the full height is reserved. For example, an offset of 200
        // with a 30 px gap and a collapsed height of 100 gives 330.
        boolean expandSku= (skuState == 2 || skuState == 1);
        int offset=(mSkuLayout.getVisibility()!=View.GONE ?
                getResources().getDimensionPixelOffset(expandSku ? R.dimen.product_sku_collapse_height : R.dimen.product_sku_height) : 0)
                + DeviceUtils.dpToPx(AndroidApplication.me, 10)+ statusBarOffset;
        layoutManager.setOffset(offset);
        // When the full height is reserved, mode -2 and state 3 stop follow-mode logic from moving
        // the bar until scrolling goes idle.
        if (!expandSku) {
            skuMode= -2;
            skuState= 3;
        }
        mRecyclerView.scrollToPosition(adapter.findSectionHeaderIndex());
    }

    /**
     * Records the keyword text and count on the presenter as the user's note when the text is
     * non-empty. It then redraws the product header row and opens the note; the open happens even
     * when the text is empty.
     */
    private void handleKeyword(Keyword keyword) {
        if (!TextUtils.isEmpty(keyword.getText())) {
            detailPresenter.setNoteId(keyword.getText(), keyword.getCount());
        }
        adapter.notifyItemChanged(adapter.findProductHeaderIndex());
        navigator.openNoteDetailsById(this, keyword.getText());
        updateGrassStatus(false);
    }

    /**
     * The event's count carries a resource type and its text carries a resource id. Empty text
     * opens the full repo or video list for the current product and sku. Other types are ignored.
     */
    private void handleRepoOrVideo(CountedText countedText) {
        switch (countedText.getCount()) {
            case ResourceType.REPO: {
                if (StringUtils2.isNotEmpty(countedText.getText())) {
                    // The click is logged with the review keys read from the intent in
                    // onCreateView.
                    trackLocatedEvent("OnRepo_product", countedText.getCount(), countedText.getText(), AnalyticsTracker.buildMap("pvid", detailPresenter.getReviewValue(), "abtest", detailPresenter.getReviewKey()));
                    getNavigator().openRepoDetails(this, countedText.getText());
                } else {
                    trackPageEvent("OnMoreRepo");
                    getNavigator().openProductRepos(this, detailPresenter.getProductId(), detailPresenter.getSkuId());
                }
                break;
            }
            case ResourceType.VIDEO: {
                if (StringUtils2.isNotEmpty(countedText.getText())) {
                    trackLocatedEvent("OnVideo", countedText.getCount(), countedText.getText(), null);
                    getNavigator().openVideoDetailsById(this, countedText.getText(), true);
                } else {
                    trackPageEvent("OnVideoMore");
                    getNavigator().openProductVideos(this, detailPresenter.getProductId(), detailPresenter.getSkuId());
                }
                break;
            }
        }
    }

    /**
     * Switches the presenter to another sku and reloads. Two null skus, or two skus with equal
     * ids, count as unchanged, and the method returns early.
     */
    private void selectSku(SkuDetail skuDetail) {
        boolean sameSku = (skuDetail == null && detailPresenter.getSku() == null) || (skuDetail != null && detailPresenter.getSku() != null && skuDetail.getSkuId().equals(detailPresenter.getSku().getSkuId()));
        if (sameSku) return;
        // The row under the bar is captured before the sku changes.
        syncTabToScroll();
        // The mode depends on where the bar is now. State 3, or a shown bar whose holder is not
        // ready, pins it with -2. States 1 and 2 give -1, which showSku uses to bring the bar back
        // at skuExpandedY. A hidden bar keeps following the list.
        if (skuState == 3 || (skuState != 0 && !skuHolder.isReady())){
            skuMode= -2;
        } else if (skuState == 2 || skuState == 1) {
            skuMode= -1;
        } else {
            skuMode= -3;
        }

        detailPresenter.setSku(skuDetail);
        detailPresenter.loadMore();
        updateGrassStatus(false);

        // The list is rebuilt here at once only while the bar is hidden.
        if (skuState == 0) {
            adapter.buildModels(detailPresenter.getProductDetail(), detailPresenter.getPageIndex(), detailPresenter.getSku(), detailPresenter.getCoverIndex());
        }
    }

    /**
     * A selected event opens the sku picker for a product that has skus, with request code 3. Any
     * other event selects the event's sku directly.
     */
    private void handleSkuEvent(SkuState skuState) {
        if (skuState.isSelected()) {
            if (detailPresenter.getProduct() != null && StringUtils2.isNotEmpty(detailPresenter.getProduct().skus)) {
                trackPageEvent("OnMoreSku");
                ProductV2 product = detailPresenter.getProduct();
                BrandSummary brand = product.brand;
                // Brand and product names prefer zhName and fall back to enName when it is empty.
                // The sku and image lists are copied into new ArrayLists before being handed to
                // the dialog.
                ProductSkuSelectDialogFragment selectDialog = ProductSkuSelectDialogFragment.newInstance(brand == null ? null : TextUtils.isEmpty(brand.getZhName()) ? brand.getEnName() : brand.getZhName(), TextUtils.isEmpty(product.zhName) ? product.enName : product.zhName,
                        product.skus == null ? null : new ArrayList<>(product.skus),  detailPresenter.getSku(), product.images != null ? new ArrayList<>(product.images) : null);
                selectDialog.setTargetFragment(this, 3);
                showDialogFragment(ProductSkuSelectDialogFragment.class.getSimpleName(), selectDialog);
            }
        } else {
            trackPageEvent("OnSku");
            selectSku(skuState.getSku());
        }
    }

    /**
     * The count works as a switch: 0 opens the brand, 1 opens the tag page, and 2 opens the
     * product's more-detail page. Other values do nothing.
     */
    private void handleTagEvent(NamedCount namedCount) {
        switch (namedCount.getCount()) {
            case 0: {
                trackLocatedEvent("ToProductBrand_tag", 5, namedCount.getName(), null);
                getNavigator().openBrandDetails(this, namedCount.getName());
            }
            break;
            case 1: {
                trackLocatedEvent("ToProductTag", 6, namedCount.getName(), null);
                getNavigator().openTagPage((Object) this, namedCount.getName());
            }
            break;
            case 2: {
                navigator.openProductMoreDetail(this, detailPresenter.getProductId(), detailPresenter.getProduct(), detailPresenter.getSku(), 2);
                trackPageEvent("ToProductInfo");
            }
            break;
        }
    }

    /**
     * Makes the toolbar the action bar over a translucent status bar. The built-in title is turned
     * off because onListScrolled sets the title itself, and the background starts fully
     * transparent so the scroll can fade it in.
     */
    private void setupToolbar() {
        BaseActivity base = getBaseActivity();
        if (base != null) {
            base.setSupportActionBar(mToolbar);
            if (getActivity().getWindow() != null) {
                StatusBarUtil.setTranslucentStatus(getActivity(), getActivity().getWindow());
            }
            base.changeStatusBarTextColor(true);
            if (base.getSupportActionBar() != null) {
                base.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                base.getSupportActionBar().setDisplayShowTitleEnabled(false);
                base.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
            }
            mToolbar.setContentInsetStartWithNavigation(0);
            mToolbar.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(AndroidApplication.me, R.color.colorToolbar));
            mToolbar.getBackground().setAlpha(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ViewGroup.LayoutParams toolbarLayout = mToolbar.getLayoutParams();
                // On KitKat and later the toolbar is stretched by the status bar height and padded
                // at the top by the same amount, so its content sits below the status bar. This
                // matches the statusBarOffset worked out in onCreate.
                toolbarLayout.height = StatusBarUtils.getStatusBarHeight((Context) getActivity()) + StatusBarUtils.getActionBarHeight(getActivity());
                mToolbar.setLayoutParams(toolbarLayout);
                mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight((Context) getBaseActivity()), 0, 0);
            }
        }
    }

    /**
     * Note reply mask click
     */
    @OnClick(R.id.comment_mask)
    public void onCommentMaskClick() {
        hideCommentInput();
    }

    /**
     * Opens the user's existing note for this product if the presenter has one. Otherwise a
     * logged-in user is led to writing one.
     */
    private void openFirstNote() {
        if (!TextUtils.isEmpty(detailPresenter.getNoteId())) {
            navigator.openNoteDetailsById(this, detailPresenter.getNoteId());
        } else if (checkLogin()) {
            SkuDetail detail = detailPresenter.getSku();
            if (detail == null) {
                // A loaded product with no skus goes straight to the evaluation dialog. When the
                // product is missing or has skus, the sku selector opens instead, with request
                // code 4, if the presenter can build a selector.
                if (detailPresenter.getProduct() != null && !StringUtils2.isNotEmpty(detailPresenter.getProduct().skus))
                    showEvaluationDialog((SkuNoteModel) null);
                else {
                    SkuNoteSelector skuSelector = detailPresenter.buildSkuNoteSelector();
                    if (skuSelector != null) {
                        productSelectDialog = ProductSelectDialogFragment.newInstance(skuSelector, true);
                        productSelectDialog.setTargetFragment(this, 4);
                        showDialogFragment("noteSelectSku", productSelectDialog);
                    }
                }
            } else {
                showEvaluationDialog(skuMapper.skuDetailToModel(detail));
            }
        }

    }

    /**
     * Handles the selector's result (request 4). A manual sku with a name goes to the evaluation
     * dialog. A manual sku without a name opens AddSkuDialogFragment with request code 5. A sku
     * the user already reviewed opens that note. Anything else opens the evaluation dialog, with a
     * model only when the sku note has a non-empty id.
     */
    private void handleSkuResult(Intent data) {
        if (data != null) {
            boolean isAddManualSku = data.getBooleanExtra("extra_is_manual_add", false);
            String manualSkuName = data.getStringExtra("extra_manual_add_sku_name");
            SkuNote skuNote = data.getParcelableExtra("extra_selected_sku");
            String typeName = data.getStringExtra("extra_sku_type_name");
            if (isAddManualSku) {
                if (StringUtils2.isNotEmpty(manualSkuName)) {
                    if (productSelectDialog != null && productSelectDialog.isAdded()) {
                        productSelectDialog.dismiss();
                    }
                    showEvaluationDialog(detailPresenter.createSkuNoteModel(manualSkuName, typeName));
                } else {
                    AddSkuDialogFragment addSkuDialogFragment =
                            AddSkuDialogFragment.newInstance(productMapper.v2ToSummaryModel(detailPresenter.getProduct()), typeName);
                    addSkuDialogFragment.setTargetFragment(this, 5);
                    showDialogFragment("addManualSku", addSkuDialogFragment);
                }
            } else if (skuNote != null && skuNote.isHasReview()) {
                navigator.openNoteDetailsById(this, skuNote.getNoteId());
            } else {
                showEvaluationDialog(skuNote != null && StringUtils2.isNotEmpty(skuNote.getId()) ? skuMapper.skuNoteToModel(skuNote) : null);
            }
        }
    }

    /**
     * Handles the AddSkuDialogFragment result (request 5). It closes the selector if it is still
     * added, then opens the evaluation dialog with the returned model.
     */
    private void handleEvaluateResult(Intent skuData) {
        if (skuData != null) {
            if (productSelectDialog != null && productSelectDialog.isAdded()) {
                productSelectDialog.dismiss();
            }

            SkuNoteModel skuNoteModel = skuData.getParcelableExtra("sku_parcelable");
            showEvaluationDialog(skuNoteModel);
        }
    }

    /**
     * Defers the dialog to the next idle moment of this thread's message queue, so it opens after
     * pending work such as a dismissed selector has been processed. Returning false removes the
     * idle handler after a single run.
     */
    private void showEvaluationDialog(final SkuNoteModel skuDetail) {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                detailPresenter.setSkuModel(skuDetail);
                NoteEvaluationDialogFragment addNoteDialog = NoteEvaluationDialogFragment.newInstance(
                        productMapper.v2ToSummaryModel(detailPresenter.getProduct()), skuDetail);
                // Request code 1 routes the new note back to handleNoteResult.
                addNoteDialog.setTargetFragment(ProductDetailsFragment.this, 1);
                showDialogFragment("onEvaluateNote", addNoteDialog);
                return false;
            }
        });
    }

    /**
     * A missing star rank reads as 0. The note is recorded only when its id is non-empty, but the
     * header row is redrawn and the note opened in either case.
     */
    private void handleNoteResult(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String noteId = bundle.getString("extra_note_id");
                int starRank = bundle.getInt("starRankExtraKey");
                if (!TextUtils.isEmpty(noteId)) {
                    detailPresenter.setNoteId(noteId, starRank);
                }
                adapter.notifyItemChanged(adapter.findProductHeaderIndex());
                navigator.openNoteDetailsById(this, noteId);
            }
        }
    }

    /**
     * A returned sku's grass flag takes priority. The product's flag is copied only when no sku
     * came back or none is selected.
     */
    private void handleGrassResult(Intent data) {
        if (data != null) {
            ProductV2 grassItem = data.getParcelableExtra("product_v2_extra_key");
            SkuDetail skuItem = data.getParcelableExtra("selected_sku_extra_key");
            if (skuItem != null && detailPresenter.getSku() != null) {
                detailPresenter.getSku().setGrassFlag(skuItem.isGrassFlag());
            } else if (grassItem != null && detailPresenter.getProduct() != null) {
                detailPresenter.getProduct().grassFlag = grassItem.grassFlag;
            }
            updateGrassStatus(false);
        }
    }

    /**
     * Finds the product sku whose id matches the returned one, selects it, and posts it as a
     * SkuHolder so bus listeners see the new selection.
     */
    private void handleSelectedSkuResult(Intent data) {
        if (data != null) {
            SkuDetail selectedSku = data.getParcelableExtra("extra_selected_sku");
            if (detailPresenter.getProduct() != null && detailPresenter.getProduct().skus != null) {
                for (SkuDetail skuDetail : detailPresenter.getProduct().skus) {
                    if (skuDetail != null && selectedSku != null && skuDetail.getSkuId() != null && skuDetail.getSkuId().equals(selectedSku.getSkuId())) {
                        selectSku(skuDetail);
                        appUtils.post(new SkuHolder(skuDetail));
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are dispatched; each request code maps to the handler for the
        // dialog that was opened with it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    handleNoteResult(data);
                    break;
                case 2:
                    handleGrassResult(data);
                    break;
                case 3:
                    handleSelectedSkuResult(data);
                    break;
                case 4:
                    handleSkuResult(data);
                    break;
                case 5:
                    handleEvaluateResult(data);
                    break;
            }
        }
    }


    @Override
    public void getTitleArg() {
        // Shows the state view in the given state.
        mStateView.showState(99001);
    }

    @Override
    public void getMessageArg() {
        // Hides the state view at once, with no delay and no animation time.
        mStateView.animateHide(0L, 0L);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void onNotesLoaded(List<Note> noteV2s, boolean hasMore, int nextPage, List<ProductNoteTag> noteTags) {
        detailPresenter.onNotesLoaded(true, noteV2s, hasMore, nextPage, noteTags);
    }

    @Override
    public void onLoadMoreError(Throwable throwable) {
        // Reports the failure to the presenter with empty values, then shows the error text when
        // there is one.
        detailPresenter.onNotesLoaded(false, null, false, 0, null);
        if (throwable != null) {
            ToastManager.getInstance().show(throwable.getMessage());
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // The state view handles the error only when handleAuthError returns true. It is also told
        // whether a product is already loaded.
        if (ErrorHandler.handleAuthError(throwable, getActivity())) {
            mStateView.handleError(getContext(), detailPresenter.getProduct() != null, throwable);
        }
    }

    /**
     * Puts the new comment at the head of its note's list and raises the count by one. The input
     * is closed only when notes exist.
     */
    @Override
    public void onCommentAdded(Comment comment, String noteId) {
        mCommentInputView.onCommentResult(true);
        if (StringUtils2.isNotEmpty(detailPresenter.getNotes())) {
            // The first note whose id matches and that has a comment list is updated. With
            // findNoteIndex 5 and the note third in the list, row 7 is redrawn.
            for (Note note : detailPresenter.getNotes()) {
                if (note.getId() != null && note.getId().equals(noteId) && note.getComments() != null) {
                    note.getComments().add(0, comment);
                    note.setCommentCount(note.getCommentCount() + 1);
                    // The row index is findNoteIndex() plus the note's position in
                    // detailPresenter.getNotes().
                    adapter.notifyItemChanged(adapter.findNoteIndex() + detailPresenter.getNotes().indexOf(note));
                    break;
                }
            }
            hideCommentInput();
        }
    }

    @Override
    public void onCommentError(Throwable throwable) {
        mCommentInputView.onCommentResult(false);
        hideCommentInput();
    }

    /**
     * Removes the matching comment from its note, lowers the count by one and redraws that note's
     * row. The row is redrawn even if no comment matched.
     */
    @Override
    public void onCommentDeleted(String commentId, String noteId) {
        if (StringUtils2.isNotEmpty(detailPresenter.getNotes())) {
            for (Note note : detailPresenter.getNotes()) {
                if (note.getId() != null && note.getId().equals(noteId) && note.getComments() != null) {
                    for (Comment comment : note.getComments()) {
                        if (comment.id != null && comment.id.equals(commentId)) {
                            note.getComments().remove(note.getComments().indexOf(comment));
                            note.setCommentCount(note.getCommentCount() - 1);
                            // Stopping right after the removal keeps the for-each loop from going
                            // on over a list it has just changed, which would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                    adapter.notifyItemChanged(adapter.findNoteIndex() + detailPresenter.getNotes().indexOf(note));
                    break;
                }
            }
        }
    }

    private void hideCommentInput() {
        mCommentInputView.hideInput();
        mCommentHideMask.setVisibility(View.GONE);
        mCommentInputView.setVisibility(View.GONE);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * Opens a swipeable note viewer over all loaded notes, starting at the clicked one.
     */
    @Override
    public void onNoteItemClick(Note note, int position) {
        ProductDetailV2 detail = detailPresenter.getProductDetail();
        if (detail != null && StringUtils2.isNotEmpty(detail)) {
            SkuDetail skuDetail = detailPresenter.getSku();
            Map<String, String> extraData;
            if (skuDetail != null) {
                // Analytics carry the selected sku's id and input type when there is a sku, and
                // the note id when it is known.
                extraData = AnalyticsTracker.buildMap(
                        "skuid", skuDetail.getSkuId(),
                        "skutype", String.valueOf(skuDetail.getInputType()));
                if (note.getId() != null) {
                    extraData.put("id", note.getId());
                }
            } else if (note.getId() != null) {
                extraData = AnalyticsTracker.buildMap("id", note.getId());
            } else {
                extraData = null;
            }
            trackLocatedEvent("ToNoteProduct", 2, note.getId(), extraData);
            // Lists.transform gives a view of the note ids. A null note maps to a null id. If the
            // clicked note is not found, the viewer starts at index 0.
            List<String> noteIds = Lists.transform(detail.notes, new Function<Note, String>() {
                @Override
                public String apply(Note input) {
                    return input == null ? null : input.getId();
                }
            });
            int index = 0;
            if (note.getId() != null) {
                for (int i = 0; i < noteIds.size(); i++) {
                    if (note.getId().equals(noteIds.get(i))) {
                        index = i;
                        break;
                    }
                }
            }
            getNavigator().openNoteDetailsWithImages(this, detail.productV2 != null ? detail.productV2.id : null, noteIds, index);
        }

    }

    /**
     * Flattens the images of every loaded note into one browser list. The start index is the
     * number of images in the notes before the clicked one, plus the clicked position. For
     * example, notes with 3 and 2 images and a click on position 1 of the third note give 6. If
     * the note is not found, the browser starts at 0.
     */
    private void showNoteImageBrowse(ImageClickEvent imageClickEntry) {
        ProductDetailV2 detail = detailPresenter.getProductDetail();
        if (detail != null && StringUtils2.isNotEmpty(detail.notes)) {
            ArrayList<ResourceImageModel> imageEntries = Lists.newArrayList();
            int imageIndex = 0;
            boolean calculated = false;
            ResourceImageMapper helper = new ResourceImageMapper();
            for (Note note : detail.notes) {
                imageEntries.addAll(helper.noteToImageModels(note));
                if (!calculated) {
                    if (note.getId() != null && note.getId().equals(imageClickEntry.getNoteId())) {
                        calculated = true;
                        imageIndex += imageClickEntry.getPosition();
                    } else {
                        imageIndex += note.getImages() == null ? 0 : note.getImages().size();
                    }
                }
            }
            ResourcePhotoBrowseDialogFragment.newInstance(imageEntries, calculated ? imageIndex : 0, detail.productV2 != null ? detail.productV2.id : null).show(getChildFragmentManager(), "imageFlow");
        }
    }

    @Override
    public void onNoteLikeChanged(boolean currentStatus, int itemPosition, String noteId) {
        // Requires login and loaded notes. itemPosition indexes the detail's note list directly.
        if (checkLogin() && detailPresenter.getProductDetail() != null && StringUtils2.isNotEmpty(detailPresenter.getProductDetail().notes)) {
            Note note = null;
            if (detailPresenter.getProductDetail() != null && StringUtils2.isNotEmpty(detailPresenter.getProductDetail().notes)) {
                note = detailPresenter.getProductDetail().notes.get(itemPosition);
            }
            if (note != null && note.getAuthor() != null) {
                trackPageEvent(currentStatus ? "OnPraiseNoteCancel" : "OnPraiseNote");
            }
            // Asks the presenter to set the opposite of the current like state for this note.
            detailPresenter.loadNotesPage(itemPosition, !currentStatus, noteId);
        }
    }

    @Override
    public void onFailure(BaseClickSummary summary, boolean result, String message) {
        super.onFailure(summary, result, message);
        // For a failed praise, every note with the matching id has its praised flag flipped and
        // its count moved one step to match. For example, praised with 10 becomes not praised with
        // 9.
        if (summary instanceof PraiseSummary) {
            PraiseSummary praiseSummary = (PraiseSummary) summary;
            if (StringUtils2.isNotEmpty(detailPresenter.getNotes())) {
                for (Note note : detailPresenter.getNotes()) {
                    if (note.getId() != null && note.getId().equals(praiseSummary.getResourceId())) {
                        note.setPraiseCount(note.getPraiseCount() + (note.isPraised() ? -1 : 1));
                        note.setPraised(!note.isPraised());
                        adapter.notifyItemChanged(adapter.findNoteIndex() + detailPresenter.getNotes().indexOf(note));
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Acts once: the flag is cleared before the jump. It needs a loaded product and
     * isNotesLoading() to be true. The jump is posted so it runs after the current layout pass.
     */
    private void scrollToNotesIfPending() {
        if (shouldJumpToNotes && detailPresenter.getProductDetail() != null && detailPresenter.getProductDetail().productV2 != null && detailPresenter.isNotesLoading()) {
            shouldJumpToNotes = false;
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    scrollToNotesSection();
                }
            });
        }
    }

    @Override
    public void onDetailLoaded(ProductDetailV2 productDetailV2) {
        // A null detail shows the empty state instead of building the list.
        if (productDetailV2 == null) {
            mStateView.showState(99004);
        } else {
            if (productDetailV2.productV2 != null && StringUtils2.isNotEmpty(productDetailV2.productV2.skus)) {
                // The bar is bound but kept invisible until scrolling reveals it. A product
                // without skus gets GONE, which scrollToSection and scrollToNotesSection read as
                // no bar space to reserve.
                skuHolder.bind(productDetailV2.productV2.skus, productDetailV2.productV2.images, detailPresenter.getSku(), appUtils);
                mSkuLayout.setVisibility(View.INVISIBLE);
            } else {
                mSkuLayout.setVisibility(View.GONE);
            }
            adapter.buildModels(productDetailV2, detailPresenter.getPageIndex(), detailPresenter.getSku(), detailPresenter.getCoverIndex());
            // Each full load starts back at the top of the list.
            layoutManager.scrollToPosition(0);
            trackingHelper.setShareInfo(getPageId(), productDetailV2.productV2 == null ? null : productDetailV2.productV2.id, 4);
            updateChannelLayout(productDetailV2.productV2);

            // The flag is never cleared, so the purchase channels open on every full load.
            if (shouldExpandChannelLink) {
                showPurchaseChannels();
            }
            scrollToNotesIfPending();
        }
    }

    @Override
    public void onDetailReady(final ProductDetailV2 productDetailV2) {
        // The value buildModels returns is used as the section type for scrollToSection; a value
        // of 0 only resets the bar. Both steps are posted so they run after the rebuilt models are
        // laid out.
        final int index = adapter.buildModels(productDetailV2, detailPresenter.getPageIndex(), detailPresenter.getSku(), detailPresenter.getCoverIndex());
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollToSection(index);
                scrollToNotesIfPending();
            }
        });
    }
}
