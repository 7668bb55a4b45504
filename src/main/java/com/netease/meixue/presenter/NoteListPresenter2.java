/*
 * Keeps a cursor-paged list of notes for a NoteListView and keeps it in step with deletes and
 * praise changes. loadNotes sets up the injected ProductSearchFetch. Its NotePaginationCallback
 * replaces or extends the held notes, records the last note's id as the cursor for the next page,
 * stores hasNext and pushes the whole list to the view. Deletes go through TagFetch; their
 * callback drops the note, recomputes the cursor and posts an ImageTag2 event on the RxBus. The
 * injected fields must be filled and attachView called before any load or praise, since the
 * callbacks and the praise listener use view.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.note.ProductSearchFetch;
import com.netease.meixue.data.g.note.TagFetch;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NotePagination;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.tag2.ImageTag2;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class NoteListPresenter2 {


    @Inject
    TagFetch noteCursorRepository;

    @Inject
    RxBus eventBus;

    @Inject
    PraisePresenter praiseManager;

    private NoteListView view;

    /**
     * Page size sent with each load until setSort replaces it.
     */
    private int pageSize = 2;
    private String sortKey = null;
    /**
     * Cursor for the next page: the id of the last note held, or "0" when none are held;
     * recomputed after every successful load and delete.
     */
    private String lastNoteId = "0";
    /**
     * Copied from the last loaded page and passed to showNotes with every redraw, including
     * redraws after deletes and praise updates.
     */
    private boolean hasNext;
    /**
     * All notes loaded so far, in load order; this same list object is what showNotes receives
     * each time.
     */
    private List<Note> notes = new LinkedList<>();

    @Inject
    ProductSearchFetch noteRepository;

    @Inject
    public NoteListPresenter2() {

    }

    /**
     * Also registers the view as the praise manager's listener, so praise results reach the view
     * directly rather than through this presenter.
     */
    public void attachView(NoteListView view) {
        this.view = view;
        praiseManager.setListener(view);
    }

    public void setSort(int pageSize, String sortKey) {
        this.pageSize = pageSize;
        this.sortKey = sortKey;
    }

    /**
     * A refresh sends "0" as the category so the first page comes back and the callback clears the
     * list; otherwise lastNoteId makes the request continue after the last held note.
     */
    public void loadNotes(boolean refresh) {
        noteRepository.setPageSize(pageSize);
        noteRepository.setKeyword(sortKey);
        noteRepository.setPage(10);
        noteRepository.setCategory(refresh ? "0" : lastNoteId);
        noteRepository.subscribe(new NotePaginationCallback(refresh));
    }

    public void deleteNote(String id) {
        noteCursorRepository.setTag(id);
        noteCursorRepository.subscribe(new DeleteNoteCallback());
    }

    /**
     * Requests the opposite of the state passed in: isPraised true sends an unpraise. Local counts
     * are not touched here; updatePraise or updatePraiseAndRefresh adjust them.
     */
    public void praise(String articleId, boolean isPraised) {
        praiseManager.praise(ResourceType.NOTE, articleId, !isPraised);
    }

    /**
     * Sets the first note with this id to isPraised and moves its count by one without comparing
     * with the current state, and does not redraw. E.g. count 5 with isPraised true becomes 6.
     */
    public void updatePraise(String articleId, boolean isPraised) {
        for (Note n : notes) {
            if (n.getId() != null && n.getId().equals(articleId)) {
                n.setPraised(isPraised);
                n.setPraiseCount(n.getPraiseCount() + (isPraised ? 1 : -1));
                break;
            }
        }
    }

    /**
     * Changes the count only when the state differs, so repeating a call leaves the note as it is;
     * it redraws with showNotes even when no note matches.
     */
    public void updatePraiseAndRefresh(String articleId, boolean isPraised) {
        for (Note n : notes) {
            if (n.getId() != null && n.getId().equals(articleId)) {
                if (n.isPraised() != isPraised) {
                    n.setPraised(isPraised);
                    n.setPraiseCount(n.getPraiseCount() + (isPraised ? 1 : -1));
                }
                break;
            }
        }

        view.showNotes(notes, hasNext);
    }

    public void start() {
        praiseManager.start();
    }

    public void stop() {
        praiseManager.stop();
    }

    /**
     * Unlike stop, this clears the praise manager and unsubscribes both requests.
     */
    public void destroy() {
        praiseManager.clear();

        noteRepository.unsubscribe();
        noteCursorRepository.unsubscribe();
    }

    private class DeleteNoteCallback extends LoggingSubscriber<String> {

        @Override
        public void onNext(String id) {
            onNoteDeleted(id);
        }

        @Override
        public void onError(Throwable e) {
            // Only errors with a non-empty message reach the user as a toast; the rest are not
            // shown.
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }

        public void onNoteDeleted(String id) {
            if (id != null) {
                // Scans from the end and stops at the first match, so at most one note with that
                // id is removed.
                for (int i = notes.size() - 1; i >= 0; i--) {
                    if (id.equals(notes.get(i).getId())) {
                        notes.remove(i);
                        // Keeps the paging cursor on the new last note: deleting C from notes A,
                        // B, C makes B's id the cursor, and deleting the only note resets it to
                        // "0".
                        lastNoteId = (notes.size() == 0) ? "0" : notes.get(notes.size() - 1).getId();
                        eventBus.post(new ImageTag2());
                        break;
                    }
                }

                // Redraws even when no note matched; a null id skips both the removal and the
                // redraw.
                view.showNotes(notes, hasNext);
            }
        }
    }

    private class NotePaginationCallback extends LoggingSubscriber<NotePagination> {

        /**
         * Fixed when loadNotes creates the callback; decides whether this page replaces or extends
         * the list.
         */
        private boolean refresh;

        @Override
        public void onNext(NotePagination note) {
            onPageLoaded(note);
        }

        public NotePaginationCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        public void onPageLoaded(NotePagination pagination) {
            // A null page leaves the list, cursor and hasNext unchanged and does not update the
            // view.
            if (pagination != null) {
                if (refresh) {
                    notes.clear();
                }
                if (pagination.list != null) {
                    notes.addAll(pagination.list);
                }
                // After a refresh that returns notes with ids 7 and 9, the next loadNotes(false)
                // sends "9"; an empty result sets "0".
                lastNoteId = (notes.size() == 0) ? "0" : notes.get(notes.size() - 1).getId();
                hasNext = pagination.hasNext;
                view.showNotes(notes, hasNext);
            }
        }
    }

    /**
     * Extends the click listener type so attachView can hand the same view to
     * PraisePresenter.setListener.
     */
    public interface NoteListView extends BaseClickPresenter.ClickListener<BaseClickSummary> {
        void showNotes(List<Note> articles, boolean hasNext);

        void showError(Throwable e);
    }
}
