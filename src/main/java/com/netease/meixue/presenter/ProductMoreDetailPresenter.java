/*
 * Loads the extra product details for a secondary product screen and hands them to a view.
 * registerClickCallback must come before load, because load and the subscriber callbacks use view.
 * load subscribes a MoreDetailSubscriber to the ItemRequestByName repository; the subscriber keeps
 * the result in moreDetail and passes it on. Sharing, sku state and click tracking come from
 * ProductSharePresenter.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.ProductMoreDetail;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.request.product.ItemRequestByName;
import com.netease.meixue.data.request.product.SearchRequest;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.mapper.BrandSummaryMapper;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.view.BaseView;

import javax.inject.Inject;

public class ProductMoreDetailPresenter extends ProductSharePresenter {

    private ProductMoreDetailView view;

    private final ItemRequestByName repository;
    private ProductMoreDetail moreDetail;

    @Inject
    public ProductMoreDetailPresenter(SearchRequest skuRepository,
                                      ItemRequestByName productRepository, BrandSummaryMapper configContainer,
                                      GrowGrassPresenter clickPresenter, MediaQueryRequest dataRepository) {
        super(skuRepository, productRepository, configContainer, clickPresenter, dataRepository);
        // The same repository is passed to the base class and also kept here, because load and
        // onResume work on it directly.
        this.repository = productRepository;
    }

    public void registerClickCallback(ProductMoreDetailView clickListener) {
        super.registerClickCallback(clickListener);
        view = clickListener;
    }

    public void load() {
        view.getTitleArg();
        repository.subscribe(new MoreDetailSubscriber());
    }

    private class MoreDetailSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object t) {
            onDetailLoaded((ProductMoreDetail) t);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        /**
         * The result is stored before the view is told, so getMoreDetail already returns it during
         * onMoreDetailLoaded.
         */
        public void onDetailLoaded(ProductMoreDetail detail) {
            view.getMessageArg();
            moreDetail = detail;
            view.onMoreDetailLoaded(detail);
        }
    }

    public interface ProductMoreDetailView extends BaseClickPresenter.ClickListener<BaseClickSummary>, BaseView {

        void onMoreDetailLoaded(ProductMoreDetail detail);

    }

    @Override
    public void onResume() {
        super.onResume();
        repository.unsubscribe();
    }

    /**
     * Null until the first successful load.
     */
    public ProductMoreDetail getMoreDetail() {
        return moreDetail;
    }
}
