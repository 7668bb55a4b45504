/*
 * Fetches notes for a tag and reports them to a NoteCallback, and setTagDataInfo and setCallback
 * must be called first. loadNotes configures the injected TagContentRequest with the tag id and
 * runs its observable on the IO scheduler. It parses the raw list into TagContent.Note objects and
 * delivers the result on the Android main thread.
 */
package com.netease.meixue.tag.normal.subpage;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.query.TagContentRequest;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.JsonListParser;

import java.util.List;

import javax.inject.Inject;

public class TagNotePresenter {

    @Inject
    TagContentRequest repository;

    TagDataInfo tagDataInfo;
    NoteCallback callback;

    @Inject
    public TagNotePresenter() {
    }

    public void setTagDataInfo(TagDataInfo tagDataInfo) {
        this.tagDataInfo = tagDataInfo;
    }

    public void setCallback(NoteCallback callback) {
        this.callback = callback;
    }

    public void loadNotes() {
        // Without tag data nothing is requested and the callback is never invoked.
        if (tagDataInfo != null) {
            repository.setKeyword(tagDataInfo.id).setPage(20).setLimit(2)
                    .createObservable()
                    .map(new rx.functions.Func1<TagContent, List<TagContent.Note>>() {
                        @Override
                        public List<TagContent.Note> call(TagContent content) {
                            // A null response, a null list or an empty list all map to null rather
                            // than an empty list, so callbacks must handle null.
                            return content != null && content.list != null && !content.list.isEmpty() ? JsonListParser.fromJsonList(
                                    content.list, TagContent.Note.class) : null;
                        }
                    }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object o) {
                    handleNotes((List<TagContent.Note>) o);
                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }

                public void handleNotes(List<TagContent.Note> noteList) {
                    // The count received is reported to the request before the callback runs. For
                    // example, 2 notes give addOffset(2) and a null result gives addOffset(0).
                    repository.addOffset(noteList == null ? 0 : noteList.size());
                    if (callback != null) {
                        callback.onNotesLoaded(noteList);
                    }
                }
            });
        }
    }

    public interface NoteCallback {
        void onNotesLoaded(List<TagContent.Note> noteList);

        void onError(Throwable e);
    }
}
