/*
 * Loads a page of names for a tag and keyword into a NameListView, with one request in flight at a
 * time. The loading flag is set when a request starts and is cleared by its result, its error or
 * cancel. Calls made while it is set are dropped, not queued.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.note.NoteIdsUseCase;
import com.netease.meixue.view.NameListView;

import javax.inject.Inject;

public class TagListPresenter2 {
    @Inject
    NoteIdsUseCase tagRepository;

    private NameListView view;

    private boolean loading = false;

    @Inject
    public TagListPresenter2() {
    }

    public void attachView(NameListView view) {
        this.view = view;
    }

    public void loadTags(String tag, String keyword) {
        if (loading) {
            return;
        }
        loading = true;

        tagRepository.setTag(tag);
        tagRepository.setKeyword(keyword);
        tagRepository.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object tags) {
                 handleTags((Pagination<String>) tags);
            }

            @Override
            public void onError(Throwable throwable) {
                loading = false;
                // The view may never have been attached, so both callbacks check it after clearing
                // the flag.
                if (null != view) {
                    view.showError(throwable);
                }
            }

            public void handleTags(Pagination<String> tags) {
                loading = false;
                if (null != view) {
                    view.showNames(tags);
                }
            }
        });
    }

    public void cancel() {
        // Clearing the flag after unsubscribing lets the next loadTags start, even if the
        // cancelled request does not report back.
        tagRepository.unsubscribe();
        loading = false;
    }
}
