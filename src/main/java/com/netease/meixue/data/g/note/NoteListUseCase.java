/*
 * Requests product notes from NoteService using parameters a caller stores first, through either
 * the short setParams form or the full setAllParams form, plus a separately kept tag.
 * createObservable reads whatever the fields hold at that moment.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

import rx.Observable;

public class NoteListUseCase extends BaseRequest {
    private NoteService repository;

    private String cacheControl = "no-cache";

    private String keyword;
    private String tag;
    private long cursor;
    private int page;

    private int limit;
    private String sort;


    @Inject
    public NoteListUseCase(NoteService repository, TaskExecutor threadExecutor,
                          SchedulerProvider postExecutionThread){
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Resets sort to null, limit to 0 and cacheControl to "no-cache". For example, setParams("k",
     * 120L, 2) after a sorted call drops the earlier sort.
     */
    public void setParams(String keyword, long cursor, int page) {
        setAllParams(keyword, cursor, page, null, 0, "no-cache");
    }

    /**
     * Leaves tag untouched, so a tag set earlier still applies to the next request.
     */
    public void setAllParams(String keyword, long cursor, int page, String sort, int limit,
                             String cacheControl){
        this.keyword = keyword;
        this.cursor = cursor;
        this.page = page;
        this.sort = sort;
        this.limit = limit;
        this.cacheControl = cacheControl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }



    @Override
    public Observable createObservable() {
        return repository.getProductNotes(cacheControl, tag, keyword, page, cursor, sort, limit);
    }
}
