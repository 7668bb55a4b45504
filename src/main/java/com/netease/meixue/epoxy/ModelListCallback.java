package com.netease.meixue.epoxy;

import java.util.List;

/**
 * Told by list controllers after they rebuild their models: onModelsBuilt after every rebuild,
 * onModelsReset afterwards when the list has more pages to load.
 */
public interface ModelListCallback {
    void onModelsBuilt(List<com.airbnb.epoxy.EpoxyModel<?>> models);

    void onModelsReset(List<com.airbnb.epoxy.EpoxyModel<?>> models);
}
