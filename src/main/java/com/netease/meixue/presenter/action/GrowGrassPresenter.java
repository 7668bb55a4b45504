/*
 * Handles add and remove clicks for a product and SKU pair, queueing a GrowGrassSummary per click
 * through the base class. The key joins the product id and SKU id, so repeated clicks on one pair
 * are sent in order. An add goes through growGrassApi, which carries a single LoginInterceptor
 * built on the first add and reused after that. A remove goes through cancelGrassApi. On success,
 * GrassCallback posts two events on the shared bus after the base callback has run. clear undoes
 * all of this: it empties the queue, unsubscribes both requests and the subscription set, clears
 * grassParams, and releases the interceptor.
 */
package com.netease.meixue.presenter.action;

import android.content.Context;

import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.GrowGrassSummary;
import com.netease.meixue.data.request.product.PairQueryRequest;
import com.netease.meixue.data.request.product.ProductQueryRequest;
import com.netease.meixue.collection.CollectionPlaceholder;
import com.netease.meixue.model2.CollectionRefreshEvent;
import com.netease.meixue.login.LoginInterceptor;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.utils.RxBus;

import javax.inject.Inject;

public class GrowGrassPresenter extends BaseClickPresenter {
    private final ProductQueryRequest growGrassApi;
    private final PairQueryRequest cancelGrassApi;
    /**
     * Injected by field after construction, so it is still null inside the constructor.
     */
    @Inject CollectionPresenter2 grassParams;
    private Context context;
    private Object host;
    /**
     * Created lazily on the first add and then kept, so later adds only replace its pending item
     * and its callback.
     */
    private LoginInterceptor pendingTask;
    private RxBus eventBus = RxBus.getInstance();
    private RxBus stickyEventBus = RxBus.getSticky();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Inject
    GrowGrassPresenter(ProductQueryRequest growGrassApi,
        PairQueryRequest cancelGrassApi) {
        this.growGrassApi = growGrassApi;
        this.cancelGrassApi = cancelGrassApi;
    }

    public void growGrass(String productImage, String productId, String skuId, int type, String sourceId) {
        buildSummary(productId, skuId, productImage, type, sourceId, false, 0, true);
    }

    public void growGrassWithPosition(String productImage, String productId, String skuId, int type, String sourceId, int position) {
        buildSummary(productId, skuId, productImage, type, sourceId, true, position, true);
    }

    public void removeGrass(String productId, String skuId) {
        buildSummary(productId, skuId, null, 0, null, false, 0, false);
    }

    public void removeGrassWithPosition(String productId, String skuId, int position) {
        buildSummary(productId, skuId, null, 0, null, true, position, false);
    }

    /**
     * The key is productId, then "&", then skuId; for example "p1" and "s2" give "p1&s2", and a
     * null skuId gives "p1&null". The remove paths pass a null image, a type of 0 and a null
     * source id.
     */
    private void buildSummary(String productId, String skuId, String image, int type, String sourceId, boolean showPosition, int position, boolean growGrass) {
        GrowGrassSummary growGrassSummary = new GrowGrassSummary();
        // The position is set only when showPosition is true. Otherwise the summary keeps the
        // default value of GrowGrassSummary.
        if (showPosition) {
            growGrassSummary.setPosition(position);
        }
        growGrassSummary.setProductImage(image);
        growGrassSummary.setSkuId(skuId);
        growGrassSummary.setPositive(growGrass);
        growGrassSummary.setProductId(productId);
        growGrassSummary.setResourceType(type);
        growGrassSummary.setResourceId(sourceId);
        growGrassSummary.setKey(productId + "&" + skuId);
        enqueue(growGrassSummary);
    }

    @Override
    protected void send(BaseClickSummary clickSummary) {
        submitGrassSummary((GrowGrassSummary) clickSummary);
    }

    @Override
    public void clear() {
        super.clear();
        growGrassApi.unsubscribe();
        cancelGrassApi.unsubscribe();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions.clear();
        }
        grassParams.clear();
        // Only released if an add has ever run, since the interceptor is created lazily.
        if (pendingTask != null) {
            pendingTask.release();
        }
    }

    protected void submitGrassSummary(final GrowGrassSummary growGrassSummary) {
        if (growGrassSummary.isPositive()) {
            // One LoginInterceptor is created and added to growGrassApi on the first add. Later
            // adds only give it a new callback through setPendingItem.
            if (pendingTask == null) {
                pendingTask = new LoginInterceptor(host, growGrassApi, new GrassCallback(growGrassSummary));
                growGrassApi.addInterceptor(pendingTask);
            } else {
                pendingTask.setPendingItem(new GrassCallback(growGrassSummary));
            }
            // This is replaced on every add, so it always refers to the latest summary. When the
            // interceptor reports an interception, processNext lets that key's queue move on.
            pendingTask.setCallback(new LoginInterceptor.OnInterceptedListener() {
                @Override
                public void onIntercepted() {
                    processNext(growGrassSummary.getKey());
                }
            });
            growGrassApi.setFlagged(false);
            // The parameters are set right before subscribe, because the single growGrassApi
            // instance is shared by every add.
            growGrassApi.setParams(growGrassSummary.getProductId(), growGrassSummary.getSkuId(), growGrassSummary.getResourceType(), growGrassSummary.getResourceId());
            growGrassApi.subscribe(new GrassCallback(growGrassSummary));
        } else {
            cancelGrassApi.setParams(growGrassSummary.getProductId(), growGrassSummary.getSkuId());
            cancelGrassApi.subscribe(new GrassCallback(growGrassSummary));
        }
    }

    /**
     * Needs grassParams to be injected first. It stores the host's context and attaches
     * grassParams with the sticky bus and the host.
     */
    public void bindParams(CollectionPresenter2 hostPresenter) {
        context = hostPresenter.getContext();
        grassParams.attach(context, stickyEventBus, hostPresenter.getHost());
        grassParams.setPageSource(hostPresenter.getPageSource());
    }

    public void setHost(Object host) {
        this.host = host;
    }

    private class GrassCallback extends SummaryCallback {

        GrassCallback(GrowGrassSummary growGrassSummary) {
            super(growGrassSummary);
        }

        @Override
        public void onNext(Object o) {
            // The base onNext runs first, so the listener is told and the next queued summary is
            // sent before the events are posted. The refresh event carries the positive flag
            // unchanged, since success does not flip it back.
            super.onNext(o);
            eventBus.post(new CollectionPlaceholder());
            eventBus.post(new CollectionRefreshEvent(((GrowGrassSummary) summary).getProductId(),
                ((GrowGrassSummary) summary).getSkuId(), ((GrowGrassSummary) summary).isPositive()));
        }
    }
}
