/*
 * Turns a list of RepoSimple items into Epoxy models, one ProductRepoListModel each, all sharing
 * the RxBus given at construction. setRepos rebuilds the whole model list, reports it to the
 * callback, also reports a reset when asked, and only then calls notifyModelsChanged, which relies
 * on the diffing enabled in the constructor to update just the changed rows.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.epoxy.ModelListCallback;
import com.netease.meixue.epoxy.ProductRepoListModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class RepoListController extends com.airbnb.epoxy.EpoxyAdapter {

    private RxBus viewConfig;
    private ModelListCallback modelListCallback;

    public RepoListController(RxBus viewConfig, ModelListCallback modelListCallback) {
        enableDiffing();
        this.viewConfig = viewConfig;
        this.modelListCallback = modelListCallback;
    }

    public void setRepos(List<RepoSimple> repos, boolean reset) {
        this.models.clear();
        for (RepoSimple l : repos) {
            // Ids and positions are 1-based; indexOf finds the first equal element, so duplicate
            // repos share an id, e.g. [x, y, x] gets 1, 2, 1.
            int index = repos.indexOf(l) + 1;
            com.netease.meixue.epoxy.ProductRepoListModel model =
                    new ProductRepoListModel()
                            .id(index).setRxBus(viewConfig)
                            .setPosition(index);
            model.setRepo(l);

            this.models.add(model);
        }
        modelListCallback.onModelsBuilt(this.models);
        if (reset) {
            modelListCallback.onModelsReset(this.models);
        }
        notifyModelsChanged();
    }

    public int getRepoCount() {
        return this.models.size();
    }
}
