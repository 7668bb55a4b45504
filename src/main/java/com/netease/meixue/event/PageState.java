/*
 * Tracks a current page, starting at 0 and settable, and a read-only last page that starts at -1.
 */
package com.netease.meixue.event;

public class PageState {

    private int page;
    private int lastPage;

    public PageState() {
        page = 0;
        lastPage = -1;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLastPage() {
        return lastPage;
    }
}
