/*
 * Supplies an injected request as the data source that the inherited pagination logic loads from;
 * the paging behaviour itself lives in PaginationPresenter.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.HomeHotActivity;
import com.netease.meixue.data.rx.CachedRequest;
import com.netease.meixue.data.interactor.home.InjectedRequest;

import javax.inject.Inject;

public class HotActivityPresenter extends PaginationPresenter<HomeHotActivity> {

    @Inject
    InjectedRequest repository;

    @Inject
    public HotActivityPresenter() {
    }

    @Override
    public CachedRequest getDataSource() {
        // Returns null until injection has set repository.
        return repository;
    }
}
