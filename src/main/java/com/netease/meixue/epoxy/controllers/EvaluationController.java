/*
 * Builds a paged list of evaluation items, with an optional column header row when the list is
 * replaced. Dagger creates the controller. The click bus, paging callback and layout flag are set
 * afterwards, and they should be set before setEvaluations because each new row reads them when it
 * is built. Pages are appended unless shouldReplace is true, and at each batch the loading row is
 * taken off before the items and put back after them.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.R;
import com.netease.meixue.data.model.EvalItem;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.EvalColumnsModel;
import com.netease.meixue.epoxy.EvalItemModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

import javax.inject.Inject;

public class EvaluationController extends EpoxyAdapter {
    private RxBus clickHandler;
    private EndlessScrollController pagingCallback;

    private List<IdNamePair> headerItems;

    private boolean useProductLayout;

    @Inject
    EvaluationController() {
        enableDiffing();
    }

    public void setUseProductLayout(boolean useProductLayout) {
        this.useProductLayout = useProductLayout;
    }

    public void setClickHandler(RxBus clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setPagingCallback(EndlessScrollController pagingCallback) {
        this.pagingCallback = pagingCallback;
    }

    public void setEvaluations(boolean shouldReplace, List<EvalItem> evaluations, boolean hasNext) {

        if (shouldReplace) {

            models.clear();

        }

        if (pagingCallback != null) {
            // The loading row is removed before the new items go in, so it does not end up between
            // two pages.
            pagingCallback.removeLoadingModel(models);
        }

        // The header is added only on a replace, so appended pages never repeat it, and it needs a
        // non-empty list from setHeaderItems.
        if (headerItems != null && !headerItems.isEmpty() && shouldReplace) {
            models.add(new EvalColumnsModel()
                    .withId(1L)
                    .columns(headerItems)
                    .rxBus(clickHandler)
            );
        }


        if (evaluations != null) {
            for (EvalItem item : evaluations) {

                // When useProductLayout is true the model's default layout is used; otherwise an
                // anonymous subclass switches the row to the with_product layout.
                if (useProductLayout) {
                    models.add(new EvalItemModel()
                            .rxBus(clickHandler)
                            .evalItem(item)
                    );
                } else {
                    models.add(new EvalItemModel() {
                        @Override
                        protected int getDefaultLayout() {
                            return R.layout.holder_evaluation_list_item_with_product;
                        }
                    }
                            .rxBus(clickHandler)
                            .evalItem(item)
                    );
                }

            }
        }

        // A loading row is added only when more pages exist and a paging callback has been set.
        if (hasNext && pagingCallback != null) {
            pagingCallback.appendLoadingModel(models);
        }

        notifyModelsChanged();
    }

    public void setHeaderItems(List<IdNamePair> headerItems) {
        // Only the first non-null list is kept; once one is set, later calls are ignored.
        if (this.headerItems == null) {
            this.headerItems = headerItems;
        }
    }
}
