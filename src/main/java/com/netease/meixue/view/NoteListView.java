/*
 * Contract for showing a page of note summaries, a load error and the total count.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;

public interface NoteListView {
    void showNotes(Pagination<NoteSummary> noteResults);

    void showLoadError(Throwable e);

    void showTotalCount(int resultCount);
}
