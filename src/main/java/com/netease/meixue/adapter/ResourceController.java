/*
 * Extends ResourceContentController for search-style result lists. Every bean that is set or
 * appended is also kept in allContents, and the model created for each bean is remembered by
 * reference, so updatePraise can change a bean's praise state and count and refresh just that
 * bean's model. createModel adds three row types for which the parent returns null, appendContents
 * adds a page of beans after the current rows and updates the pager's loading row, and clearItems
 * resets both records along with the parent.
 */
package com.netease.meixue.adapter;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.ResourceContents;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.search.BestMatchContent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.search.holder.BestMatchModel;
import com.netease.meixue.search.holder.SearchLinkModel;
import com.netease.meixue.search.holder.SearchPlaceholderModel;
import com.netease.meixue.utils.RxBus;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ResourceController extends ResourceContentController {

    public ResourceController(RxBus router, EndlessScrollController bg, AccountManager dataManager) {
        super(router, bg, dataManager);
    }

    @Override
    public void setContents(ResourceContents contents) {
        // A null page or null list adds nothing here but is still passed on to the parent.
        if (contents != null && contents.list != null) {
            allContents.addAll(contents.list);
        }
        super.setContents(contents);
    }

    List<ResourceContent> allContents = new ArrayList<>();

    /**
     * Keyed by reference, so lookups do not rely on ResourceContent's equals or hashCode and each
     * bean finds the model created for it.
     */
    private final Map<ResourceContent, EpoxyModel> beanModels = new IdentityHashMap<>();

    @Override
    public EpoxyModel createModel(final ResourceContent bean, int pos) {
        EpoxyModel<?> model = super.createModel(bean, pos);
        if (model == null) {
            // Only consulted when the parent returns null; any other type then leaves the model
            // null, and nothing is recorded.
            switch (bean.resType) {
                case -7:
                    model = new SearchLinkModel()
                        .id(-7l)
                        .resourceId(bean.id);
                    break;
                case -8:
                    // A bean of type -8 must be a BestMatchContent, or the cast throws.
                    model = new BestMatchModel()
                        .withId(-8l)
                        .setBestMatch(((BestMatchContent) bean).bestMatch);
                    break;
                case -9:
                    model = new SearchPlaceholderModel()
                        .id(-9l);
                    break;
            }
        }
        if (model != null) {
            beanModels.put(bean, model);
        }
        return model;
    }

    public void appendContents(ResourceContents contents) {
        if (contents == null || contents.list == null) {
            return;
        }
        allContents.addAll(contents.list);
        if (models.size() > 0) {
            EpoxyModel lastModel = models.get(models.size() - 1);
            // A trailing model with the fixed id 37546511 is dropped before the new rows are
            // added, so they are not placed after it.
            if (lastModel.id() == 37546511l) {
                models.remove(lastModel);
            }
        }
        int pos = getItemCount();
        for (ResourceContent c : contents.list) {
            // Positions continue from the current count: with 20 rows, a page of 10 gets positions
            // 20 to 29.
            EpoxyModel model = createModel(c, contents.list.indexOf(c) + pos);
            if (model != null) {
                models.add(model);
            }
        }
        // When more pages exist the pager appends its loading model; otherwise its
        // removeLoadingModel and then ensureLoadingModel are applied to the list.
        if (contents.hasNext) {
            pager.appendLoadingModel(models);
        } else {
            pager.removeLoadingModel(models);
            pager.ensureLoadingModel(models);
        }
        notifyModelsChanged();
    }

    @Override
    public void notifyModelsChanged() {
        super.notifyModelsChanged();
    }

    public void updatePraise(int resType, String resId, boolean isPraised) {
        // Every bean matching type and id is updated; the count moves by one per call without
        // checking the bean's previous praised value.
        for (ResourceContent bean : allContents) {
            if (bean.resType == resType && bean.id != null && bean.id.equals(resId)) {
                bean.praised = isPraised;
                if (bean.socialStat != null) {
                    bean.socialStat.praiseCount += isPraised ? 1 : -1;
                }
                // The model created for this bean is refreshed if it is still shown.
                EpoxyModel item = beanModels.get(bean);
                // Only a model still in the list is rebound.
                if (item != null && models.contains(item)) {
                    notifyModelChanged(item);
                }
            }
        }
    }

    @Override
    public void clearItems() {
        super.clearItems();
        allContents.clear();
        beanModels.clear();
    }
}
