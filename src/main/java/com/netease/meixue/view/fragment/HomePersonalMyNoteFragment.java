/*
 * Shows a paged list of notes from NotePresenter.loadMyNotes, with pull-to-refresh, load-more, a
 * full-height StateView and a per-note dialog for editing or deleting. The refresh paths set
 * isRefreshing to true before loadMyNotes(true), and load-more sets it to false. showNotes and
 * showError read it to decide whether to replace or append rows and whether to stop the spinner.
 * Account events clear or reload the list, while a NoteChangedEvent only sets needRefresh, which
 * u() later turns into one reload. Both bus subscriptions are kept in fields so w() can
 * unsubscribe them.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AccountManager;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteOperationAdapter;
import com.netease.meixue.adapter.PersonalNoteAdapter;
import com.netease.meixue.di.component.fragment.FragmentComponent;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.event.account.AccountEvent;
import com.netease.meixue.event.account.LoginEvent;
import com.netease.meixue.event.account.LogoutEvent;
import com.netease.meixue.event.user.FollowChangedEvent;
import com.netease.meixue.event.user.FollowEvent;
import com.netease.meixue.event.user.NoteChangedEvent;
import com.netease.meixue.event.user.NoteCountEvent;
import com.netease.meixue.presenter.NotePresenter;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.NoteListView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.Arrays;

import javax.inject.Inject;

public class HomePersonalMyNoteFragment extends BaseFragment implements NoteListView {
    private static final String TAG = HomePersonalMyNoteFragment.class.getSimpleName();

    @BindView(R.id.rcv_home_personal_note)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    PersonalNoteAdapter adapter;

    @Inject
    NotePresenter presenter;

    @Inject
    AccountManager accountManager;

    @Inject
    EventBus eventBus;

    /**
     * Set to true by the refresh paths and to false by load-more. showNotes uses it to pick
     * clear-then-add over append, and showError uses it to decide whether to stop the spinner.
     */
    private boolean isRefreshing = false;
    /**
     * Set by NoteChangedEvent and cleared in u(), so several change events before the next u()
     * cause at most one reload.
     */
    private boolean needRefresh = false;

    private rx.Subscription accountEventSubscription;
    private rx.Subscription noteEventSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_personal_note, container, false);
        // Injection runs before ButterKnife.bind and before any use of presenter, adapter,
        // accountManager or eventBus below.
        getComponent(FragmentComponent.class).inject(this);
        ButterKnife.bind(this, view);
        mStateView.setEmptyContent(R.drawable.empty_note, o_(R.string.empty_note_list));
        // Height is the display height minus status bar, title bar and 120dp. For example, 1920 px
        // minus 72, 144 and a dp2px result of 360 leaves 1344 px, and requestLayout applies it.
        mStateView.getLayoutParams().height =
                n().getDisplayMetrics().heightPixels - StatusBarUtils.getStatusBarHeight(getContext()) -
                StatusBarUtils.getTitleBarHeight(getContext()) - DisplayUtils.dp2px(getContext(), 120.0F);
        mStateView.requestLayout();
        // Tapping the StateView in state 99003, which showError may set, reloads the first page as
        // a refresh.
        mStateView.setStateClickListener(99003, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isRefreshing = true;
                        presenter.loadMyNotes(true);
                    }
                });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                presenter.loadMyNotes(true);
            }
        });
        presenter.setView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        presenter.loadMyNotes(true);
        // Only create_note_btn is handled: a logged-in user goes to the note editor, anyone else
        // to the login intercept screen, and other ids do nothing.
        adapter.getViewClickObservable().b(new rx.functions.Action1<View>() {
            @Override
            public void call(View view) {
                switch (view.getId()) {
                    case R.id.create_note_btn:
                        if (accountManager.isLoggedIn()) {
                            getNavigator().openEditNote(getContext());
                        } else {
                            getNavigator().openLoginIntercept(getActivity());
                        }
                        break;
                }
            }
        });
        // The String half of the pair is used as the note id. The View half is ignored.
        adapter.getOperationClickObservable().b(new rx.functions.Action1<Pair<View, String>>() {
            @Override
            public void call(Pair<View, String> pair) {
                showOperationDialog(pair.second);
            }
        });
        accountEventSubscription = eventBus.getAccountBus().b(new rx.functions.Action1<AccountEvent>() {
            @Override
            public void call(AccountEvent accountEvent) {
                // A logout clears the list and posts a count of 0. A login reloads instead.
                if (accountEvent instanceof LogoutEvent) {
                    adapter.clear();
                    eventBus.getUserBus().a(new NoteCountEvent(0));
                } else if (accountEvent instanceof LoginEvent) {
                    isRefreshing = true;
                    presenter.loadMyNotes(true);
                }
            }
        });
        // Only NoteChangedEvent matters here, and it only marks the list stale. The reload waits
        // for u() instead of running inside this callback.
        noteEventSubscription = eventBus.getUserBus().b(new rx.functions.Action1<FollowEvent>() {
            @Override
            public void call(FollowEvent followEvent) {
                if (followEvent instanceof NoteChangedEvent) {
                    needRefresh = true;
                }
            }
        });
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Next-page loads run only while mSwipeRefreshLayout.b() is false. Clearing
                // isRefreshing makes showNotes append the page rather than clear the list.
                if (!mSwipeRefreshLayout.b()) {
                    isRefreshing = false;
                    presenter.loadMyNotes(false);
                }
            }
        });
        return view;
    }

    /**
     * Builds a list dialog from the note_operations array and maps the tapped index to an action
     * on noteId. Index 0 opens the editor for that note, index 1 asks for confirmation and then
     * calls presenter.deleteNote, and any other index only closes the dialog.
     */
    private void showOperationDialog(final String noteId) {
        NoteOperationAdapter noteOperationAdapter = new NoteOperationAdapter();
        noteOperationAdapter.setItems(Arrays.asList(n().getStringArray(R.array.note_operations)));
        final MaterialDialog operationDialog = new MaterialDialog.Builder(getContext())
                .a(noteOperationAdapter, null)
                .b();
        noteOperationAdapter.getItemClickObservable().b(new rx.functions.Action1<Integer>() {
            @Override
            public void call(Integer operationId) {
                // Dismissed first for every index, so the list is already closed when the editor
                // or the confirmation dialog opens.
                operationDialog.dismiss();
                switch (operationId) {
                    case 0:
                        getNavigator().openEditNoteWithTitle(getActivity(), noteId);
                        break;
                    case 1:
                        // Deletion happens only from this dialog's positive button. The negative
                        // button has no callback here.
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.dialog_confirm_title)
                                .content(R.string.dialog_delete_note_content)
                                .positiveText(R.string.confirm)
                                .negativeText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        presenter.deleteNote(noteId);
                                    }
                                })
                                .c();
                        break;
                }
            }
        });
        operationDialog.show();
    }

    /**
     * needRefresh is cleared even when mSwipeRefreshLayout.b() is true, and then no extra reload
     * starts. Otherwise the spinner is shown and the first page reloaded: a NoteChangedEvent
     * followed by u() yields one loadMyNotes(true).
     */
    @Override
    public void u() {
        super.u();
        if (needRefresh) {
            needRefresh = false;
            if (!mSwipeRefreshLayout.b()) {
                mSwipeRefreshLayout.setRefreshing(true);
                isRefreshing = true;
                presenter.loadMyNotes(true);
            }
        }
    }

    /**
     * The null checks cover a w() call when onCreateView never assigned the subscriptions.
     */
    @Override
    public void w() {
        super.w();
        presenter.destroy();
        if (accountEventSubscription != null) {
            accountEventSubscription.unsubscribe();
        }

        if (noteEventSubscription != null) {
            noteEventSubscription.unsubscribe();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyView() {

    }

    /**
     * The state is chosen from notes.total, not from the adapter's rows, and that total goes out
     * as a NoteCountEvent. On a refresh the adapter is cleared and load-more reset before the page
     * is added. For example, a refresh with total 0 and hasNext false shows state 99004, empties
     * the list, marks no more pages and adds an empty list.
     */
    @Override
    public void showNotes(Pagination<Note> notes) {
        if (notes.total == 0) {
            mStateView.showState(99004);
        } else {
            mStateView.showContent();
        }
        eventBus.getUserBus().a(new NoteCountEvent(notes.total));
        if (isRefreshing) {
            adapter.clear();
            mRecyclerView.resetLoadMore();
        }
        mRecyclerView.loadMoreComplete();
        if (!notes.hasNext) {
            mRecyclerView.setNoMore();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.addNotes(notes.list);
    }

    /**
     * Any note change reported by the presenter reloads the first page and sends a
     * FollowChangedEvent on the user bus.
     */
    @Override
    public void onNoteChanged(String s) {
        isRefreshing = true;
        presenter.loadMyNotes(true);
        eventBus.getUserBus().a(new FollowChangedEvent());
    }

    @Override
    public void hideEmptyView() {

    }

    /**
     * The spinner stops only for a refresh, while loadMoreComplete runs for either kind of
     * request. State 99003 is shown only when adapter.a() returns 1, and the toast only when msg
     * is non-null.
     */
    @Override
    public void showError(String msg) {
        if (isRefreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mRecyclerView.loadMoreComplete();
        if (adapter.a() == 1) {
            mStateView.showState(99003);
        }
        if (msg != null) {
            showToast(msg);
        }
    }

    /**
     * Returns the hosting activity, which the dp2px, status-bar, navigator and dialog calls above
     * receive.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
