package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.epoxy.NoteModel2;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.epoxy.repo.RepoViewData;

import java.util.List;

import rx.subjects.PublishSubject;

public class NoteListController extends EpoxyAdapter {

    private PublishSubject<RepoViewData> essenceListeners;

    private PublishSubject<RepoTrackData> essenceStatusListeners;

    public NoteListController(PublishSubject<RepoViewData> essenceListeners,
                              PublishSubject<RepoTrackData> essenceStatusListeners) {
        super();

        this.essenceListeners = essenceListeners;
        this.essenceStatusListeners = essenceStatusListeners;
    }

    /**
     * Without reload, the new notes are added after the models already there. Passing null notes
     * still reaches notifyDataSetChanged().
     */
    public void setNotes(boolean reload, List<Note> notes) {
        if (reload) {
            removeAllModels();
        }
        if (notes != null) {
            for (Note note : notes) {
                // Every note model is built with type 1 and the note's essence status.
                NoteModel2 model = new NoteModel2(1, essenceListeners,
                        essenceStatusListeners, note.getEssenceStatus());
                model.update(note, notes.indexOf(note));
                models.add(model);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the first model whose note id equals noteId is passed to removeModel(m). A null noteId never
     * matches, and models without an id are skipped.
     */
    public void removeNote(String noteId) {
        for (EpoxyModel m : models) {
            if (m instanceof NoteModel2) {
                NoteModel2 nm = (NoteModel2) m;
                if (nm.getNoteId() != null && nm.getNoteId().equals(noteId)) {
                    removeModel(m);
                    break;
                }
            }
        }
    }
}
