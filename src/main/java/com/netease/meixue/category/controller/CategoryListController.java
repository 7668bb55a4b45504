/*
 * Builds the rows of one top-level category page and hands them to Epoxy's diffing. An optional
 * recommended-scenes block comes first: a header plus a two-column scene grid. One tag grid per
 * second-level group follows, and each grid gets its own header only when there are several
 * groups. Each kind of row draws its id from its own fixed range, so diffing can match rows across
 * rebuilds.
 */
package com.netease.meixue.category.controller;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.category.viewholder.CategoryHeaderModel;
import com.netease.meixue.category.viewholder.CategoryHotScenesModel;
import com.netease.meixue.category.viewholder.CategorySecondGroupModel;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.utils.RxBus;

public class CategoryListController extends EpoxyAdapter {

    public CategoryListController() {
        // With diffing on, notifyModelsChanged updates only the rows whose id or contents changed,
        // instead of redrawing the whole list.
        enableDiffing();
    }

    /**
     * Replaces every row. A null group leaves the list empty but still notifies, so the old rows
     * disappear.
     */
    public void buildCategoryModels(RxBus rxBus, CategoryInfo.TopCategoryGroup group) {
        models.clear();
        if (group != null) {
            // modulePosition numbers the content blocks handed to the tag grids; position numbers
            // the headers so each header gets a distinct id.
            int modulePosition = 0;
            int position = 0;

            //推荐栏
            if (group.scene != null) {
                // The scene header takes id 10000 and the scene grid 20000. The counters then
                // start at 1, so later group headers use 10001, 10002 and so on, and the group
                // grids start at module 1.
                models.add(new CategoryHeaderModel()
                        .setId(1 * 10000)
                        .setTitle(group.scene.name));
                models.add(new CategoryHotScenesModel()
                        .setId(2 * 10000)
                        .setScenes(group.scene)
                        .setRxBus(rxBus));
                modulePosition++;
                position++;
            }

            //分类栏
            boolean existMultiGroup = group.list.size() > 1;
            CategoryInfo.SecondCategoryGroup secondGroup;
            for (int i = 0; i < group.list.size(); i ++) {
                secondGroup = group.list.get(i);
                // With a single group no header is added, and that grid gets extra top margin
                // instead through setNeedMarginTop(true). Example: no scene and three groups gives
                // headers 10000, 10001 and 10002, and grids 30000 to 30002 with module positions 0
                // to 2.
                if (existMultiGroup) {
                    models.add(new CategoryHeaderModel()
                            .setId(10000 + position)
                            .setTitle(secondGroup.name));
                    position++;
                }
                models.add(new CategorySecondGroupModel()
                        .setId(30000 + i)
                        .setTagList(secondGroup.list)
                        .setModulePosition(modulePosition)
                        .setRxBus(rxBus)
                        .setNeedMarginTop(!existMultiGroup)
                );
                modulePosition++;
            }
        }
        notifyModelsChanged();
    }
}
