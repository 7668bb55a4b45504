/*
 * Shows a product's notes in a RecyclerView fed by NotePresenter and handles praise, comment and
 * image-browse actions on them. onCreateView injects dependencies and binds views, borrows the
 * comment input from a ProductFragment parent when there is one, then calls initialize, which
 * attaches the presenter, builds the list and starts the first load. Presenter callbacks change
 * the Note objects returned by notePresenter.getNotes() in place and refresh single adapter rows
 * by each note's index in that list. Event-bus subscriptions share one CompositeSubscription that
 * is cleared when the list is set up and again in onDestroyView.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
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
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.event.CommentEvent;
import com.netease.meixue.event.NoteImageClickEvent;
import com.netease.meixue.event.PraiseEvent;
import com.netease.meixue.adapter.CommentOptionsAdapter;
import com.netease.meixue.adapter.ProductAdapterListener;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.epoxy.EpoxyFeedModel;
import com.netease.meixue.epoxy.EpoxyFeedModelBuilder;
import com.netease.meixue.epoxy.FeedEpoxyController;
import com.netease.meixue.epoxy.adapter.NoteAdapter;
import com.netease.meixue.presenter.NotePresenter;
import com.netease.meixue.internal.di.components.ProductComponent;
import com.netease.meixue.mapper.ResourceImageMapper;
import com.netease.meixue.model.ResourceImageModel;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.KeyboardWatcher;
import com.netease.meixue.view.dialogfragment.ResourcePhotoBrowseDialogFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ProductNoteFragment extends BaseFragment implements ProductAdapterListener, NotePresenter.NoteView {

    /**
     * Implemented by a parent fragment that can open the new-note flow; onAttach stores that
     * parent, and onCreateNewNote forwards empty-view clicks to it.
     */
    public interface NewNoteListener {
        void openNewNote();
    }

    @BindView(R.id.rcv_product_notes)
    RecyclerView mRcvProductNotes;
    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.note_empty_status)
    View mNoteEmptyView;

    /**
     * Created in setupNoteList. Presenter callbacks that touch it must therefore arrive after
     * initialize has run.
     */
    private NoteAdapter noteAdapter;
    private EventBus eventBus = EventBus.getInstance();
    /**
     * clear() unsubscribes everything it holds but leaves the composite usable, so setupNoteList
     * can add to it again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Both input fields come from a ProductFragment parent and stay null otherwise. That is why
     * the CommentEvent subscription is only added when commentInputView is non-null.
     */
    private CommentInputView commentInputView;
    private View commentInputContainer;

    private NewNoteListener newNoteListener;

    @Inject
    NotePresenter notePresenter;

    /**
     * Supplies the list header model with a fixed id. Once setup is called, it also reports when
     * more notes should be loaded.
     */
    private FeedEpoxyController headerModelProvider = new FeedEpoxyController() {
        @Override
        public EpoxyFeedModel createHeaderModel() {
            return new EpoxyFeedModelBuilder()
                    .id(37546511L);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to happen first, because notePresenter is used a few lines below.
        getComponent(ProductComponent.class).inject(this);

        View view = inflater.inflate(R.layout.fragment_productnotes, container, false);
        ButterKnife.bind(this, view);

        notePresenter.attachView(getAccountManager());

        // Disable update animation
        ((SimpleItemAnimator) mRcvProductNotes.getItemAnimator()).setSupportsChangeAnimations(false);

        // The shared comment input and the keyboard watcher exist only under a ProductFragment
        // parent.
        if (getParentFragment() instanceof ProductFragment) {
            bindProductFragment();
        }

        // Runs after bindProductFragment, so commentInputView is already set when setupNoteList
        // decides whether to listen for CommentEvent.
        initialize();

        return view;
    }

    /**
     * Hides the comment input in two cases: when the mask behind it is tapped, and when the
     * watcher on the parent's root container reports that the keyboard has closed.
     */
    private void bindProductFragment() {
        // Initialize comment input view
        final ProductFragment parentFragment = (ProductFragment) getParentFragment();
        commentInputView = parentFragment.getCommentInputView();
        commentInputView.setPageId(getPageId());
        commentInputContainer = parentFragment.getCommentHideMask();
        commentInputContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentInput();
            }
        });

        KeyboardWatcher kh = new KeyboardWatcher(parentFragment.getRootContainer());
        kh.attach(getContext());
        kh.setListener(new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {

            }

            @Override
            public void onKeyboardHidden() {
                hideCommentInput();
            }
        });
    }

    /**
     * Requires commentInputView and commentInputContainer to be set, which only
     * bindProductFragment does.
     */
    private void hideCommentInput() {
        commentInputView.hideSoftInput();
        commentInputContainer.setVisibility(View.GONE);
        commentInputView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setupNoteList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The first argument is true only when the parent is a ProductFragment. This fragment is
        // passed in as the adapter's listener.
        noteAdapter = new NoteAdapter(getParentFragment() instanceof ProductFragment, eventBus, headerModelProvider,
                getNavigator(), this);
        mRcvProductNotes.setLayoutManager(layoutManager);
        mRcvProductNotes.setAdapter(noteAdapter);
        // Connects the header controller to the list, adapter and layout manager; its load-more
        // callback asks the presenter for the next page.
        headerModelProvider.setup(mRcvProductNotes, noteAdapter, layoutManager, new FeedEpoxyController.FeedLoadMoreListener() {
            @Override
            public void onLoadMore() {
                notePresenter.loadMoreNotes();
            }
        });

        // Clearing first means a repeated setup does not leave duplicate subscriptions.
        subscriptions.clear();

        subscriptions.add(eventBus.observe(NoteImageClickEvent.class).subscribe(new Action1<NoteImageClickEvent>() {
            @Override
            public void call(NoteImageClickEvent noteImageClickEvent) {
                showNoteImages(noteImageClickEvent);
            }
        }));

        // Praise events arrive from EventBus.getDefault(), not the eventBus field. Every note
        // whose id matches is updated. For example, a count of 5 with praised true becomes 6, and
        // with praised false becomes 4. The loop does not break, so each match is refreshed and
        // tracked.
        subscriptions.add(EventBus.getDefault().toObservable(PraiseEvent.class).subscribe(new Action1<PraiseEvent>() {
            @Override
            public void call(PraiseEvent praiseEvent) {
                for (Note note : notePresenter.getNotes()) {
                    if (note.getId() == null || !note.getId().equals(praiseEvent.getResourceId())) {
                        continue;
                    }

                    int count = note.getPraiseCount();
                    note.setPraiseCount(count + (praiseEvent.isPraised() ? 1 : -1));
                    note.setPraised(praiseEvent.isPraised());
                    noteAdapter.refreshItem(notePresenter.getNotes().indexOf(note));

                    AnalyticsTracker.trackEvent(praiseEvent.isPraised() ? "OnPraiseNote" : "OnPraiseNoteCancel",
                            getPageId(), 0, null, null, getCurrentUserId(), null);
                }
            }
        }));


        if (commentInputView != null) {
            subscriptions.add(eventBus.observe(CommentEvent.class).subscribe(new Action1<CommentEvent>() {
                @Override
                public void call(CommentEvent commentEvent) {
                    // Only a fragment whose user-visible hint is set opens the menu, and only when
                    // the event carries a comment.
                    if (ProductNoteFragment.this.getUserVisibleHint() && commentEvent.comment != null) {
                        // The comment counts as the user's own only when the current user id
                        // equals the author id; a null user or null author gives false.
                        showCommentActions(getCurrentUserId() != null && commentEvent.comment.author != null &&
                                getCurrentUserId().equals(commentEvent.comment.author.id), commentEvent.comment, commentEvent.noteId);
                    }
                }
            }));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof NewNoteListener) {
            newNoteListener = (NewNoteListener) getParentFragment();
        }
    }

    /**
     * The menu labels come from one of two string arrays, chosen by ownership. Clicked positions
     * 0, 1 and 2 start a reply, copy the text and confirm a delete.
     */
    private void showCommentActions(boolean likeOfCurrentUser, final Comment comment, final String noteId) {
        int menuId = likeOfCurrentUser ? R.array.op_current_user_comments : R.array.op_comments;
        CommentOptionsAdapter commentOptionsAdapter = new CommentOptionsAdapter();
        commentOptionsAdapter.setItems(Arrays.asList(getResources().getStringArray(menuId)));
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .adapter(commentOptionsAdapter, null)
                .build();

        // The dialog is dismissed before the chosen action runs.
        commentOptionsAdapter.itemClicks().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer item) {
                dialog.dismiss();
                switch (item) {
                    case 0:
                        commentInputView.setReply(comment);
                        commentInputContainer.setVisibility(View.VISIBLE);
                        commentInputView.setVisibility(View.VISIBLE);
                        commentInputView.showSoftInput();

                        // The listener is replaced on each reply, so a send goes to the comment
                        // and note chosen here.
                        commentInputView.setCommentInputListener(new CommentInputView.CommentInputListener() {
                            @Override
                            public void onSend(String message) {
                                notePresenter.sendComment(noteId, message, comment);
                            }

                            @Override
                            public boolean interceptSend() {
                                return false;
                            }
                        });
                        break;

                    case 1:
                        DisplayUtils.copyToClipboard(getContext(), comment.content);
                        ToastManager.getInstance().show(R.string.toast_comment_to_clipboard);
                        break;

                    case 2:
                        confirmDeleteComment(comment, noteId);
                        break;
                }
            }
        });

        dialog.show();
    }

    /**
     * The presenter is asked to delete only after the positive button is pressed. The outcome
     * comes back through onCommentDeleted.
     */
    private void confirmDeleteComment(final Comment comment, final String noteId) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_confirm_title)
                .content(R.string.delete_comment_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        notePresenter.deleteComment(comment.id, noteId);
                    }
                }).show();
    }

    /**
     * Flattens the images of all loaded notes into one list, then opens the browser at the tapped
     * image. Example: notes A (3 images), B (2) and C, with a tap on B at position 1, give index 3
     * + 1 = 4. If no note matches, the browser starts at 0.
     */
    private void showNoteImages(NoteImageClickEvent event) {
        List<Note> notes = notePresenter.getNotes();

        ArrayList<ResourceImageModel> images = Lists.newArrayList();
        ResourceImageMapper resourceModelHelper = new ResourceImageMapper();
        boolean foundIndex = false;
        int index = 0;
        for (Note note : notes) {
            images.addAll(resourceModelHelper.transform(note));
            if (!foundIndex) {
                if (note.getId() == null || !note.getId().equals(event.getNoteId())) {
                    // The offset counts getImages() per note. It points at the right entry only
                    // when transform yields as many items as getImages holds.
                    index += note.getImages() == null ? 0 : note.getImages().size();
                } else {
                    index += event.getPosition();
                    foundIndex = true;
                }
            }
        }

        ResourcePhotoBrowseDialogFragment
                .newInstance(images, foundIndex ? index : 0, notePresenter.getProductId())
                .show(getChildFragmentManager(), "imageFlow");
    }

    private void initialize() {
        // The presenter is attached before the list is built and the load starts, so its callbacks
        // reach this fragment.
        notePresenter.attach(this);

        setupNoteList();

        // Retry from the error state
        mStateView.setStateAction(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.setState(99001);
                notePresenter.loadNotes();
            }
        });
        // The state is set before the first load. The retry action above sets it again before
        // reloading.
        mStateView.setState(99001);

        notePresenter.loadNotes();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the subscriptions and detaching the presenter stops events and callbacks from
        // reaching views of a destroyed layout.
        subscriptions.clear();
        notePresenter.detach();
    }

    @Override
    public void showNotes(List<Note> notes, boolean hasMore) {
        // The empty view appears only for an empty list with no further pages. An empty first page
        // with hasMore keeps it hidden, since load-more may still fill the list.
        mStateView.showContent(0L, 0L);

        noteAdapter.setNotes(notes, hasMore);

        if (notes == null || notes.size() == 0) {
            if (hasMore) {
                mNoteEmptyView.setVisibility(View.GONE);
            } else {
                mNoteEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            mNoteEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable ex) {
        // A full-page error is shown only when nothing has loaded; otherwise the notes stay
        // visible and the message is toasted.
        if (notePresenter.getNotes().size() == 0) {
            ErrorHandler.handle(ex, mStateView);
        } else {
            mStateView.showContent(0L, 0L);
            if (ex != null) {
                ToastManager.getInstance().show(ex.getMessage());
            }
        }
    }

    @Override
    public void onCommentAdded(Comment comment, String noteId) {
        // Reports success to the input. The comment is prepended to the first matching note that
        // has a comments list, its count goes up by one and its row is refreshed. Notes with a
        // null comments list are skipped.
        commentInputView.onSendResult(true);
        for (Note note : notePresenter.getNotes()) {
            if (note.getId() == null || !note.getId().equals(noteId) || note.getComments() == null) {
                continue;
            }

            note.getComments().add(0, comment);
            note.setCommentCount(note.getCommentCount() + 1);
            noteAdapter.refreshItemAtPosition(notePresenter.getNotes().indexOf(note));
            break;
        }

        hideCommentInput();
    }

    @Override
    public void onCommentError(Throwable error) {
        commentInputView.onSendResult(false);
        hideCommentInput();
    }

    @Override
    public void onCommentDeleted(String commentId, String noteId) {
        // Removes the first comment with the given id from the matching note and lowers its count
        // by one. The row is refreshed even when no comment matched.
        for (Note note : notePresenter.getNotes()) {
            if (note.getId() == null || !note.getId().equals(noteId) || note.getComments() == null) {
                continue;
            }

            for (Comment comment : note.getComments()) {
                if (comment.id != null && comment.id.equals(commentId)) {
                    note.getComments().remove(note.getComments().indexOf(comment));
                    note.setCommentCount(note.getCommentCount() - 1);
                    // Breaking right after the removal ends the iteration, so the iterator never
                    // advances over the list it just changed.
                    break;
                }
            }

            noteAdapter.refreshItemAtPosition(notePresenter.getNotes().indexOf(note));
            break;
        }
    }

    @Override
    public void onNoteClick(Note note, int position) {
        // Guava's Lists.transform returns a view over the presenter's notes, not a copy. Null
        // entries map to null ids.
        List<String> noteIds = Lists.transform(notePresenter.getNotes(), new Function<Note, String>() {
            @Override
            public String apply(Note input) {
                return input == null ? null : input.getId();
            }
        });

        Map<String, String> params = new HashMap<>(3);
        params.put("NoteId", note.getId());
        String productId = notePresenter.getProductId();
        params.put("ProductId", productId);
        // The position is reported one-based: position 0 becomes "1".
        params.put("LocationValue", String.valueOf(position + 1));
        AnalyticsTracker.trackEvent("OnNote", getPageId(),
                2, note.getId(), null, getCurrentUserId(), params);

        getNavigator().openNoteDetailsWithImages(this, productId, noteIds, position);
    }

    /**
     * Tracking needs a known author. The toggle is sent with the new status, and the login screen
     * opens afterwards when the user is not logged in.
     */
    @Override
    public void onNotePraiseToggle(boolean oldStatus, int position, String productId) {
        Note note = notePresenter.getNotes().get(position);
        if (note == null) {
            return;
        }

        if (note.getAuthor() != null) {
            Map<String, String> params = new HashMap<>(2);
            params.put("UserId", note.getAuthor().id);
            params.put("LocationValue", String.valueOf(position + 1));
            AnalyticsTracker.trackEvent(oldStatus ? "OnPraiseNoteCancel" : "OnPraiseNote",
                    getPageId(), 0, null, null, getCurrentUserId(), params);
        }

        notePresenter.togglePraise(position, !oldStatus, productId);

        if (!getAccountManager().isLoggedIn()) {
            getNavigator().openLoginForResult(this, 0, false);
        }
    }

    @Override
    public String getPageId() {
        return "ProductNoteList";
    }

    @Override
    public void onPraiseSummary(PraiseSummary summary) {
        // No-op
    }

    /**
     * Undoes the praise state on each note matching the failed resource. For example, praised true
     * with a count of 6 becomes praised false with 5. A non-empty toast message is shown first.
     */
    @Override
    public void onFailure(PraiseSummary result, boolean oldStatus, String toast) {
        if (!TextUtils.isEmpty(toast)) {
            ToastManager.getInstance().show(toast);
        }

        for (Note note : notePresenter.getNotes()) {
            if (note.getId() == null || !note.getId().equals(result.getResourceId())) {
                continue;
            }

            int praiseCount = note.getPraiseCount();
            note.setPraiseCount(praiseCount + (note.isPraised() ? -1 : 1));
            note.setPraised(!note.isPraised());
            noteAdapter.refreshItem(notePresenter.getNotes().indexOf(note));
        }
    }

    /**
     * The binding attaches this to the rl_empty view's click. It does nothing when no parent
     * listener was found.
     */
    @OnClick
    public void onCreateNewNote() {
        if (newNoteListener != null) {
            newNoteListener.openNewNote();
        }
    }
}
