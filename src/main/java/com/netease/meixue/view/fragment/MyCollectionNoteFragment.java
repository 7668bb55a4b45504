/*
 * Lists the notes the user has collected, with pull-to-refresh, load-more paging and an operations
 * dialog for each note. Item taps travel from NoteListController through two PublishSubjects that
 * onCreate subscribes to. onCreateView injects the presenter, builds the controller and wires
 * refresh, load-more and retry, but the first page is requested only once the fragment becomes
 * visible to the user. The presenter calls back into showNotes, showError and removeNote, which
 * keep firstPage, the recycler's manual start count and the state view in step. A note id that an
 * AccountChangeEvent leaves in pendingRemoveId is removed from the list in onResume.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.di.component.MyCollectionComponent;
import com.netease.meixue.epoxy.controllers.NoteListController;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.epoxy.repo.RepoViewData;
import com.netease.meixue.event.AccountChangeEvent;
import com.netease.meixue.presenter.MyCollectionNotePresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.MyCollectionActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MyCollectionNoteFragment extends BaseTrackingFragment {

    @Inject
    MyCollectionNotePresenter favorNotePresenter;

    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.rv_notes)
    LoadMoreRecyclerView mLoadMoreRecyclerView;

    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * loaded guards the one-time first load in setUserVisibleHint. firstPage is passed to setNotes
     * and used in the empty-state check, and a pull-to-refresh sets it back to true.
     */
    private boolean loaded = false;
    private boolean firstPage = true;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private NoteListController noteAdapter;
    private rx.subjects.PublishSubject<RepoViewData> noteClickSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<RepoTrackData> favorSubject = rx.subjects.PublishSubject.create();

    // id of a note unfavored elsewhere, removed from the list on resume
    public String pendingRemoveId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops any earlier subscriptions before the three below are added.
        subscriptions.clear();
        subscriptions.add(noteClickSubject.subscribe(new rx.functions.Action1<RepoViewData>() {
            @Override
            public void call(RepoViewData item) {
                showNoteOperations(item.name, item.position);
            }
        }));

        subscriptions.add(favorSubject.subscribe(new rx.functions.Action1<RepoTrackData>() {
            @Override
            public void call(RepoTrackData favorTrack) {
                favorNote(favorTrack.name, favorTrack.position);
            }
        }));

        subscriptions.add(RxBus.getInstance().toObservable(AccountChangeEvent.class).subscribe(new rx.functions.Action1<AccountChangeEvent>() {
            @Override
            public void call(AccountChangeEvent accountChangeEvent) {
                // Only NOTE events count. A logged-out event stores its payload as the id to
                // remove, and a logged-in one discards any pending id.
                if (accountChangeEvent != null && accountChangeEvent.getType() == ResourceType.NOTE) {
                    if (!accountChangeEvent.isLoggedIn()) {
                        pendingRemoveId = accountChangeEvent.getPayload();
                    } else if (!TextUtils.isEmpty(pendingRemoveId)) {
                        pendingRemoveId = null;
                    }
                }
            }
        }));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.my_collection_note_layout, container, false);

        // Injection must come before attachView, since favorNotePresenter is null until then.
        getComponent(MyCollectionComponent.class).inject(this);
        ButterKnife.bind(this, root);
        favorNotePresenter.attachView(this);

        final in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(mLoadMoreRecyclerView);
        mLoadMoreRecyclerView.setPageTrackInfo(getPageId(), getAppPageId());

        // Gets the two subjects subscribed in onCreate, so item events reach showNoteOperations
        // and favorNote.
        noteAdapter = new NoteListController(noteClickSubject, favorSubject);

        // With manual count control, this fragment sets the recycler's start count: showNotes
        // passes each page's size to setManualStartCount, and removeNote lowers the current count
        // by one.
        mLoadMoreRecyclerView.setIsManualCountControl(true);
        mLoadMoreRecyclerView.setAdapter(noteAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mLoadMoreRecyclerView.setLayoutManager(layoutManager);

        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新
                AnalyticsTracker.trackPageRefresh(getPageId(), getAppPageId());
                // A refresh restarts paging: firstPage goes back to true and the load-more state
                // is reset before reloading from the start. MyCollectionActivity is then asked to
                // reload its section data whenever an activity is attached.
                firstPage = true;
                mLoadMoreRecyclerView.resetLoadState();
                favorNotePresenter.loadNotes(true);
                //更新Sections
                if (MyCollectionNoteFragment.this.getActivity() != null) {
                    ((MyCollectionActivity) MyCollectionNoteFragment.this.getActivity()).loadData();
                }
            }
        });

        mLoadMoreRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                favorNotePresenter.loadNotes(false);
            }
        });

        // The retry hook on state 99003 shows state 99001 and reloads from the start.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                favorNotePresenter.loadNotes(true);
            }
        });

        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads the first page once, the first time this runs with isVisibleToUser and isVisible() both
        // true; loaded prevents repeats.
        if (!(isVisible()) || !isVisibleToUser) {
            return;
        }

        // loaded is set right after the request, so later visibility changes do not load again.
        if (!loaded) {
            mStateView.showState(99001);
            favorNotePresenter.loadNotes(true);
            loaded = true;
        }
    }


    public void showNotes(List<Note> notes, boolean hasMore) {
        // The refresh animation is ended only when one is running, since results also come from
        // load-more and from the first load.
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }

        // The empty state needs an empty result on the first page or with an empty adapter, so an
        // empty later page keeps the notes already shown.
        if ((notes == null || notes.size() == 0) && (firstPage || noteAdapter.getItemCount() == 0)) { //empty
            mStateView.showState(99004);
        } else {
            // For example, an empty second page after 10 shown notes lands here, so those 10 notes
            // stay visible.
            mStateView.hide();
        }
        mLoadMoreRecyclerView.onLoadComplete();
        // A null list leaves the start count as it is but is still handed to setNotes.
        if (notes != null) {
            mLoadMoreRecyclerView.setManualStartCount(notes.size());
        }
        noteAdapter.setNotes(firstPage, notes);
        // Every later result counts as a further page until the next refresh.
        firstPage = false;


        // setLoadFinished marks paging as done; a pull-to-refresh calls resetLoadState before
        // loading again.
        if (!hasMore) {
            mLoadMoreRecyclerView.setLoadFinished();
        }
    }

    public void showError(Throwable error) {
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
        mLoadMoreRecyclerView.onLoadComplete();
        // With no notes shown, ErrorHandler puts the error on the state view. With notes shown,
        // they stay and the message is only toasted, and a null error shows nothing.
        if (noteAdapter.getItemCount() == 0) {// first page
            ErrorHandler.handle(error, mStateView);
        } else {// next page
            if (error != null) {
                ToastManager.getInstance().show(error.getMessage());
            }
        }
    }

    /**
     * Opens the favor_note_operations list dialog and passes the chosen position to
     * onOperationSelected, together with the note's id and list position.
     */
    public void showNoteOperations(final String noteId, final int position) {
        final OperationAdapter operationAdapter = new OperationAdapter();
        operationAdapter.addItems(Arrays.asList(getResources().getStringArray(R.array.favor_note_operations)));
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).adapter(operationAdapter, null).build();
        operationAdapter.getPositionSubject().subscribe(new rx.functions.Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                dialog.dismiss();
                onOperationSelected(integer, noteId, position);
            }
        });
        dialog.show();
    }

    /**
     * Opens the note's detail page and logs an OnMyfavorNote click with a one-based LocationValue,
     * so position 2 is logged as "3".
     */
    private void favorNote(String noteId, int position) {
        getUserRepository().openNoteDetailsById(this, noteId);
        AnalyticsTracker.trackClickEvent("OnMyfavorNote", getPageId(), 2, noteId, null, getAppPageId(), AnalyticsTracker.buildMap(new String[]{"LocationValue", String.valueOf(position + 1)}));
    }

    /**
     * Index 0 opens the note. Any other index asks for confirmation first, and only the positive
     * button calls deleteNote and logs SlideDeMyfavorNote with LocationValue position + 1.
     */
    private void onOperationSelected(Integer index, final String noteId, final int position) {
        if (index == 0) {
            favorNote(noteId, position);
        } else {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_confirm_title)
                    .content(R.string.dialog_unfavor_note_content)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            favorNotePresenter.deleteNote(noteId);
                            AnalyticsTracker.trackClickEvent("SlideDeMyfavorNote", getPageId(), 2, noteId, null, getAppPageId(), com.google.common.collect.ImmutableMap.of("LocationValue", String.valueOf(position + 1)));
                        }
                    }).show();
        }
    }

    /**
     * Removes a note locally: the activity reloads its data, the note leaves the controller and
     * the presenter, and the manual start count drops by one (from 20 to 19, for example). State
     * 99004 is shown once the list is empty.
     */
    public void removeNote(String noteId) {
        if (getActivity() != null) {
            ((MyCollectionActivity) getActivity()).loadData();
        }
        noteAdapter.removeNote(noteId);
        favorNotePresenter.removeNote(noteId);
        mLoadMoreRecyclerView.setManualStartCount(mLoadMoreRecyclerView.getManualStartCount() - 1);
        if (noteAdapter.getItemCount() == 0) {
            mStateView.showState(99004);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is started here and stopped again in onPause.
        favorNotePresenter.onStart();
        // A pending removal is applied here and then cleared, so it runs only once.
        if (!TextUtils.isEmpty(pendingRemoveId)) {
            removeNote(pendingRemoveId);
            pendingRemoveId = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        favorNotePresenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        favorNotePresenter.release();
        // unsubscribe, unlike clear, also makes subscriptions unsubscribe anything added to it
        // afterwards.
        subscriptions.unsubscribe();
    }

    @Override
    public String getPageId() {
        return "MyFavor_Note";
    }
}
