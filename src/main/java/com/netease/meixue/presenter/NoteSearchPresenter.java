/*
 * Runs paged note searches of 10 items from a caller-given offset and reports each page or failure
 * to the view. Every request cancels the previous one first, so only the latest request reaches
 * the view. The view must be set before results arrive.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.search.SearchPageUseCase;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.view.NoteListView;

import javax.inject.Inject;

public class NoteSearchPresenter {
    private final String TAG = NoteSearchPresenter.class.getSimpleName();
    private final SearchPageUseCase noteSearchRepo;

    private NoteListView view;

    @Inject
    public NoteSearchPresenter(SearchPageUseCase noteSearchRepo) {
        this.noteSearchRepo = noteSearchRepo;
    }

    public void unsubscribe() {
        noteSearchRepo.unsubscribe();
    }

    /**
     * Equivalent to searchFrom(query, 0); the presenter keeps no offset, so the caller passes the
     * next offset to searchFrom for later pages.
     */
    public void search(String query) {
        if (!TextUtils.isEmpty(query)) {
            searchFrom(query, 0);
        }
    }

    public void searchFrom(String query, long from) {
        if (!TextUtils.isEmpty(query)) {
            noteSearchRepo.unsubscribe();
            noteSearchRepo.setParams(query, from, 10L);
            noteSearchRepo.subscribe(new NoteSearchSubscriber());
        }
    }

    public void setView(NoteListView view) {
        this.view = view;
    }

    private class NoteSearchSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onNotesLoaded((Pagination<NoteSummary>) o);
        }

        public void onNotesLoaded(Pagination<NoteSummary> notes) {
            view.showNotes(notes);
        }

        @Override
        public void onError(Throwable e) {
            // The view receives both a failure string resource for the count area and the
            // throwable itself.
            view.showTotalCount(R.string.error_search_note_fail);
            view.showLoadError(e);

        }
    }

}
