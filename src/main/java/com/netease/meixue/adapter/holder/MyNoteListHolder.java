/*
 * Base holder for the user's note list, with two row kinds: view type 0 gets a holder that wires
 * the create-note button, and any other type gets one that shows a note and reports long presses.
 * The base setOnCreateClick and bind do nothing. The adapter can call either method on any holder,
 * and only the matching subclass reacts.
 */
package com.netease.meixue.adapter.holder;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.data.model.Note;

import rx.Subscription;

public class MyNoteListHolder extends RecyclerView.ViewHolder {

    /**
     * Only 0 selects the button row; every other value, negatives included, builds a note row.
     */
    public static MyNoteListHolder create(View v, int viewType) {
        if (viewType == 0) {
            return new NoteListButtonHolder(v);
        } else {
            return new NoteItemHolder(v);
        }
    }

    MyNoteListHolder(View itemView) {
        super(itemView);
    }

    public void setOnCreateClick(rx.subjects.PublishSubject<View> createNoteClick) {}
    public void bind(final Note note, final rx.subjects.PublishSubject<Pair<View, String>> popup) {}

    static class NoteListButtonHolder extends MyNoteListHolder {

        @BindView(R.id.create_note_btn)
        View mCreateNoteBtn;

        NoteListButtonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setOnCreateClick(final rx.subjects.PublishSubject<View> createNoteClick) {
            // Each tap emits the button view on the subject passed in.
            com.jakewharton.rxbinding.view.RxView.clicks(mCreateNoteBtn).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    createNoteClick.onNext(mCreateNoteBtn);
                }
            });
        }

    }

    static class NoteItemHolder extends MyNoteListHolder {

        /**
         * Renders the note through a separate note-list holder that shares this item view.
         */
        private NoteListHolder noteHolder;

        /**
         * Handle of the current long-press subscription; it is null until the first bind.
         */
        private Subscription subscription;

        NoteItemHolder(View itemView) {
            super(itemView);
            noteHolder = new NoteListHolder(itemView);
        }

        @Override
        public void bind(final Note note, final rx.subjects.PublishSubject<Pair<View, String>> popup) {
            noteHolder.bind(note);
            // Holders are reused across notes, so the handle from the previous bind is passed to
            // unsubscribe() before being replaced.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // Each long press emits the row view paired with the id of the note captured by this
            // bind.
            subscription = com.jakewharton.rxbinding.view.RxView.longClicks(this.itemView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    popup.onNext(new Pair<View, String>(itemView, note.getId()));
                }
            });
        }
    }

}
