/*
 * Collects listing parameters through setters, then in createObservable picks one of three
 * RepoService calls based on the type and keyword fields. Type 4 calls getRepoSummaryList with a
 * city and a time range. For other types, a null keyword selects getRepoSummaries with a cursor,
 * and a non-null keyword selects getRepoSummaryPage.
 */
package com.netease.meixue.data.rx.repo;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.rx.BaseRequest;

import javax.inject.Inject;

public class MediaQueryRequest extends BaseRequest {
    final private RepoService api;

    /**
     * Unset fields keep Java defaults: null for strings, 0 for pageSize and type, and 0L for the
     * times.
     */
    private String city;
    private String keyword;
    private int pageSize;
    private int type;
    private String userId;
    private String targetUrl;
    private String cursorToken;
    private long startTime;
    private long endTime;

    @Inject
    public MediaQueryRequest(RepoService api, TaskExecutor subscribeThread, SchedulerProvider observeThread) {
        super(subscribeThread, observeThread);
        this.api = api;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setCursorToken(String cursorToken) {
        this.cursorToken = cursorToken;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public rx.Observable createObservable() {
        // Type 4 wins over any keyword: with type 4 and keyword "lip", only city, startTime and
        // endTime are sent.
        if (type == 4) {
            return api.getRepoSummaryList(city, startTime, endTime);
        }

        if (keyword == null) {
            return api.getRepoSummaries(userId, pageSize, type, cursorToken);
        } else {
            // No cursorToken is sent here. An empty-string keyword still takes this branch,
            // because only null is tested.
            return api.getRepoSummaryPage(keyword, userId, pageSize, type);
        }
    }
}
