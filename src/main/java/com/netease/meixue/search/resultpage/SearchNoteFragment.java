/*
 * Fragment that searches notes by keyword and shows them in a paged list with a footer and a state
 * view. onCreate, and again onCreateView, injects the presenter and adapter; setupViews wires the
 * list and subscribes to keyword changes on the global RxBus, and a search starts when the
 * argument keyword is non-empty. The presenter returns pages through showNotes, which appends them
 * and moves offset forward, and onLoadMore asks for the next page from that offset. Every new
 * search, whether from arguments, a keyword event or the retry button, resets the load state,
 * empties the adapter and sets offset back to zero.
 */
package com.netease.meixue.search.resultpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.CommonNoteAdapter;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.di.component.SearchComponent;
import com.netease.meixue.event.LabelHolder;
import com.netease.meixue.presenter.NoteSearchPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.NoteListView;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.PreCacheLinearLayoutManager;
import com.netease.meixue.view.widget.SearchFooterView;
import com.netease.meixue.view.widget.state.StateView;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import javax.inject.Inject;

public class SearchNoteFragment extends BaseTrackingFragment implements NoteListView, LoadMoreRecyclerView.LoadMoreListener {


    @Inject
    NoteSearchPresenter presenter;

    @Inject
    CommonNoteAdapter adapter;

    @BindView(R.id.rcv_search_note_result)
    LoadMoreRecyclerView mRcvSearchNoteResult;

    @BindView(R.id.state_view)
    StateView mStateView;

    private String keyword;


    /**
     * Number of notes received since the last reset; sent to presenter.searchFrom as the start of
     * the next page.
     */
    private long offset;

    private static String KEYWORD_KEY = "extra_key";

    private SearchFooterView footer;

    private CompositeSubscription subscriptions;

    public SearchNoteFragment() {
        this.subscriptions = new CompositeSubscription();
    }

    private String getKeyword() {
        return getArguments() != null ? getArguments().getString(KEYWORD_KEY) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(SearchComponent.class).inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
        // Subscriptions are cleared rather than unsubscribed so the container can be reused if the
        // view is created again; the presenter's own work is stopped too.
        presenter.unsubscribe();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getComponent(SearchComponent.class).inject(this);
        View view = inflater.inflate(R.layout.fragment_search_note, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }


    private void setupViews() {
        // Set before any search below is started.
        presenter.setView(this);

        footer = new SearchFooterView(getActivity());
        mRcvSearchNoteResult.setLayoutManager(new PreCacheLinearLayoutManager(getActivity()));
        mRcvSearchNoteResult.setPageTrackInfo(AnalyticsTracker.getPageId(this), getAppPageId());
        // The footer is passed to the list with the adapter; showNotes hides it when no more pages
        // remain.
        mRcvSearchNoteResult.bindAdapter(adapter, footer);
        mRcvSearchNoteResult.setLoadMoreListener(this);
        subscriptions.add(RxBus.getInstance().toObservable(LabelHolder.class)
                .subscribe(new Action1<LabelHolder>() {
                    @Override
                    public void call(LabelHolder holder) {
                        if (holder != null) {
                            keyword = holder.getLabel();
                            mRcvSearchNoteResult.resetLoadState();
                            adapter.clearNotes();
                            mRcvSearchNoteResult.notifyDataChanged();
                            presenter.search(keyword);
                            // offset restarts at zero with the emptied list, so showNotes counts
                            // pages of the new keyword from the start.
                            offset = 0;
                            mStateView.hide();
                        }
                    }
                }));
        keyword = getKeyword();

        if (!TextUtils.isEmpty(keyword)) {
            mRcvSearchNoteResult.resetLoadState();
            adapter.clearNotes();
            presenter.search(keyword);
            offset = 0;
            mStateView.hide();
        }
        mStateView.showEmpty(R.drawable.empty_content, getString(R.string.empty_note));
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(keyword)) {
                    mRcvSearchNoteResult.resetLoadState();
                    adapter.clearNotes();
                    presenter.search(keyword);
                    offset = 0;
                    mStateView.hide();
                }
            }
        });
    }

    @Override
    public void showNotes(Pagination<NoteSummary> notes) {
        adapter.addNotes(notes.list);
        offset += notes.list.size();
        mRcvSearchNoteResult.notifyDataChanged();
        // More pages are allowed only when this page had at least 10 notes and fewer than total
        // are shown. Example: total 25 gives pages of 10, 10 and 5; after the second the count is
        // 20, so loading goes on, and after the third the short page marks the list finished.
        if (notes.list.size() >= 10 && adapter.getItemCount() < notes.total) {
            mRcvSearchNoteResult.onLoadComplete();
        } else {
            mRcvSearchNoteResult.setLoadFinished();
            footer.hide();
        }

        // The empty state appears only when no notes are shown at all, including after a first
        // page of zero.
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        }
    }



    @Override
    public void showLoadError(Throwable e) {
        ErrorHandler.showError(e, mStateView);
        // Ends the pending load after the error is shown; offset is left unchanged, so the next
        // load-more asks for the same page.
        mRcvSearchNoteResult.onLoadComplete();
    }


    @Override
    public void showTotalCount(int messageRes) {
        // getString needs the fragment attached, so a count that arrives after detaching is
        // dropped.
        if (isAdded()) {
            ToastManager.getInstance().show(getString(messageRes));
        }
    }

    @Override
    public void onLoadMore() {
        // Without a keyword no request is made; a toast is shown and the pending load is ended
        // instead.
        if (!TextUtils.isEmpty(keyword)) {
            presenter.searchFrom(keyword, offset);
            mRcvSearchNoteResult.showLoading();
        } else {
            ToastManager.getInstance().show("检索字不能为空");
            mRcvSearchNoteResult.onLoadComplete();
        }
    }

}
