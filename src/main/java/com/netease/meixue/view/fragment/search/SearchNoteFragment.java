/*
 * Lists notes that match a keyword, page by page, in a LoadMoreRecyclerView. The keyword comes
 * from the fragment's Bundle when the view is created, or from a NoteSearchEvent on EventBus. Each
 * new keyword clears the list and restarts through NoteSearchPresenter.search. The presenter
 * answers through showNotes or showError. loadMore asks for the next page using loadedCount as the
 * offset, and StateView shows empty and error states.
 */
package com.netease.meixue.view.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteResultAdapter;
import com.netease.meixue.di.component.fragment.SearchFragmentComponent;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.event.NoteSearchEvent;
import com.netease.meixue.presenter.NoteSearchPresenter;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.view.SearchNoteView;
import com.netease.meixue.view.fragment.BaseFragment;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.SearchFooterView;
import com.netease.meixue.view.widget.state.StateView;

import javax.inject.Inject;

public class SearchNoteFragment extends BaseFragment implements SearchNoteView, LoadMoreRecyclerView.OnLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the keyword and getKeyword reads it back.
     */
    private static String EXTRA_KEY = "extra_key";

    @BindView(R.id.rcv_search_note_result)
    LoadMoreRecyclerView mRcvSearchNoteResult;
    @BindView(R.id.state_view)
    StateView mStateView;

    @Inject
    NoteSearchPresenter presenter;
    @Inject
    NoteResultAdapter adapter;
    /**
     * Current search term, replaced by every NoteSearchEvent; loadMore refuses to run while it is
     * empty.
     */
    private String keyword;
    /**
     * Notes received for the current keyword: the offset passed to loadMore, and reset to 0 for
     * each new search.
     */
    private long loadedCount;

    private SearchFooterView footerView;
    /**
     * Holds the NoteSearchEvent subscription; setupList checks it so a recreated view does not
     * subscribe a second time.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public static SearchNoteFragment newInstance(String keyword) {
        SearchNoteFragment searchNoteFragment = new SearchNoteFragment();

        // Only a non-empty keyword is put into a Bundle; otherwise no Bundle is created at all.
        if (!TextUtils.isEmpty(keyword)) {
            Bundle extras = new Bundle();
            extras.putString(EXTRA_KEY, keyword);
            searchNoteFragment.g(extras);
        }

        return searchNoteFragment;
    }

    /**
     * Returns null when there is no Bundle or it has no keyword, which leaves setupList without an
     * initial search.
     */
    private String getKeyword() {
        String keyword = null;
        if (i() != null) {
            keyword = i().getString(EXTRA_KEY);
        }
        return keyword;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs in onCreate so presenter and adapter exist before onCreateView calls
        // setupList.
        getComponent(SearchFragmentComponent.class).inject(this);
    }

    @Override
    public void w() {
        super.w();
        // Unsubscribes only when something was added; the subscription is otherwise left alone.
        if (subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_note, container, false);
        ButterKnife.bind(this, view);
        setupList();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupList() {
        // The view is attached to the presenter before any search starts, so results reach
        // showNotes.
        presenter.setView(this);
        footerView = new SearchFooterView(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRcvSearchNoteResult.setLayoutManager(layoutManager);
        mRcvSearchNoteResult.setAdapter(adapter, footerView);
        mRcvSearchNoteResult.setLoadMoreListener(this);

        // Subscribes only once per fragment; without this check each recreated view would add a
        // listener and every event would start several searches.
        if (!subscriptions.hasSubscriptions()) {
        subscriptions.a(EventBus.getInstance().toObservable(NoteSearchEvent.class).b(new rx.functions.Action1<NoteSearchEvent>() {
            @Override
            public void call(NoteSearchEvent noteSearchEvent) {
                if (noteSearchEvent != null) {
                    // A new keyword fully resets paging: load-more state, adapter contents,
                    // footer, offset and StateView all start over around the search call.
                    keyword = noteSearchEvent.getKeyword();
                    mRcvSearchNoteResult.resetLoadMore();
                    adapter.clear();
                    mRcvSearchNoteResult.updateFooter();
                    presenter.search(keyword);
                    loadedCount = 0;
                    mStateView.reset();
                }
            }
        }));
        }

        // The Bundle keyword replaces any keyword an earlier event set, each time the view is
        // created.
        keyword = getKeyword();
        // The empty image and text are set before searching, so an empty result shows the
        // note-specific empty state.
        mStateView.setEmptyContent(R.drawable.empty_note, getResString(R.string.empty_note));
        if (!TextUtils.isEmpty(keyword)) {
            mRcvSearchNoteResult.resetLoadMore();
            adapter.clear();
            presenter.search(keyword);
            loadedCount = 0;
            mStateView.reset();
        }
    }

    @Override
    public void showNotes(Pagination<NoteSummary> notePagination) {
        // Appends the page and advances the offset. With a 10-note page and total 25, the adapter
        // holds 10 and more loading stays open. A 7-note page marks the end and shows the "no
        // more" footer.
        adapter.addItems(notePagination.list);
        loadedCount += notePagination.list.size();
        mRcvSearchNoteResult.updateFooter();
        if (notePagination.list.size() >= 10 && adapter.getItemCount() < notePagination.total) {
            mRcvSearchNoteResult.loadMoreComplete();
        } else {
            mRcvSearchNoteResult.setNoMore();
            footerView.showNoMore();
        }
        // nothing found at all
        if(adapter.getItemCount()==0){
            mStateView.showState(99004);
        }
    }

    @Override
    public void showError(Throwable e) {
        // ErrorHandler maps the error onto StateView; loadMoreComplete releases the loading state
        // so scrolling can try again.
        ErrorHandler.handle(e,mStateView);
        mRcvSearchNoteResult.loadMoreComplete();
    }

    @Override
    public void showErrorMessage(int code) {
        showToast(getResString(code));
    }

    @Override
    public void loadMore() {
        // Sends loadedCount as the offset and marks the list as loading; with no keyword it shows
        // a toast and releases the loading state.
        if (! TextUtils.isEmpty(keyword)) {
            presenter.loadMore(keyword, loadedCount);
            mRcvSearchNoteResult.setLoading();
        } else {
            showToast("检索字不能为空");
            mRcvSearchNoteResult.loadMoreComplete();
        }
    }


}
