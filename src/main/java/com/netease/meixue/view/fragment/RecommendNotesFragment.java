/*
 * Shows a list of recommended notes, pages in 20 at a time, with swipe-to-refresh and load-more,
 * and sends note clicks to analytics. Every request goes through noteRepository.subscribe with a
 * new NoteListSubscriber. isLoading keeps requests from overlapping, and isFirstLoad tells the
 * subscriber whether to replace the list or add to it. The next request's start is set from the
 * number of notes held after each page.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteListAdapter;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.note.NotePageUseCase;
import com.netease.meixue.di.component.NoteDetailsComponent;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RecommendNotesFragment extends BaseTrackingFragment implements NoteListAdapter.NoteActionListener {

    @Inject
    NoteListAdapter noteAdapter;

    @Inject
    NotePageUseCase noteRepository;

    @BindView(R.id.note_list)
    LoadMoreRecyclerView mNoteList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * True when the next result must replace the list (first load or swipe refresh). False for
     * load-more appends.
     */
    private boolean isFirstLoad = false;
    /**
     * Set before each subscribe and cleared when a result or error arrives, so only one request
     * runs at a time.
     */
    private boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_notes, container, false);
        ButterKnife.bind(this, view);

        getFragmentActivity().setIsToolbarVisible(true);
        getFragmentActivity().setTitle(R.string.recommend_note_activity_title);

        // Injection comes before the first use of noteAdapter and noteRepository below.
        getComponent(NoteDetailsComponent.class).injectRecommendNotesFragment(this);

        mNoteList.setPageTrackInfo(AnalyticsTracker.getPageId(this), getAppPageId());
        mNoteList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNoteList.setAdapter(noteAdapter);
        noteRepository.setPageSize(20);

        noteAdapter.setListener(this);
        // The first result replaces the list.
        isFirstLoad = true;
        isLoading = true;
        noteRepository.subscribe(new NoteListSubscriber());

        mNoteList.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A load-more call made while a request is running is ignored.
                if (!isLoading) {
                    isFirstLoad = false;
                    isLoading = true;
                    noteRepository.subscribe(new NoteListSubscriber());
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a running request only hides the spinner. The running request
                // still completes.
                if (isLoading) {
                    // already loading
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }

                mNoteList.resetLoadState();
                isFirstLoad = true;
                isLoading = true;
                // Starts again at 0. onNotesLoaded later moves it to the number of notes held.
                noteRepository.setPage(0);
                noteRepository.subscribe(new NoteListSubscriber());
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // noteRepository is null if injection never ran. Otherwise the running request is
        // unsubscribed.
        if (noteRepository != null) {
            noteRepository.unsubscribe();
        }
    }

    @Override
    public void onNoteClick(String noteId, int position) {
        Map<String, String> map = new HashMap<>(2);
        map.put("NoteId", noteId);
        map.put("LocationValue", String.valueOf(position + 1));
        // LocationValue is one-based: position 0 is sent as "1".
        AnalyticsTracker.trackClickEvent("OnAllNote", AnalyticsTracker.getPageId(this), 2, noteId, null, getAppPageId(), map);
    }

    /**
     * Handles one request: onNext casts the item to a Pagination of notes and passes it to
     * onNotesLoaded.
     */
    private class NoteListSubscriber extends LoggingSubscriber {

        @Override
        public void onNext(Object o) {
            Pagination<NoteSummary> posts = (Pagination<NoteSummary>) o;
            onNotesLoaded(posts);
        }

        public void onNotesLoaded(Pagination<NoteSummary> notes) {
            // Cleared first, so load-more and refresh are accepted again.
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
            mNoteList.onLoadComplete();

            if (isFirstLoad) {
                // A first load or refresh drops the old notes before adding the new page.
                noteAdapter.clearNotes();
            }

            noteAdapter.addNotes(notes.list);
            // The next request starts at the number of notes now held: after two pages of 20 it is
            // set to 40.
            noteRepository.setPage(noteAdapter.getNoteCount());

            // Paging stops once the adapter holds the reported total. With a total of 45, the
            // count goes 20, 40, 45, and the third page marks the list finished.
            if (noteAdapter.getNoteCount() >= notes.total) {
                mNoteList.setLoadFinished();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Resets the same loading state as a success, so a retry is possible. The list is left
            // as it is and the error message is shown as a toast.
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
            mNoteList.onLoadComplete();
            ToastManager.getInstance().show(e.getMessage());
        }
    }
}
