/*
 * Epoxy adapter that buildModels fills with sixteen LoadMoreModel rows titled "1" to "16", each
 * using its number as its id.
 */
package com.netease.meixue.adapter;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.epoxy.LoadMoreModel;

public class SampleController extends EpoxyAdapter {

    public SampleController() {
        super();
        // With diffing on, notifyModelsChanged updates only the rows whose id or content changed.
        enableDiffing();
    }

    /**
     * Adds to whatever models are already held, so each call adds sixteen more rows before the
     * diff runs.
     */
    public void buildModels() {
        models.add(new LoadMoreModel().setTitle("1").withId(1));
        models.add(new LoadMoreModel().setTitle("2").withId(2));
        models.add(new LoadMoreModel().setTitle("3").withId(3));
        models.add(new LoadMoreModel().setTitle("4").withId(4));
        models.add(new LoadMoreModel().setTitle("5").withId(5));
        models.add(new LoadMoreModel().setTitle("6").withId(6));
        models.add(new LoadMoreModel().setTitle("7").withId(7));
        models.add(new LoadMoreModel().setTitle("8").withId(8));
        models.add(new LoadMoreModel().setTitle("9").withId(9));
        models.add(new LoadMoreModel().setTitle("10").withId(10));
        models.add(new LoadMoreModel().setTitle("11").withId(11));
        models.add(new LoadMoreModel().setTitle("12").withId(12));
        models.add(new LoadMoreModel().setTitle("13").withId(13));
        models.add(new LoadMoreModel().setTitle("14").withId(14));
        models.add(new LoadMoreModel().setTitle("15").withId(15));
        models.add(new LoadMoreModel().setTitle("16").withId(16));

        notifyModelsChanged();
    }
}
