/*
 * Paging arguments for a list request: a lastId cursor and a limit count, both stored as given
 * without checks.
 */
package com.netease.meixue.data.model;

public class PageParam {

    public String lastId;

    public long limit;

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }
}
