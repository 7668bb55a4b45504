/*
 * Pages the user's collected notes into a fragment and deletes notes. The list repository holds
 * two ids between calls. Its category value acts as the cursor, set to the last note of the latest
 * page, and its sort order keeps the note before that as a fallback. removeNote uses the fallback
 * when the cursor note is deleted, and a refresh clears the cursor and resets the page settings. A
 * loading flag drops load calls while one is in flight.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.NotePagination;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.fragment.MyCollectionNoteFragment;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class MyCollectionNotePresenter {

    private MyCollectionNoteFragment fragment;
    /**
     * Reset in both onNotesLoaded and onError, so a failed load does not block later ones.
     */
    private boolean loading = false;

    @Inject
    com.netease.meixue.data.g.note.ProductSearchFetch noteListRepository;
    @Inject
    com.netease.meixue.data.g.note.ReplyPageFetch noteDeleteRepository;
    @Inject
    public MyCollectionNotePresenter(){

    }

    public void attachView(MyCollectionNoteFragment view){
        fragment = view;
    }

    public void loadNotes(boolean refrsh) {
        if(!loading){
            loading = true;
            if(refrsh){
                // Refresh sets page size 1 and page 10 and clears the cursor before subscribing.
                // Without a refresh, the stored cursor is reused.
                noteListRepository.setPageSize(1);
                noteListRepository.setPage(10);
                noteListRepository.setCategory(null);
            }
            noteListRepository.subscribe(new NotePageSubscriber());
        }
    }

    public void deleteNote(String noteId){
        // The note id is sent together with the value 2. The fragment is told to remove whatever
        // id the reply emits.
        noteDeleteRepository.setTargetAndPage(noteId, 2);
        noteDeleteRepository.subscribe(new DeleteNoteSubscriber());
    }

    private class NotePageSubscriber extends LoggingSubscriber {

        @Override
        public void onNext(Object notes) {
            onNotesLoaded((NotePagination) notes);
        }

        public void onNotesLoaded(NotePagination page){
            loading = false;

            String lastId = null;
            String secondLastId = null;
            if (page.list != null) {
                // Example: a page of notes n1 to n5 sets the cursor to n5 and the fallback to n4.
                // A one-note page leaves the fallback null, and an empty or null list sets both to
                // null, the same cursor a refresh uses.
                lastId = page.list.size() > 0 ? page.list.get(page.list.size() - 1).getId() : null;
                secondLastId = page.list.size() > 1 ? page.list.get(page.list.size() - 2).getId() : null;
            }
            noteListRepository.setCategory(lastId);
            noteListRepository.setSortOrder(secondLastId);

            // The fragment receives the raw list, which may be null, together with the server's
            // hasNext flag.
            fragment.showNotes(page.list, page.hasNext);
        }

        @Override
        public void onError(Throwable e){
            loading = false;
            fragment.showError(e);
        }

    }


    private class DeleteNoteSubscriber extends LoggingSubscriber{
        @Override
        public void onNext(Object noteId){
            onNoteDeleted((String)noteId);
        }

        public void onNoteDeleted(String id){
            fragment.removeNote(id);
        }

        @Override
        public void onError(Throwable t){
            // A failed delete only shows the error message; the note stays in the fragment.
            ToastManager.getInstance().show(t.getMessage());
        }
    }

    public void removeNote(String noteId) {
        // When the paging cursor note is removed, fall back to the one before it
        if (noteListRepository.getCategory() != null && noteListRepository.getCategory().equals(noteId)) {
            // Only one step of fallback is kept. After the cursor falls back from n5 to n4,
            // removing n4 as well sets the cursor to null.
            noteListRepository.setCategory(noteListRepository.getSortOrder());
            noteListRepository.setSortOrder(null);
        }
    }

    public void onStart(){

    }

    public void onStop(){

    }

    public void release(){
        // Ends both subscriptions; the cursor ids stay in the list repository.
        noteListRepository.unsubscribe();
        noteDeleteRepository.unsubscribe();
    }
}
