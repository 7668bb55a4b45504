/*
 * Shows search results for a keyword in a load-more list, with a state view over it for waiting,
 * empty and error screens. A keyword arrives three ways: the fragment arguments read in initView,
 * a SearchKeywordEvent posted on RxBus, and the retry click on the state view. Each way sets
 * searchKey, raises newSearch, resets the list and adapter and calls searchPresenter.search. The
 * presenter answers through onLoadResult or onLoadError, where newSearch decides whether a page
 * replaces or extends the adapter's items. Scrolling to the end calls onLoadMore for the next page
 * of the same searchKey, and praise clicks update the adapter and the visible row before reaching
 * the presenter.
 */
package com.netease.meixue.view.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.event.SearchKeywordEvent;
import com.netease.meixue.adapter.SearchContentAdapter;
import com.netease.meixue.adapter.holder.SearchNoteHolder;
import com.netease.meixue.di.component.fragment.SearchFragmentComponent;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.domain.model.SearchContentBaseModel;
import com.netease.meixue.domain.model.SearchContentResult;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.presenter.SearchContentPresenter;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.model.search.SearchNoteModel;
import com.netease.meixue.view.toast.ToastHelper;
import com.netease.meixue.view.fragment.BaseFragment;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.PreCacheLinearLayoutManager;
import com.netease.meixue.view.widget.state.StateView;

import javax.inject.Inject;

public class SearchContentFragment extends BaseFragment implements SearchContentAdapter.SearchContentAdapterListener, SearchContentPresenter.SearchContentView, LoadMoreRecyclerView.LoadMoreListener {

    /**
     * Argument key shared by newInstance and getKeyFromArgs; the keyword only comes through if
     * both use the same value.
     */
    private static String EXTRA_KEY = "extra_key";

    /**
     * Attaches a Bundle only when key is non-empty, so a null or "" key leaves the fragment
     * without arguments and initView starts no search.
     */
    public static SearchContentFragment newInstance(String key) {
        SearchContentFragment fragment = new SearchContentFragment();
        if (!TextUtils.isEmpty(key)) {
            Bundle args = new Bundle();
            args.putString(EXTRA_KEY, key);
            fragment.g(args);
        }

        return fragment;
    }

    /**
     * Returns null when the fragment has no arguments or the bundle lacks the key.
     */
    private String getKeyFromArgs() {
        String key = null;
        if (getArguments() != null) {
            key = getArguments().getString(EXTRA_KEY);
        }
        return key;
    }
    @Inject
    SearchContentPresenter searchPresenter;

    @Inject
    SearchContentAdapter adapter;

    @BindView(R.id.rcv_search_content_result)
    LoadMoreRecyclerView mRcvSearchContentResult;
    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * Holds the RxBus subscription made in initView so that h() can end it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Set when a fresh search is issued and cleared by the first result for it; onLoadResult uses
     * it to replace the list instead of appending to it.
     */
    private boolean newSearch;
    /**
     * Keyword of the current search; onLoadMore and the retry listener reuse it, so a later page
     * always belongs to the last keyword searched.
     */
    private String searchKey;

    public SearchContentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * After the base class work, ends the keyword event subscription so later events no longer
     * reach this fragment, then destroys the presenter.
     */
    @Override
    public void h() {
        super.h();

        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        searchPresenter.destroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come first: initView below uses searchPresenter and adapter, which stay
        // null until inject runs.
        getComponent(SearchFragmentComponent.class).inject(this);

        View rootView = inflater.inflate(R.layout.fragment_search_content, container, false);

        // Binding must happen before initView, which reads mRcvSearchContentResult and mStateView.
        ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    @Override
    public Context provideContext() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The presenter gets its view before any search call, so results always have a receiver.
     * Keyword events are subscribed before the arguments are read, and the state view starts in
     * state 99001 whether or not a search was started.
     */
    private void initView() {
        searchPresenter.setView(this);
        mRcvSearchContentResult.setLayoutManager(new PreCacheLinearLayoutManager(getActivity()));
        mRcvSearchContentResult.a(c(), ae());

        adapter.setListener(this);
        mRcvSearchContentResult.setAdapter(adapter);

        mRcvSearchContentResult.setLoadMoreListener(this);

        // Each non-null SearchKeywordEvent restarts the search with its keyword, replacing
        // whatever searchKey held, even while an earlier search is still running.
        subscriptions.a(RxBus.getInstance().toObservable(SearchKeywordEvent.class).c(new rx.functions.Action1<SearchKeywordEvent>() {
            @Override
            public void call(SearchKeywordEvent searchContentEvent) {
                if (searchContentEvent != null) {
                    newSearch = true;
                    searchKey = searchContentEvent.getKeyword();

                    mRcvSearchContentResult.C();

                    adapter.e();
                    adapter.setKeyword(searchKey);
                    mRcvSearchContentResult.E();

                    searchPresenter.search(searchKey);
                    mStateView.showState(99001);
                }
            }
        }));

        // A null or empty arguments keyword starts nothing; the list then waits for a keyword
        // event.
        searchKey = getKeyFromArgs();
        if (!TextUtils.isEmpty(searchKey)) {
            newSearch = true;
            mRcvSearchContentResult.C();

            adapter.e();
            adapter.setKeyword(searchKey);

            searchPresenter.search(searchKey);
        }

        mStateView.setEmptyContent(R.drawable.empty_repo, c(R.string.empty_repo_note));
        // Retry reissues the search only when searchKey is non-empty; otherwise it only switches
        // the state view.
        mStateView.setStateClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);

                if (!TextUtils.isEmpty(searchKey)) {
                    newSearch = true;
                    mRcvSearchContentResult.C();

                    adapter.e();
                    adapter.setKeyword(searchKey);

                    searchPresenter.search(searchKey);

                    mStateView.showState(99001);
                }
            }
        });
        mStateView.showState(99001);
    }

    /**
     * Rebinds an already laid-out row in place from its SearchNoteModel. If no view exists at that
     * position or its holder is not a SearchNoteHolder, nothing is redrawn.
     */
    private void refreshNoteItem(SearchNoteModel searchNoteModel, int position) {
        View item = ((LinearLayoutManager) mRcvSearchContentResult.getLayoutManager()).findViewByPosition(position);
        if (item != null) {
            Object holderToRefresh = mRcvSearchContentResult.getChildViewHolder(item);
            if (holderToRefresh instanceof SearchNoteHolder) {
                ((SearchNoteHolder) holderToRefresh).bind(searchNoteModel.getLeft(), searchNoteModel.getRight(), true, this, position);
            }
        }
    }

    /**
     * A fresh search clears the adapter, fills it with the converted page and clears newSearch.
     * Any other result is a further page appended to the current items. Either way, hasMore then
     * picks the list's end-of-data call, and an adapter left with no items shows state 99004.
     */
    @Override
    public void onLoadResult(SearchContentResult searchContentResult) {
        mStateView.dismissLoading(0L, 0L);

        if (newSearch) {
            adapter.e();
            adapter.addItems(searchPresenter.convertResult(searchContentResult));
            adapter.d();
            newSearch = false;
        } else {
            //如果多了一个 说明以前占位置的note是不完整的
            int needModifyPosition = adapter.a() - 1;
            SearchContentBaseModel baseModelToModify = adapter.getItem(needModifyPosition);
            boolean modifyUncompleted = false;
            if (baseModelToModify.getType() == 1) {
                if (baseModelToModify.getData() instanceof SearchNoteModel) {
                    SearchNoteModel modifyModel = ((SearchNoteModel) baseModelToModify.getData());
                    // The last row is completed only when it has type 1, holds a SearchNoteModel
                    // with no right note, and the new page has at least one note. The page's first
                    // note then becomes the right note, the row is redrawn and stored back, and
                    // convertResult receives modifyUncompleted as true. Example: rows end with [A,
                    // null] and the page's notes are [B, C, D]; the last row becomes [A, B] before
                    // the page is converted.
                    if (modifyModel.getRight() == null && searchContentResult.getNoteSummaryPagination() != null && searchContentResult.getNoteSummaryPagination().list != null && searchContentResult.getNoteSummaryPagination().list.size() > 0) {
                        modifyUncompleted = true;
                        modifyModel.setRight(searchContentResult.getNoteSummaryPagination().list.get(0));
                        refreshNoteItem(modifyModel, needModifyPosition);
                        SearchContentBaseModel<SearchNoteModel> modifiedBaseModel = new SearchContentBaseModel<>();
                        modifiedBaseModel.setType(1);
                        modifiedBaseModel.setData(modifyModel);
                        adapter.setItem(modifiedBaseModel, needModifyPosition);
                    }
                }
            }

            adapter.addItems(searchPresenter.convertResult(searchContentResult, modifyUncompleted));
            adapter.d();
        }

        if (!searchPresenter.hasMore()) {
            mRcvSearchContentResult.A();
        } else {
            mRcvSearchContentResult.D();
        }

        if (adapter.a() == 0) {
            mStateView.showState(99004);
        }
    }


    @Override
    public void onEmptyResult() {

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onRefreshEnd() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * containData tells showError whether the adapter already holds items from earlier pages.
     */
    @Override
    public void onLoadError(Throwable throwable) {
        mStateView.dismissLoading(0L, 0L);
        mRcvSearchContentResult.D();

        boolean containData = adapter.a() != 0;

        // The error is shown only when ErrorHandler.handleAuthError accepts the throwable.
        if (ErrorHandler.handleAuthError(throwable, getActivity())) {
            mStateView.showError(getContext(), containData, throwable);
        }
    }

    @Override
    public void onLoadMoreError(Throwable throwable) {

    }


    /**
     * Called by the list when it needs another page; with an empty searchKey a toast is shown and
     * no page is requested.
     */
    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(searchKey)) {
            searchPresenter.loadMore(searchKey);
            mRcvSearchContentResult.z();
        } else {
            ToastHelper.getInstance().show("检索字不能为空");
            mRcvSearchContentResult.D();
        }

    }

    @Override
    public void onKeywordClick(String keyword, int position) {

    }

    /**
     * position counts notes, two per row, so position / 2 is the row and position % 2 picks the
     * side. Example: note 5 sits in row 2 and is odd, so the right praise view is updated; note 4
     * is the left side of the same row.
     */
    private void refreshNoteHolder(NoteSummary noteSummary, int position, boolean fromListener) {
        View item = ((LinearLayoutManager) mRcvSearchContentResult.getLayoutManager()).findViewByPosition(position / 2);
        if (item != null) {
            Object holderToRefresh = mRcvSearchContentResult.getChildViewHolder(item);
            if (holderToRefresh instanceof SearchNoteHolder) {
                SearchNoteHolder searchNoteHolder = (SearchNoteHolder) holderToRefresh;
                if (position % 2 == 0) {
                    searchNoteHolder.updateLeftPraise(noteSummary, fromListener);
                } else {
                    searchNoteHolder.updateRightPraise(noteSummary, fromListener);
                }
            }
        }
    }

    /**
     * The adapter takes the toggled praise state and the row is redrawn before the presenter is
     * called, so the screen changes before the request is made. When ab().r() is false, nothing is
     * updated.
     */
    @Override
    public void onPraiseClick(NoteSummary noteSummary, int position) {
        if (ab().r()) {
            NoteSummary praisedSummary = adapter.updatePraise(position, !noteSummary.praised);
            refreshNoteHolder(praisedSummary, position, false);
            searchPresenter.praiseNote(position, noteSummary.praised, noteSummary.id);
        } else {
            ac().a(this, 0, false);
        }
    }

    @Override
    public void onSuccess(BaseClickSummary clickSummary) {

    }

    @Override
    public void onClickSummaryState(BaseClickSummary clickSummary, boolean removeClickSummary, String tab) {

    }
}
