/*
 * Builds the Epoxy model list for a user's notes. setNotes rebuilds every model from scratch:
 * first an optional create-note header for the current user, then either an empty placeholder, or
 * one model per note in grid mode and one model per pair of notes otherwise. The
 * EndlessScrollController then adds or removes its loading model, and diffing turns the rebuilt
 * list into item updates. removeNote only refreshes a matching row; it does not take the note out.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.epoxy.CreateEntryHeaderModel;
import com.netease.meixue.epoxy.EmptyPlaceholderModel;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.SimpleNoteModel;
import com.netease.meixue.epoxy.UserDetailNoteModel2;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class NoteEpoxyController extends com.airbnb.epoxy.EpoxyAdapter {
    private ActivityNavigator repository;

    private RxBus resourceHelper;

    private AccountManager tracker;

    private EndlessScrollController modelCache;

    private boolean isCurrentUser;

    private boolean gridLayout;

    public NoteEpoxyController(RxBus resourceHelper,
                               AccountManager tracker, ActivityNavigator repository, EndlessScrollController modelCache, boolean isCurrentUser, boolean gridLayout){
        super();
        // Diffing is switched on before any models exist, so notifyModelsChanged in setNotes
        // compares old and new lists by model id. The fixed ids below keep rows matched across
        // rebuilds.
        enableDiffing();
        this.resourceHelper = resourceHelper;
        this.tracker = tracker;
        this.repository = repository;
        this.modelCache = modelCache;
        this.isCurrentUser = isCurrentUser;
        this.gridLayout = gridLayout;
    }

    /**
     * Each call replaces the whole list, so notes must hold every note to show, not just a new
     * page. append only decides whether the loading model is added or removed.
     */
    public void setNotes(List<Note> notes, boolean append) {
        this.models.clear();
        if(isCurrentUser) {
            // Header id 10000, note ids from 20000 upward and placeholder id 30000 stay distinct
            // as long as fewer than 10000 notes are shown.
            CreateEntryHeaderModel headerModel = new CreateEntryHeaderModel()
                    .withId(10000L)
                    .setRxBus(resourceHelper)
                    .setTitleRes(R.string.create_new_note);
            this.models.add(headerModel);
        }

        if(notes == null || notes.size() == 0){
            // When there is nothing to show, the placeholder's top margin is a fixed 20 for the
            // current user, below the header. Otherwise it is the user_home_margin_top dimension
            // in pixels.
            EmptyPlaceholderModel emptyModel = new EmptyPlaceholderModel()
                    .withId(30000L)
                    .imageId(R.drawable.empty_content)
                    .marginTop(isCurrentUser ? 20 : BaseApplication.me.getResources().getDimensionPixelSize(R.dimen.user_home_margin_top))
                    .titleId(R.string.empty_note_title);
            this.models.add(emptyModel);
        } else {
            if(gridLayout) {
                for (Note note : notes) {
                    // pos comes from indexOf. For example, the third note gets id 20002 and
                    // position 2, and a note equal to an earlier one gets that earlier index.
                    int pos = notes.indexOf(note);
                    this.models.add(new SimpleNoteModel()
                            .id(pos + 20000)
                            .position(pos)
                            .rxBus(resourceHelper)
                            .navigator(repository)
                            .accountManager(tracker)
                            .note(note));
                }
            } else {
                // Two notes per row
                for (int i = 0; i < notes.size(); i+=2) {
                    // Rows step by two. With 5 notes the loop makes rows for i = 0, 2 and 4 with
                    // ids 20000, 20002 and 20004, and the last row has a null right note.
                    Note leftNote = notes.get(i);
                    Note rightNote = null;
                    if (i + 1 < notes.size()) {
                        rightNote = notes.get(i + 1);
                    }
                    this.models.add(new UserDetailNoteModel2()
                            .id(i + 20000)
                            .setPosition(i)
                            .setLeftNote(leftNote)
                            .setRightNote(rightNote)
                            .setRxBus(resourceHelper)
                            .setNavigator(repository)
                            .setAccountManager(tracker));
                }
            }
        }

        // The EndlessScrollController works on the list only after all header, placeholder and
        // note models are in it.
        if (append) {
            modelCache.appendLoadingModel(this.models);
        } else {
            modelCache.removeLoadingModel(this.models);
        }
        notifyModelsChanged();
    }

    /**
     * Only SimpleNoteModel rows are checked, so this has an effect in grid mode only. The first
     * match gets notifyItemChanged at its current index, and the model stays in the list.
     */
    public void removeNote(String noteId) {
        for (com.airbnb.epoxy.EpoxyModel modelN : this.models) {
            if (modelN instanceof SimpleNoteModel) {
                SimpleNoteModel model = (SimpleNoteModel) modelN;
                if (model.getNote() != null && model.getNote().getId() != null &&
                        model.getNote().getId().equals(noteId)) {
                    this.notifyItemChanged(this.models.indexOf(modelN));
                    break;
                }
            }
        }
    }
}
