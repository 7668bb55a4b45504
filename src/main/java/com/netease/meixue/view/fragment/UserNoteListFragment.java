/*
 * Shows a paged list of notes from NotePresenter.loadUserNotes, with pull-to-refresh, load-more, a
 * retry tap on the StateView and a 10dp gap above the first row. isRefreshing is set true before
 * every loadUserNotes(true) and false before loadUserNotes(false). showNotes reads it to clear the
 * adapter before a first page or to append a later one. Each result sends a NoteCountEvent with
 * presenter.getUserId() and the total. showNotes and showError both choose the state from the
 * adapter's item count.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.utils.EventBus;
import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteListAdapter;
import com.netease.meixue.di.component.fragment.UserNoteListComponent;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.event.user.NoteCountEvent;
import com.netease.meixue.presenter.NotePresenter;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.NoteListView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import javax.inject.Inject;

public class UserNoteListFragment extends BaseFragment implements NoteListView {
    @Inject
    NotePresenter presenter;

    @Inject
    NoteListAdapter adapter;

    @Inject
    EventBus eventBus;

    @BindView(R.id.rv_note_list)
    LoadMoreRecyclerView mNoteList;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private boolean isRefreshing = false;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injected in onCreate, so presenter, adapter and eventBus are ready when onCreateView
        // uses them.
        getComponent(UserNoteListComponent.class).inject(this);
    }

    @Override
    public void w() {
        super.w();
        presenter.destroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_note_list, container, false);
        ButterKnife.bind(this, view);
        presenter.setView(this);
        mNoteList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNoteList.setAdapter(adapter);
        // Marked as a refresh so the first result takes the clear-then-add path in showNotes.
        isRefreshing = true;
        presenter.loadUserNotes(true);
        mStateView.setEmptyContent(R.drawable.empty_note, o_(R.string.empty_note_list));
        // Tapping state 99003 resets load-more and requests the first page again as a refresh.
        mStateView.setStateClickListener(99003, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isRefreshing = true;
                        mNoteList.resetLoadMore();
                        presenter.loadUserNotes(true);
                    }
                });
        mNoteList.setLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Next-page loads are skipped while mSwipeRefreshLayout.b() is true. Otherwise
                // isRefreshing is cleared so showNotes appends.
                if (!mSwipeRefreshLayout.b()) {
                    isRefreshing = false;
                    presenter.loadUserNotes(false);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                mNoteList.resetLoadMore();
                presenter.loadUserNotes(true);
            }
        });
        mNoteList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                // Only adapter position 0 gets a top offset of dp2px(10), for example 30 px if
                // dp2px returns 30. Every other row gets an all-zero rect.
                if (parent.getChildAdapterPosition(view) == 0) {
                    int padding = DisplayUtils.dp2px(getContext(), 10.0F);
                    outRect.set(0, padding, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Clears on a refresh, then always stops the spinner, finishes load-more, marks the end when
     * hasNext is false and adds the page. The state check runs after addNotes. So a refresh with
     * no notes shows state 99004, while an empty later page keeps the earlier rows as content.
     */
    @Override
    public void showNotes(Pagination<Note> notes) {
        if (isRefreshing) {
            mNoteList.resetLoadMore();
            adapter.clearNotes();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mNoteList.loadMoreComplete();
        if (!notes.hasNext) {
            mNoteList.setNoMore();
        }
        adapter.addNotes(notes.list);
        // Sent on every result, first page or not, with the presenter's user id beside the total.
        eventBus.getUserBus()
                .a(new NoteCountEvent(presenter.getUserId(), notes.total));
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        } else {
            mStateView.showContent();
        }
    }

    @Override
    public void onNoteChanged(String s) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    /**
     * Stops the spinner and load-more for any failed request. With no rows, state 99003 (whose tap
     * retries) is shown. With rows already present, the content stays visible.
     */
    @Override
    public void showError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        mNoteList.loadMoreComplete();
        if (msg != null) {
            showToast(msg);
        }
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99003);
        } else {
            mStateView.showContent();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}
