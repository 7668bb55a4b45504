/*
 * A paged search request whose createObservable chooses between two NoteService calls by whether
 * keyword is null. Either call receives category, page and pageSize.
 */
package com.netease.meixue.data.g.note;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class ProductSearchFetch extends BaseRequest {

    private String keyword;
    private String category;
    private int page;
    private String sortOrder;
    /**
     * Starts at 0 and is passed unchanged to whichever branch runs, unless setPageSize replaces
     * it.
     */
    private int pageSize = 0;
    private NoteService repository;
    private String defaultCategory;

    @Inject
    public ProductSearchFetch(NoteService repository, TaskExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory(){
        return category;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int size) {
        this.pageSize = size;
    }

    @Override
    public rx.Observable createObservable() {

        // An empty keyword is not null, so "" takes the keyword branch. Setting keyword back to
        // null returns to category-only paging.
        return this.keyword == null ?
                //只有分类词的分页请求
                repository.getNotePage(category, page, pageSize, defaultCategory) :
                //有关键词分页请求
                repository.getNotePageBySort(this.keyword, this.category, this.page, pageSize);
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
