/*
 * Turns one page of hot activities into Epoxy models for a paginated list and leaves the bus and
 * endless scrolling to PaginationController. buildPageModels appends one model per activity in the
 * page to the shared models list.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.data.model.HomeHotActivity;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.controllers.PaginationController;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class HotActivitiesController extends PaginationController<HomeHotActivity> {

    public HotActivitiesController(RxBus rxBus, EndlessScrollController endlessScrollController) {
        super(rxBus, endlessScrollController);
    }

    @Override
    public void buildPageModels(Pagination<HomeHotActivity> pagination) {
        List<HomeHotActivity> activities = pagination.list;
        for (int i = 0; i < activities.size(); i++) {
            HomeHotActivity activity = activities.get(i);
                    // Ids and positions are the index within this page only, so they restart at 0
                    // for each page passed in.
                    models.add(new com.netease.meixue.epoxy.activities.HomeActivityEpoxyModel()
                    .id(i)
                    .setActivity(activity)
                    .setBus(rxBus)
                    .setPosition(i));
        }
    }
}
