/*
 * Presenter for a product's note list. It pages notes from NoteListUseCase, sends note praise
 * through PraisePresenter, and deletes or posts comments through ImageUploadPresenter3. The paging
 * state (cursor, accumulated notes, hasNext, total, tags) lives here, and the inner callbacks
 * rewrite it on each result before calling back the ProductNotesView. setView must run before any
 * request, because every callback writes to the stored view and the praise use case needs it as
 * its listener. setUserSession must run before a comment that comes back without a user is
 * handled.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.product.PaginationProductNotes;
import com.netease.meixue.data.model.product.ProductNoteTag;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.note.NoteListUseCase;
import com.netease.meixue.presenter.action.BaseClickPresenter.ClickListener;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.view.toast.ToastManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ProductNotesPresenter {
    @Inject
    PraisePresenter useCase;

    @Inject
    NoteListUseCase noteRepository;

    @Inject
    ImageUploadPresenter3 commentStore;

    private ProductNotesView view;
    /**
     * Sort key, order and cache header are passed to every page request. setSort sets all three,
     * and reloadNotes overwrites cacheControl with "no-cache".
     */
    private String sortKey = null;
    private int sortOrder = 0;
    /**
     * Cursor sent as the first parameter of each page request. loadFirstPage resets it to "0", and
     * each non-empty page moves it to that page's last note id.
     */
    private String lastNoteId;
    private String cacheControl;
    /**
     * The same list object is passed to the view every time. ReloadNotesCallback clears it and
     * LoadMoreNotesCallback appends to it, so a view that keeps the reference sees later changes.
     */
    private List<Note> notes = new LinkedList<>();
    private List<ProductNoteTag> productNoteTags;
    private boolean hasNext = false;
    /**
     * total and productNoteTags are only updated by ReloadNotesCallback. Later pages therefore
     * re-send the values from the last first-page load.
     */
    private int total;
    private AccountManager userSession;

    @Inject
    public ProductNotesPresenter() {

    }

    public void setSort(String sort, int order, String cache) {
        sortKey = sort;
        sortOrder = order;
        cacheControl = cache;
    }

    public void setUserSession(AccountManager session) {
        userSession = session;
    }

    /**
     * Also registers the view as the praise use case's listener, so praise outcomes reach the view
     * without passing through this presenter.
     */
    public void setView(ProductNotesView view) {
        this.view = view;
        useCase.setListener(view);
    }

    /**
     * Sends a praise or a cancel-praise for one note, not a fetch. It forwards the note id, the
     * cancel flag and the list position to praiseWithPosition with ResourceType.NOTE.
     */
    public void fetchNotes(int position, boolean noteCancelPraise, String noteId) {
        useCase.praiseWithPosition(ResourceType.NOTE, noteId, noteCancelPraise, position);
    }

    public void release() {
    }

    /**
     * The callback is set before loadComment so this call's outcome reaches a
     * DeleteCommentCallback that holds the comment and note ids to report.
     */
    public void deleteComment(String commentId, String noteId) {
        commentStore.setCommentCallback((new DeleteCommentCallback(commentId, noteId)));
        commentStore.loadComment(commentId);
    }

    /**
     * The first argument serves both as the upload target (with the constant 2) and as the note id
     * that onCommentAdded later reports to the view.
     */
    public void submitComment(String commentId, String text, List<Image> images, Comment replyComment) {
        commentStore.setUploadCallback(new SubmitCommentCallback(replyComment, commentId));
        commentStore.setTarget(commentId, 2);
        commentStore.uploadImagesForComment(text, images, replyComment);
    }

    /**
     * Cancels in-flight note pages and comment work without starting a new load. The stored notes
     * and cursor are kept.
     */
    public void refresh() {
        noteRepository.unsubscribe();

        commentStore.cancel();
    }

    /**
     * Starts over from cursor "0" with 10 as the page-size argument, and ReloadNotesCallback
     * replaces the notes. The old subscription is dropped before the parameters change so its
     * result is not delivered into the fresh list.
     */
    public void loadFirstPage() {
        lastNoteId = "0";
        noteRepository.unsubscribe();
        noteRepository.setAllParams(lastNoteId, 10L, 0, sortKey, sortOrder, cacheControl);
        noteRepository.subscribe(new ReloadNotesCallback());
    }

    /**
     * Requests the page after lastNoteId and forces no-cache. Results go through
     * LoadMoreNotesCallback, which appends rather than replaces. The no-cache value stays in
     * cacheControl for later loadFirstPage calls until setSort changes it.
     */
    public void reloadNotes() {
        cacheControl = "no-cache";
        noteRepository.unsubscribe();
        noteRepository.setAllParams(lastNoteId, 10L, 0, sortKey, sortOrder, cacheControl);
        noteRepository.subscribe(new LoadMoreNotesCallback());
    }

    class SubmitCommentCallback extends LoggingSubscriber {
        private Comment replyComment;
        private String noteId;

        @Override
        public void onNext(Object result) {
            handleComment((Comment) result);
        }

        public SubmitCommentCallback(Comment replyComment, String noteId) {
            this.replyComment = replyComment;
            this.noteId = noteId;
        }

        /**
         * Fills in the author only when the returned comment has no user. It first sets an empty
         * User, then the signed-in user if there is one, and only in this branch attaches
         * replyComment. A null comment skips all of this and is still passed to the view.
         */
        public void handleComment(Comment comment) {
            if (comment != null) {
                if (comment.user == null) {
                    comment.user = new User();
                    User me = userSession.getCurrentUser();
                    if (me != null) {
                        comment.user = me;
                        comment.author = me;
                    }

                    if (replyComment != null) {
                        comment.replyComment = replyComment;
                    }
                }
            }

            view.onCommentAdded(comment, noteId);
        }

        @Override
        public void onError(Throwable e) {
            view.onCommentError(e);
        }
    }

    class LoadMoreNotesCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object result) {
            handleNotes((PaginationProductNotes<Note>) result);
        }

        @Override
        public void onError(Throwable e) {
            view.onLoadMoreError(e);
        }

        public void handleNotes(PaginationProductNotes<Note> result) {
            List<Note> list = new ArrayList<>();
            if (result != null && result.list != null) {
                // A null result or list changes nothing, and the view receives the current notes
                // again. For example, 10 held notes plus a page of 10 gives 20, and lastNoteId
                // becomes the id of the tenth new note.
                notes.addAll(result.list);
                hasNext = result.hasNext;
                // An empty page leaves the cursor where it was, so the next request asks for the
                // same position.
                if (result.list.size() > 0) {
                    lastNoteId = result.list.get(result.list.size() - 1).getId();
                }
            }

            view.onNotesLoaded(notes, hasNext, total, productNoteTags);
        }
    }

    class ReloadNotesCallback extends LoggingSubscriber {
        @Override
        public void onNext(Object result) {
            handleNotes((PaginationProductNotes<Note>) result);
        }

        @Override
        public void onError(Throwable e) {
            view.onLoadMoreError(e);
        }

        public void handleNotes(PaginationProductNotes<Note> result) {
            // The list is cleared before the null check. A null result therefore shows an empty
            // list, while hasNext, total and tags keep their old values.
            notes.clear();
            if (result != null && result.list != null) {
                notes.addAll(result.list);
                hasNext = result.hasNext;
                if (result.list.size() > 0) {
                    lastNoteId = result.list.get(result.list.size() - 1).getId();
                }

                productNoteTags = result.productNoteTag;
                total = result.total;
            }

            view.onNotesLoaded(notes, hasNext, total, productNoteTags);
        }
    }

    class DeleteCommentCallback extends LoggingSubscriber {
        private String commentId, noteId;

        @Override
        public void onNext(Object result) {
            handleDeleted((String) result);
        }

        public DeleteCommentCallback(String commentId, String noteId) {
            this.commentId = commentId;
            this.noteId = noteId;
        }

        /**
         * Reports the comment id captured at construction; the id carried by the result is not
         * used.
         */
        public void handleDeleted(String commentId) {
            view.onCommentDeleted(this.commentId, noteId);
        }

        @Override
        public void onError(Throwable e) {
            // Only failures with a non-empty message are toasted. The view itself is not told
            // about delete errors.
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }
    }

    public interface ProductNotesView extends ClickListener<BaseClickSummary> {
        void onNotesLoaded(List<Note> notes, boolean hasNext, int total, List<ProductNoteTag> productNoteTags);

        void onLoadMoreError(Throwable throwable);

        void onCommentError(Throwable e);

        void onCommentAdded(Comment comment, String noteId);

        void onCommentDeleted(String commentId, String noteId);
    }
}
