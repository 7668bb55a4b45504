/*
 * Loads one note together with its comment replies: getNoteByKey is zipped with
 * CommentService.getReplies for the NOTE resource type, the replies' list is copied into the note,
 * and the note's text is then normalised. A failing replies call is swapped for a Pagination over
 * an empty list, so the note is still emitted. An error from getNoteByKey is not intercepted here
 * and reaches the subscriber.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class NoteDetailFetch extends BaseRequest {

    /**
     * The replies call receives String.valueOf(noteId), so a null id reaches it as the text "null"
     * while getNoteByKey receives null itself.
     */
    private String noteId;
    private String sort;
    private String filter;

    private final NoteService noteRepository;
    private final CommentService commentRepository;

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Inject
    public NoteDetailFetch(NoteService noteService, CommentService commentService, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        noteRepository = noteService;
        commentRepository = commentService;

    }

    @Override
    public rx.Observable createObservable() {

        // commentPage wraps a Pagination built from com.google.common.collect.Lists.newArrayList() and false, and is handed
        // to .onErrorResumeNext(...) on the replies call.
        rx.Observable commentPage = rx.Observable.just(new Pagination(com.google.common.collect.Lists.newArrayList(), false));

        // Attach the fetched comments to the note, then tidy up the note's text.
        return noteRepository.getNoteByKey(noteId, sort, filter).zipWith(commentRepository.getReplies(ResourceType.NOTE, String.valueOf(noteId)).onErrorResumeNext(commentPage), new rx.functions.Func2<Note, Pagination<Comment>, Note>() {
            @Override
            public Note call(Note note, Pagination<Comment> commentPagination) {
                // Guards against a null emission from getReplies; the fallback Pagination is a
                // real object, so it passes this check.
                if (commentPagination != null) {
                    note.setComments(commentPagination.list);
                }
                return note;
            }
        }).map(new rx.functions.Func1<Note, Note>() {

            @Override
            public Note call(Note note) {
                String text = note.getText();
                if (text != null) {
                    // Trims both ends, then collapses each run of three or more newlines into
                    // exactly two. For example "a\n\n\n\nb " becomes "a\n\nb". A null text is
                    // written back unchanged.
                    text = text.trim().replaceAll("\n\n\n+", "\n\n");
                }
                note.setText(text);
                return note;
            }
        });
    }
}
