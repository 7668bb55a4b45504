/*
 * Lists repo summaries from RepoPresenter in one of two modes, a draft list or a repo list, chosen
 * by the "draftListArg" argument. onAttach injects and sets up the presenter, onCreate subscribes
 * to row taps and bus events, onCreateView builds the list and attaches the presenter, and
 * onViewCreated starts the first load. The presenter answers through RepoSummaryView callbacks:
 * showRepoSummaries fills the list, while showWarning and showError(String) each drop one repo.
 * Some bus events only set needsRefresh, and onResume later performs the reload. In repo-list mode
 * a draft banner follows draftCount, which PageState events keep current.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.data.model.RepoSummaryPagination;
import com.netease.meixue.data.model.User;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.RepoSummaryController;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.epoxy.repo.RepoViewData;
import com.netease.meixue.event.PageState;
import com.netease.meixue.event.QuestionState;
import com.netease.meixue.content.ContentBase;
import com.netease.meixue.content.ContentImage;
import com.netease.meixue.content.ContentVideo;
import com.netease.meixue.event.product.ProductCountItem;
import com.netease.meixue.event.product.ProductDivider;
import com.netease.meixue.event.product.ProductFooter;
import com.netease.meixue.event.product.ProductItem;
import com.netease.meixue.event.product.ProductLinkItem;
import com.netease.meixue.event.product.ProductTextItem;
import com.netease.meixue.presenter.RepoPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.RepoSummaryView;
import com.netease.meixue.view.dialogfragment.ConfigurableDialogFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

public class HomePersonalMyRepoFragment extends BaseTrackingFragment implements RepoSummaryView,in.srain.cube.views.ptr.AppBarCollapseListener{
    @Inject
    RepoPresenter repoPresenter;

    @BindView(R.id.appbar)
    AppBarLayout mTopBar;
    @BindView(R.id.rv_my_repo_list)
    RecyclerView mRepoList;
    @BindView(R.id.btn_create)
    View mCreateBtn;
    @BindView(R.id.ptr_frame)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.ll_draft_container)
    View mDraftContainer;
    @BindView(R.id.tv_draft_label)
    TextView mDraftLabel;

    /**
     * Starts from "draftCountArg", and in repo-list mode PageState events keep it current.
     * updateDraftView shows the banner only when the count is above zero.
     */
    private int draftCount;

    @Inject
    AccountManager userManager;
    @Inject
    @Named("localSettings")
    SharedPreferences localSettings;
    @Inject
    RxBus eventBus;

    // Event management
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Passed as the first argument of repoAdapter.setRepos in showRepoSummaries and cleared right
     * after. It is set true before the first load, on pull-to-refresh, on ContentImage events and
     * by setLoading.
     */
    private boolean shouldRefreshRepos = true;
    /**
     * Set by events that may come while the fragment is not shown; read and cleared in onResume.
     */
    private boolean needsRefresh;

    /**
     * RepoSummaryController pushes row taps into these two subjects. onCreate subscribes to them
     * before onCreateView hands them to the controller.
     */
    private rx.subjects.PublishSubject<RepoViewData> repoSummarySubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<RepoTrackData> draftActionSubject = rx.subjects.PublishSubject.create();
    private RepoSummaryController repoAdapter;
    private boolean appBarCollapsed = false;

    /**
     * The count shown in the title: set from each page's total and lowered by one in showWarning,
     * so a removal updates the title without a reload.
     */
    private int repoTotal;
    /**
     * Supplies the load-more row model. It is attached to the list in onCreateView and passed to
     * setRepos with every page.
     */
    private EndlessScrollController adapterProvider = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel();
        }
    };

    /**
     * Packs the initial draft count and the mode. onCreate reads the count, falling back to 0, and
     * isDraftList reads the mode, falling back to false when there are no arguments.
     */
    public static Bundle newArguments(int draftCount, boolean isDraftList) {
        Bundle bundle = new Bundle();
        bundle.putInt("draftCountArg", draftCount);
        bundle.putBoolean("draftListArg", isDraftList);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        draftCount = (getArguments() != null)? getArguments().getInt("draftCountArg", 0) : 0;
        subscriptions.clear();
        subscriptions.add(draftActionSubject.subscribe(new rx.functions.Action1<RepoTrackData>() {
            @Override
            public void call(RepoTrackData action) {
                // A null view or the header button marks a header action. Only
                // "personal_create_repo" is handled there, and only after checkLogin() passes. Any
                // other view is a row tap, which opens the repo through onDraftEdit with
                // action.name as the id.
                if(action.view == null || action.view.getId() == R.id.vh_my_header_btn) { // header repo operations
                    if(action.name != null && action.name.equals("personal_create_repo")) {
                        if(checkLogin()) {
                            getNavigator().openEditRepo(getActivity());
                            AnalyticsTracker.trackClickEvent("OnRepoCreate",AnalyticsTracker.getPageId(HomePersonalMyRepoFragment.this),0,null,null,getAppPageId(),null);
                        }
                    }
                } else {
                    onDraftEdit(action.name, action.position);
                }
            }
        }));
        subscriptions.add(repoSummarySubject.subscribe(new rx.functions.Action1<RepoViewData>() {
            @Override
            public void call(RepoViewData repoViewData) {
                showRepoOperations(repoViewData.repoSummary, repoViewData.position);
            }
        }));

        subscriptions.add(eventBus.toObservable(ContentBase.class).subscribe(new rx.functions.Action1<ContentBase>() {
            @Override
            public void call(ContentBase contentBase) {
                // Image content reloads from the first page with shouldRefreshRepos set. Video
                // content clears the list and posts a ProductCountItem of 0 on the same bus.
                if (contentBase instanceof ContentImage) {
                    shouldRefreshRepos = true;
                    repoPresenter.loadRepos(true);
                } else if (contentBase instanceof ContentVideo) {
                    repoAdapter.clearRepos();
                    eventBus.post(new ProductCountItem(0));
                }
            }
        }));

        subscriptions.add(eventBus.toObservable(ProductItem.class).subscribe(new rx.functions.Action1<ProductItem>() {
            @Override
            public void call(ProductItem item) {
                // Only ProductLinkItem and ProductFooter set the flag; other ProductItem kinds are
                // ignored.
                if (item instanceof ProductLinkItem || item instanceof ProductFooter) {
                    needsRefresh = true;
                } 
            }
        }));

        // Uses the RxBus singleton rather than the injected eventBus. Only QuestionState events
        // whose id equals 3 pass the filter and reach updateRepoCounts.
        subscriptions.add(RxBus.getInstance().toObservable(QuestionState.class).filter(new rx.functions.Func1<QuestionState, Boolean>() {
            @Override
            public Boolean call(QuestionState questionState) {
                return questionState.getId()==3;
            }
        }).subscribe(new rx.functions.Action1<QuestionState>() {
            @Override
            public void call(QuestionState questionState) {
                repoAdapter.updateRepoCounts(questionState);
            }
        }));

        // Draft-count tracking is subscribed only in repo-list mode, the only mode that shows the
        // banner.
        if (!isDraftList()) {
            subscriptions.add(eventBus.toObservable(PageState.class).subscribe(new rx.functions.Action1<PageState>() {
                @Override
                public void call(PageState pageState) {
                    // Page 0 carries an absolute count in lastPage, and any other page is a delta
                    // clamped at zero. Example: draftCount 2 with page -1 gives 1; page -5 gives
                    // max(0, -3) = 0; page 0 with lastPage 7 gives 7.
                    if (pageState.getPage() == 0) {
                        draftCount = pageState.getLastPage();
                    } else {
                        draftCount = Math.max(0, draftCount + pageState.getPage());
                    }
                    // The new count is copied onto the current user and saved through userManager;
                    // this step is skipped when there is no current user.
                    User user = userManager.getCurrentUser();
                    if (user != null) {
                        user.draftCount = draftCount;
                        userManager.saveUser(user);
                    }
                    updateDraftView();
                    // A negative delta means a draft was removed, so the repo list reloads on the
                    // next onResume.
                    if (pageState.getPage() < 0) {
                        needsRefresh = true;
                    }
                }
            }));
        }
    }

    /**
     * Missing arguments mean repo-list mode.
     */
    private boolean isDraftList() {
        return getArguments() != null && getArguments().getBoolean("draftListArg");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_personal_repo, container, false);
        ButterKnife.bind(this, root);
        mTopBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Any offset other than zero counts as collapsed; isAppBarScrolled() returns this flag.
                appBarCollapsed = offset != 0;
            }
        });
        // Draws the banner from the draftCount that onCreate read, before any PageState event has
        // arrived.
        updateDraftView();
        final in.srain.cube.views.ptr.PtrClassicDefaultHeader refreshView = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(refreshView);
        mPtrFrameLayout.addPtrUIHandler(refreshView);
        // Gives the refresh layout the list as its scroll content, and this fragment as its
        // AppBarCollapseListener, which answers through isAppBarScrolled.
        mPtrFrameLayout.setScrollContentView(mRepoList);
        mPtrFrameLayout.setAppBarCollapseListener(this);
        // Only the empty-state text depends on the mode.
        int emptyResId = isDraftList() ? R.string.empty_draft_list : R.string.empty_repo_list;
        mStateView.setEmptyState(R.drawable.empty_content, getString(emptyResId), 0,
                getResources().getDimensionPixelSize(R.dimen.user_home_margin_top));
        // state codes: 99001 loading, 99003 retry, 99004 empty
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads from the first page but, unlike pull-to-refresh, does not set
                // shouldRefreshRepos itself.
                repoPresenter.loadRepos(true);
            }
        });
        // The bus handlers set up in onCreate use repoAdapter, which exists only from this line on.
        repoAdapter = new RepoSummaryController(repoSummarySubject, draftActionSubject, getContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRepoList.setLayoutManager(layoutManager);
        mRepoList.setAdapter(repoAdapter);
        // The presenter is attached after repoAdapter exists. The first load starts in
        // onViewCreated, after this method returns.
        repoPresenter.attachView(this);
        mStateView.showState(99001);
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                AnalyticsTracker.trackPageRefresh(AnalyticsTracker.getPageId(HomePersonalMyRepoFragment.this), getAppPageId());
                shouldRefreshRepos = true;
                repoPresenter.loadRepos(true);
            }
        });
        adapterProvider.attachToLinearLayout(mRepoList, repoAdapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No page is appended while mPtrFrameLayout.isRefreshing() is true; onResume uses the same check
                // before its reload.
                if (!mPtrFrameLayout.isRefreshing()) {
                    repoPresenter.loadRepos(false);
                }
            }
        });
        return root;
    }

    /**
     * The banner shows only in repo-list mode with at least one draft, and each time it is shown
     * showDraftHint may open the hint dialog.
     */
    private void updateDraftView() {
        if (!isDraftList() && draftCount> 0) {
            mDraftContainer.setVisibility(View.VISIBLE);
            mDraftLabel.setText(getString(R.string.draft_count_template, draftCount));
            showDraftHint();
        } else {
            mDraftContainer.setVisibility(View.GONE);
        }
    }

    private void showDraftHint() {
        // The flag defaults to true and is written false before the dialog opens, so the hint
        // appears at most once for this settings store.
        if (localSettings.getBoolean("ls_repoListDraftHint", true)) {
            localSettings.edit().putBoolean("ls_repoListDraftHint", false).apply();
            new ConfigurableDialogFragment.Builder()
                    .setGravity(Gravity.START | Gravity.TOP)
                    .setFullscreen(true)
                    .setFixStatusBarHeight(true)
                    .setLayoutId(R.layout.dialogfragment_my_repo_list_hint)
                    .build()
                    .show(getChildFragmentManager(), "repoListDraftHint");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreate, because onCreate subscribes to eventBus
        // and its handlers use userManager. setup receives the mode before any load starts.
        AndroidSupportInjection.inject(this);
        repoPresenter.setup(isDraftList());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load asks for a reset; shouldRefreshRepos is already true from its
        // initializer.
        repoPresenter.loadRepos(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared even when a refresh is already running, and in that case no extra
        // load starts.
        if (needsRefresh) {
            needsRefresh = false;
            if (!mPtrFrameLayout.isRefreshing()) {
                mPtrFrameLayout.autoRefresh(true);
                repoPresenter.loadRepos(true);
            }
        }
    }

    private void showRepoOperations(final RepoSummary repoSummary, final int position) {
        // Type 1 gets first_repo_operations; other repos get private_repo_operations if private
        // and my_repo_operations if not. The chosen array id then routes the picked index: my menu
        // to onRepoOperation, private menu to onDraftOperation, and first menu straight to
        // onRepoClick whatever was picked.
        int operationsArrayId = R.array.first_repo_operations;
        if (repoSummary.getType() != 1L) {
            operationsArrayId = repoSummary.isPrivate()
                ? R.array.private_repo_operations : R.array.my_repo_operations;
        }
        OperationAdapter adapter = new OperationAdapter();
        adapter.setItems(Arrays.asList(getResources().getStringArray(operationsArrayId)));

        final MaterialDialog operationsDialog = new MaterialDialog.Builder(getActivity())
                .adapter(adapter, null)
                .build();

        final int operationsArrayId1 = operationsArrayId;
        adapter.getPositionSubject()
                .subscribe(new rx.functions.Action1<Integer>() {
                    @Override
                    public void call(Integer selected) {
                        // The menu closes before the action runs, because the action may open
                        // another dialog or screen.
                        operationsDialog.dismiss();
                        switch (operationsArrayId1) {
                            case R.array.my_repo_operations:
                                onRepoOperation(selected, repoSummary.getId(), position);
                                break;
                            case R.array.private_repo_operations:
                                onDraftOperation(selected, repoSummary.getId(), position);
                                break;
                            case R.array.first_repo_operations:
                                onRepoClick(repoSummary.getId(), position);
                                break;
                        }
                    }
                });

        operationsDialog.show();
    }

    /**
     * Opens the editor for id. The event name depends on the mode, and LocationValue is the
     * one-based position.
     */
    private void onRepoEdit(String id, int position) {
        getNavigator().openEditRepoWithId(getActivity(), id, true);
        AnalyticsTracker.trackClickEvent(isDraftList() ? "OnEdit" : "SlideOnMyRepo", AnalyticsTracker.getPageId(HomePersonalMyRepoFragment.this), 3, id,null,getAppPageId(),
                AnalyticsTracker.buildMap(new String[]{"LocationValue", String.valueOf(position + 1)}));
    }

    /**
     * Opens the details screen for id. Row taps and the first-repo menu both come here; it logs
     * OnDraft in draft mode and OnMyRepo otherwise.
     */
    private void onDraftEdit(String id, int position) {
        getNavigator().openRepoDetails(getActivity(), id);
        AnalyticsTracker.trackClickEvent(isDraftList() ? "OnDraft" : "OnMyRepo", AnalyticsTracker.getPageId(HomePersonalMyRepoFragment.this), 3, id, null, getAppPageId(),
                AnalyticsTracker.buildMap(new String[]{"LocationValue", String.valueOf(position + 1)}));
    }

    /**
     * Nothing happens until the positive button is pressed. Then the click is logged and
     * repoPresenter.favoriteRepo is called with the id.
     */
    private void confirmDelete(final String id, final int position) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_confirm_title)
                .content(R.string.dialog_delete_repo_content)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        AnalyticsTracker.trackClickEvent(isDraftList() ? "OnDelete" : "SlideDelMyRepo", AnalyticsTracker.getPageId(HomePersonalMyRepoFragment.this), 3, id, null, getAppPageId(), com.google.common.collect.ImmutableMap.of("LocationValue", String.valueOf(position + 1)));
                        repoPresenter.favoriteRepo(id);
                    }
                })
                .show();

    }

    /**
     * On confirm, shareRepo is called with the id and OnSubmit is logged; cancel does nothing.
     */
    private void confirmSubmit(final String id, final int position) {
        new MaterialDialog.Builder(getContext())
                .title(R.string.hint_dialog_title)
                .content(R.string.set_to_open_warning)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        repoPresenter.shareRepo(id);
                        AnalyticsTracker.trackClickEvent("OnSubmit",
                                AnalyticsTracker.getPageId(HomePersonalMyRepoFragment.this), 3, id, null, getAppPageId(),
                                AnalyticsTracker.buildMap(new String[]{"LocationValue", String.valueOf(position + 1)}));
                    }
                })
                .show();

    }

    private void onRepoOperation(Integer selected, String id, int position) {
        // Index 0 edits; any other index asks to delete.
        if (selected==0) {
            onRepoEdit(id, position);
        } else {
            confirmDelete(id, position);
        }
    }

    private void onRepoClick(String id, int position) {
        // Opening the repo from the first-repo menu requires checkLogin() to pass.
        if(checkLogin()) {
            onDraftEdit(id, position);
        }
    }

    private void onDraftOperation(Integer selected, String id, int position) {
        // Index 0 edits, 1 asks to submit, and any other index asks to delete.
        if (selected==0) {
            onRepoEdit(id, position);
        } else if (selected==1) {
            confirmSubmit(id, position);
        } else {
            confirmDelete(id, position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unsubscribe, anything added to this composite is cancelled at once, so all bus and
        // subject handling ends here. The presenter is detached afterwards.
        subscriptions.unsubscribe();
        repoPresenter.detach();
    }

    @Override
    public void showRepoSummaries(RepoSummaryPagination repoSummaryPagination) {
        // Any pull-to-refresh spinner is stopped first. The title uses a mode-specific template
        // and is set only while a base activity is present.
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
        repoTotal = repoSummaryPagination.total;
        if(getBaseActivity() != null) {
            String title = isDraftList() ? getString(R.string.draft_count_template, repoSummaryPagination.total)
                : getString(R.string.repo_title_template, repoSummaryPagination.total);
            getBaseActivity().setTitle(title);
        }
        // Once the flag is cleared, later pages from load-more go in with false until a refresh,
        // an image event or setLoading sets it again.
        repoAdapter.setRepos(shouldRefreshRepos, repoSummaryPagination.list, repoSummaryPagination.hasNext, adapterProvider);
        mRepoList.setVisibility(View.VISIBLE);
        shouldRefreshRepos = false;

        updateEmptyState();
    }

    /**
     * An empty adapter shows the empty state and hides the list, and in repo-list mode also shows
     * the create button. Otherwise the StateView is hidden if visible, the list is shown and the
     * create button is hidden.
     */
    private void updateEmptyState() {
        if (repoAdapter.getItemCount()==0) {
            mStateView.showState(99004);
            mRepoList.setVisibility(View.GONE);
            if (!isDraftList()) {
                mCreateBtn.setVisibility(View.VISIBLE);
            }
        } else {
            if (mStateView.getVisibility()==View.VISIBLE) {
                mStateView.hide();
            }
            mRepoList.setVisibility(View.VISIBLE);
            mCreateBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWarning(String repoId) {
        repoAdapter.removeRepo(repoId);
        repoPresenter.onRepoRemoved(repoId);
        updateEmptyState();
        eventBus.post(new ProductDivider());
        eventBus.post(new ProductTextItem(repoId));
        if (isDraftList()) {
            PageState pageState = new PageState();
            pageState.setPage(-1);
            eventBus.post(pageState);
        }

        // Example: a title showing 5 shows 4 after one removal; no lower bound is applied here.
        repoTotal--;
        if(getBaseActivity() != null) {
            String title = isDraftList() ? getString(R.string.draft_count_template, repoTotal)
                    : getString(R.string.repo_title_template, repoTotal);
            getBaseActivity().setTitle(title);
        }
    }

    @Override
    public void setLoading(boolean flag) {
        // Lets the presenter set shouldRefreshRepos directly.
        this.shouldRefreshRepos = flag;
    }

    @Override
    public void getTitleArg() {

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
        // Stops the refresh spinner. With no rows the error goes into the StateView; with rows a
        // toast shows the message, and a null error shows nothing.
        mPtrFrameLayout.refreshComplete();
        if (repoAdapter.getItemCount()==0) {
            ErrorHandler.showError(e, mStateView);
        } else if (e != null) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    @OnClick(R.id.ll_draft_container)
    public void navigateToMyDrafts() {
        AnalyticsTracker.trackEventWithId("OnDraft",
                getBaseActivity().getPageId(), getAppPageId());
        // Opens the list again with draftCount and true; the draft-count banner leads here.
        getNavigator().openMyRepoList(getActivity(), draftCount, true);
    }

    @OnClick(R.id.btn_create)
    public void navigateToNewRepo() {
        // Unlike the header create action, this button opens the editor with no checkLogin and no
        // analytics.
        getNavigator().openEditRepo(this);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showError(String repoId) {
        repoAdapter.removeRepo(repoId);
        ToastManager.getInstance().show(R.string.repo_to_public);
        PageState pageState = new PageState();
        pageState.setPage(-1);
        eventBus.post(pageState);
        updateEmptyState();
    }

    @Override
    public boolean isAppBarScrolled() {
        return appBarCollapsed;
    }
}
