/*
 * Turns a list of tags into Epoxy category models, one per tag, all sharing the same RxBus and
 * forGoods flag. Diffing is enabled in the constructor, so each bindTags call rebuilds the whole
 * model list. notifyModelsChanged then updates only the rows whose models differ, matched by tag
 * id.
 */
package com.netease.meixue.search.a;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.goods.TagItem;
import com.netease.meixue.search.holder.CategoryItemModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class TagModelGroup extends EpoxyAdapter {

    public TagModelGroup() {
        enableDiffing();
    }

    public void bindTags(RxBus rxBus, boolean forGoods, List<TagItem> tagItems) {
        // Clearing first means an empty tagItems removes every row. A null list throws
        // NullPointerException at size(), after the models are already cleared.
        models.clear();

        for (int i = 0; i < tagItems.size(); i++) {
            TagItem item = tagItems.get(i);

            CategoryItemModel categoryItemModel = new CategoryItemModel();
            models.add(categoryItemModel.withIdText(item.id)
                    .setForGoods(forGoods)
                    .setItem(item)
                    .setPosition(i)
                    .setRxBus(rxBus));
        }

        notifyModelsChanged();
    }
}
