/*
 * Shows a user's notes as an endless list with pull-to-refresh, and turns list events into
 * navigation, praise, editing and deletion. onCreate reads the arguments from setUserArgs,
 * attaches the presenter and makes all bus subscriptions. onActivityCreated builds the controller
 * with the private bus and requests the first page. The presenter answers through showNotes,
 * showError, onSuccess and onFailure. Refresh, load-more and bus events call loadNotes(true) to
 * reload or loadNotes(false). praiseInProgress stops a second praise while one is pending, and
 * needsRefresh carries a Tag2 event to the next onResume.
 */
package com.netease.meixue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteEpoxyController;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.FlaggedText;
import com.netease.meixue.event.PageCount;
import com.netease.meixue.event.TextItem;
import com.netease.meixue.content.ContentBase;
import com.netease.meixue.content.ContentImage;
import com.netease.meixue.content.ContentVideo;
import com.netease.meixue.tag2.DividerTag;
import com.netease.meixue.tag2.Tag2;
import com.netease.meixue.tag2.TextTag;
import com.netease.meixue.presenter.NoteListPresenter2;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.AppBarCollapseListener;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The view callbacks below use adapter, which exists only once onActivityCreated has run.
 */
public class UserNoteFragment extends BaseTrackingFragment implements NoteListPresenter2.NoteListView {

    /**
     * These three views are assigned by ButterKnife.bind in onCreateView and are null before it.
     */
    @BindView(R.id.user_note_ptr)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.user_note_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.user_note_state)
    StateView mStateView;

    @Inject
    NoteListPresenter2 presenter;

    /**
     * Injected bus, separate from eventBusInstance; Tag2 and ContentBase events are read from it.
     */
    @Inject
    RxBus eventBus;

    /**
     * This private bus is handed to NoteEpoxyController in onActivityCreated. Row taps, long presses, praise
     * taps and the create entry arrive here, apart from the injected eventBus.
     */
    private RxBus eventBusInstance = RxBus.newInstance();
    /**
     * Holds every bus subscription made in onCreate. It is emptied with clear() there and ended
     * with unsubscribe() in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private NoteEpoxyController adapter;
    /**
     * Attached to the list in onActivityCreated, where reaching the end calls loadNotes(false);
     * buildLoadingModel gives it a LoadMoreModel with a fixed id.
     */
    private EndlessScrollController loadMoreController = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    /**
     * Set by the Tag2 subscription and consumed once in onResume.
     */
    private boolean needsRefresh = false;
    /**
     * True from the moment a praise is sent until onSuccess or onFailure receives a PraiseSummary.
     * FlaggedText events that arrive in between are dropped, so repeated taps cannot stack
     * requests.
     */
    private boolean praiseInProgress = false;
    /**
     * Set once in onCreate. It gates the operations dialog and the ContentBase handling, and it
     * picks the analytics event names and CurrentId.
     */
    private boolean isMyNote = false;

    /**
     * Both values are read back by these exact keys in onCreate and onActivityCreated, so the key strings must
     * stay in step.
     */
    public void setUserArgs(String userId, boolean hasCreateEntry) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS_KEY_USER_ID", userId);
        bundle.putBoolean("ARGS_KEY_SHOW_CREATE_ENTRY", hasCreateEntry);
        // Must run before the fragment is created, because onCreate and onActivityCreated call
        // getArguments() without a null check.
        setArguments(bundle);
    }

    /**
     * Uses the result of getParentFragment() when it is a BaseTrackingFragment, otherwise the result of getContext().
     */
    private Object getHostContext() {
        Object host = getParentFragment();
        return (host == null || !(host instanceof BaseTrackingFragment)) ? getContext() : host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first: presenter and eventBus are null until it runs, and both are
        // used right below.
        AndroidSupportInjection.inject(this);
        presenter.attachView(this);
        presenter.setSort(2, getArguments().getString("ARGS_KEY_USER_ID"));

        // No user id means the notes of the signed-in user are shown
        isMyNote = TextUtils.isEmpty(getArguments().getString("ARGS_KEY_USER_ID"));

        // clear() drops any subscriptions already held but leaves the composite usable for the
        // adds that follow. After unsubscribe(), every later add would be cancelled at once.
        subscriptions.clear();
        subscriptions.add(eventBusInstance.toObservable(PageCount.class)
                .subscribe(new Action1<PageCount>() {
                    @Override
                    public void call(PageCount pc) {
                        // count is compared with a string resource id. Only a PageCount posted
                        // with R.string.create_new_note as its count acts as the create entry; any
                        // other count is ignored.
                        if (pc.count == R.string.create_new_note) {
                            // Without a login, the login interception opens instead of the editor
                            // and no click is tracked.
                            if (!getAppComponent().isLoggedIn()) {
                                getUserRepository().openLoginIntercept(getHostContext());
                            } else {
                                getUserRepository().openEditNote(getHostContext());
                                AnalyticsTracker.trackClickEvent("OnNoteCreate", AnalyticsTracker.getPageId(UserNoteFragment.this), 0, null, null, getAppPageId(), null);
                            }
                        }
                    }
                }));
        subscriptions.add(eventBusInstance.toObservable(TextItem.class)
                .subscribe(new Action1<TextItem>() {
                    @Override
                    public void call(TextItem item) {
                        // item.text carries the note id and item.count the row position. Type 1
                        // opens the note and tracks the click. Type 2 offers the operations
                        // dialog, but only on the user's own notes. Any other type does nothing.
                        switch (item.type) {
                            case 1:
                                reportNoteClick(item.text, item.count);
                                break;
                            case 2:
                                if (isMyNote) {
                                    showOperationsDialog(item.text, item.count);
                                }
                                break;
                        }
                    }
                }));
        subscriptions.add(eventBusInstance.toObservable(FlaggedText.class)
                .subscribe(new Action1<FlaggedText>() {
                    @Override
                    public void call(FlaggedText flaggedText) {
                        if (!praiseInProgress) {
                            praiseInProgress = true;

                            if (getParentFragment() != null) {
                                // enabled true means the note is already praised, so the tap is
                                // tracked as a cancel. The same flag tells presenter.praise which
                                // way to go. Tracking needs a parent fragment, but the praise
                                // request does not.
                                AnalyticsTracker.trackClickEvent(
                                        flaggedText.enabled ? "OnPraiseNoteCancel" : "OnPraiseNote",
                                        AnalyticsTracker.getPageId(UserNoteFragment.this), 0, null, null, getAppPageId(), null);
                            }

                            presenter.praise(flaggedText.text, flaggedText.enabled);
                        }
                    }
                }));
        subscriptions.add(eventBus.toObservable(Tag2.class)
                .subscribe(new Action1<Tag2>() {
                    @Override
                    public void call(Tag2 tag2) {
                        // Reload the list the next time the fragment resumes
                        if (tag2 instanceof TextTag || tag2 instanceof DividerTag) {
                            needsRefresh = true;
                        }
                    }
                }));
        // Listens on RxBus.getInstance(), the bus onSuccess posts this event type to, so praise
        // changes reported there update the notes in this list.
        subscriptions.add(RxBus.getInstance().toObservable(ContentPageEvent.class)
                .subscribe(new Action1<ContentPageEvent>() {
                    @Override
                    public void call(ContentPageEvent pageEvent) {
                        if (pageEvent.getType() == ResourceType.NOTE) {
                            presenter.updatePraiseAndRefresh(pageEvent.getResourceId(), pageEvent.isPositive());
                        }
                    }
                }));

        subscriptions.add(eventBus.toObservable(ContentBase.class)
                .subscribe(new Action1<ContentBase>() {
                    @Override
                    public void call(ContentBase base) {
                        // Only the own-notes list reacts. A ContentVideo empties the list through
                        // setNotes(null, false), while a ContentImage reloads from the first page.
                        if (isMyNote) {
                            if (base instanceof ContentVideo) {
                                adapter.setNotes(null, false);
                            } else if (base instanceof ContentImage) {
                                presenter.loadNotes(true);
                            }
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_note_layout, container, false);
        // Binding must come before any use of the views. Change animations are turned off right
        // after, so an item update is redrawn in place without a cross-fade.
        ButterKnife.bind(this, view);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The parent receives collapse callbacks only when it implements AppBarCollapseListener;
        // otherwise none is set.
        if (getParentFragment() instanceof AppBarCollapseListener) {
            mPtrFrameLayout.setAppBarCollapseListener((AppBarCollapseListener) getParentFragment());
        }

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        // The header gets 15dp of padding, which dpToPx converts to pixels for this device.
        header.setHeaderPadding(DeviceUtils.dpToPx(getContext(), 15.0F), 0);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(mRecyclerView);
        // Pull-to-refresh starts disabled and is not re-enabled in this class; onResume still
        // calls autoRefresh.
        mPtrFrameLayout.setEnabled(false);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // true reloads from the start; the load-more listener in onActivityCreated passes false to
                // append.
                presenter.loadNotes(true);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // isMyNote must already be set here, which happens in onCreate. The create-entry flag
        // comes from setUserArgs.
        adapter = new NoteEpoxyController(eventBusInstance, getAppComponent(), getUserRepository(), loadMoreController, getArguments().getBoolean("ARGS_KEY_SHOW_CREATE_ENTRY"), isMyNote);
        // Attached before the layout manager and adapter are set on the list.
        loadMoreController.attachToLinearLayout(mRecyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadNotes(false);
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // The state view covers the list until showNotes hides it or showError hands it to
        // ErrorHandler.
        mStateView.show(99001);

        // First page request; refresh and the reload paths use loadNotes(true) instead.
        presenter.loadNotes(false);
    }

    /**
     * Opens the note first, then tracks the click only when this page has a non-empty page id.
     * LocationValue is 1-based, so the row at position 0 is sent as "1". CurrentId is the
     * signed-in user's id on the own-notes list and the argument user id otherwise.
     */
    private void reportNoteClick(String noteId, int position) {
        getUserRepository().openNoteDetailsById(getHostContext(), noteId);

        String prevCode = AnalyticsTracker.getPageId(this);
        if (!TextUtils.isEmpty(prevCode)) {
            AnalyticsTracker.trackClickEvent(isMyNote ? "OnMyNote" : "ToNote_user", prevCode, 2, noteId, null,
                        getAppPageId(),
                        AnalyticsTracker.buildMap("LocationValue", String.valueOf(position + 1),
                                "CurrentType", String.valueOf(1), "CurrentId", isMyNote ? getCurrentUserId() : getArguments().getString("ARGS_KEY_USER_ID"),
                                "type", String.valueOf(2), "id", noteId));
        }
    }

    /**
     * Lists the entries of R.array.note_operations. Index 0 calls openEditNoteWithTitle and index
     * 1 asks for confirmation before deleting. The dialog is dismissed before either action runs.
     */
    private void showOperationsDialog(final String noteId, final int position) {
        OperationAdapter adapter1 = new OperationAdapter();
        adapter1.setItems(Arrays.asList(getResources().getStringArray(R.array.note_operations)));

        final MaterialDialog dialog = new MaterialDialog.Builder(getContext()).adapter(adapter1, null).build();

        adapter1.getPositionSubject().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer pos) {
                dialog.dismiss();

                switch (pos) {
                    case 0:
                        getUserRepository().openEditNoteWithTitle(getHostContext(), noteId);

                        if (getParentFragment() != null) {
                            AnalyticsTracker.trackClickEvent("SlideOnMyNote", AnalyticsTracker.getPageId(UserNoteFragment.this), 2, noteId, null, getAppPageId(), AnalyticsTracker.buildMap(new String[]{"LocationValue", String.valueOf(position + 1)}));
                        }

                        break;
                    case 1:
                        showDeleteConfirm(noteId, position);
                        break;
                }
            }
        });

        dialog.show();
    }

    private void showDeleteConfirm(final String noteId, final int position) {
        new MaterialDialog.Builder(getContext())
                .title(R.string.dialog_confirm_title)
                .content(R.string.dialog_delete_note_content)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The delete is sent before the getParentFragment() check, so it runs even when tracking
                        // is skipped.
                        presenter.deleteNote(noteId);
                        if (getParentFragment() != null) {
                            AnalyticsTracker.trackClickEvent("SlideDelMyNote", AnalyticsTracker.getPageId(UserNoteFragment.this), 2, noteId, null, getAppPageId(), AnalyticsTracker.buildMap(new String[]{"LocationValue", String.valueOf(position + 1)}));
                        }
                    }
                })
                .show();
    }

    /**
     * Only PraiseSummary results are handled. The pending flag is cleared so the next praise tap
     * is accepted, the presenter updates the note's praise state, and the change is posted on
     * RxBus.getInstance().
     */
    @Override
    public void onSuccess(BaseClickSummary p) {
        if (p instanceof PraiseSummary) {
            praiseInProgress = false;
            PraiseSummary summary = (PraiseSummary) p;
            presenter.updatePraise(summary.getResourceId(), summary.isPositive());
            RxBus.getInstance().post(new ContentPageEvent(p.isPositive(), ResourceType.NOTE, ((PraiseSummary) p).getResourceId()));
        }
    }

    /**
     * Any non-empty reason is shown as a toast, whatever the summary type. For a failed praise,
     * the flag is cleared and the note with that resource id is removed from the list.
     */
    @Override
    public void onFailure(BaseClickSummary p, boolean positive, String failReason) {
        if (!TextUtils.isEmpty(failReason)) {
            ToastManager.getInstance().show(failReason);
        }

        if (p instanceof PraiseSummary) {
            praiseInProgress = false;
            PraiseSummary summary = (PraiseSummary) p;
            adapter.removeNote(summary.getResourceId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start here is paired with stop in onPause, so the presenter runs only while the fragment
        // is resumed.
        presenter.start();

        // The flag is consumed even when isRefreshing() is true and no refresh runs.
        if (needsRefresh) {
            needsRefresh = false;

            if (!mPtrFrameLayout.isRefreshing()) {
                // autoRefresh shows the header and runs onRefreshBegin, which reloads with
                // loadNotes(true).
                mPtrFrameLayout.autoRefresh(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed before the subscriptions end. After unsubscribe() the
        // composite cancels anything added to it, so this instance cannot subscribe again.
        presenter.destroy();
        subscriptions.unsubscribe();
    }

    @Override
    public void showNotes(List<Note> result, boolean hasNext) {
        // Ends any running pull-to-refresh, hides the state view and hands the page to the
        // controller, with hasNext passed through unchanged.
        mPtrFrameLayout.refreshComplete();
        mStateView.animateHide(0L, 0L);
        adapter.setNotes(result, hasNext);
    }

    @Override
    public void showError(Throwable e) {
        mPtrFrameLayout.refreshComplete();
        // With an empty list, the error goes to ErrorHandler on the state view. With items shown,
        // only a non-empty message is toasted, so the list stays visible.
        if (adapter.getItemCount() == 0) {
            ErrorHandler.handle(e, mStateView);
        } else if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }
}
