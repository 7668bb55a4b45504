/*
 * Loads pages of notes for a keyword, maps them to NoteContent and appends them to the contents
 * list held by the ResourceContentPresenter base, then notifies the view. A refresh clears that
 * list, rereads the GIF auto-play preference and restarts from cursor "0". A normal load continues
 * from lastNoteId, the id of the last item currently held. resetOffset triggers a refresh load and
 * load triggers a continuation, while refresh only unsubscribes the pending note request after the
 * base refresh.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;
import com.netease.meixue.data.model.NotePagination;
import com.netease.meixue.data.model.content.NoteContent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.note.ProductSearchFetch;
import com.netease.meixue.utils.StringUtils2;

import java.util.List;

import javax.inject.Inject;

public class NoteListPresenter extends ResourceContentPresenter<ResourceContentPresenter.ResourceContentView> {
    @Inject
    ProductSearchFetch noteRepository;

    @Inject
    ResourceContentEntityDataMapper mapper;

    /* query param */
    private int page = 2;
    private String keyword = null;
    /**
     * Cursor for the next non-refresh load. It is "0" whenever the held list is empty or ends in a
     * null entry.
     */
    private String lastNoteId = "0";

    @Inject
    public NoteListPresenter() {
    }

    @Override
    public void resetOffset() {
        super.resetOffset();
        loadNotes(true);
    }

    @Override
    public void load() {
        loadNotes(false);
    }

    /* query param */
    public void setQuery(int page, String keyword) {
        this.page = page;
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Sends the stored page value, the keyword, a fixed 10 and the cursor to the fetch, with "0"
     * in place of the cursor when refreshing.
     */
    public void loadNotes(boolean refresh) {
        noteRepository.setPageSize(page);
        noteRepository.setKeyword(keyword);
        noteRepository.setPage(10);
        noteRepository.setCategory(refresh ? "0" : lastNoteId);
        noteRepository.subscribe(new NoteListCallback(refresh));
    }

    @Override
    public void refresh() {
        super.refresh();
        noteRepository.unsubscribe();
    }

    private class NoteListCallback extends LoggingSubscriber<NotePagination> {
        private boolean refresh;

        public NoteListCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onNext(NotePagination paginationNote) {
            showNotes(paginationNote);
        }

        public void showNotes(NotePagination paginationNote) {
            // A null page is ignored entirely: there is no view callback and no cursor change.
            if (paginationNote != null) {
                if (refresh) {
                    contents.reset();
                    autoLoad = preferences.getBoolean("KEY_IS_GIF_AUTO_PLAY", true);
                }
                if (paginationNote.list != null) {
                    List<NoteContent> list = mapper.transformNote(paginationNote.list);
                    contents.list.addAll(list);
                }

                if (StringUtils2.isNotEmpty(contents.list) && contents.list.get(contents.list.size() - 1) != null) {
                    lastNoteId = contents.list.get(contents.list.size() - 1).id;
                } else {
                    lastNoteId = "0";
                }
                // Preloads images from index 0 after a refresh, otherwise from the base's offset.
                // total and hasNext are taken from the latest page, and the view is told whether
                // this load was a refresh.
                preloadImages(refresh ? 0 : offset);
                contents.total = paginationNote.total;
                contents.hasNext = paginationNote.hasNext;
                view.onContentsLoaded(contents, refresh, 0, autoLoad);
            }
        }

        @Override
        public void onError(Throwable e) {
            view.onLoadError(refresh, e);
        }
    }

}
