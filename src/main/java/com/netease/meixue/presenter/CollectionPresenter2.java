/*
 * Drives the add-to-collection flow. Each add or edit opens a request under a fresh UUID and
 * records its action code, products and optional remark in per-request maps. The host is then
 * asked to show dialog holders that call back with that id. Creating a collection, adding products
 * to it and saving a remark go through the injected use cases. Their callbacks post CollectResult
 * events on the attached bus, filled from the same maps. Call attach first, because several entry
 * points return early while no host is set. clear drops all request state, subscriptions and login
 * checks.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.event.product.ProductHolder;
import com.netease.meixue.collection.CollectAddResult;
import com.netease.meixue.collection.CollectCopyResult;
import com.netease.meixue.collection.CollectLoadResult;
import com.netease.meixue.collection.CollectMoveResult;
import com.netease.meixue.collection.CollectRemoveResult;
import com.netease.meixue.collection.CollectResult;
import com.netease.meixue.collection.CollectionPlaceholder;
import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.CollectProductsUseCase;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.collection.CollectProduct;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.login.LoginChecker;
import com.netease.meixue.login.LoginInterceptor;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.dialogfragment.holder.DialogHolder;
import com.netease.meixue.view.dialogfragment.holder.collection.AddToCollectionsHolder;
import com.netease.meixue.view.dialogfragment.holder.collection.CreateCollectionsHolder;
import com.netease.meixue.view.dialogfragment.holder.collection.EditProductDescHolder;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.toast.WindowToast;
import com.netease.meixue.view.toast.holder.CollectionAddedToastHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

/**
 * 收藏夹presenter
 */
public class CollectionPresenter2 {

    /**
     * Implemented by the screen that shows dialogs. Every dialog holder this presenter opens is
     * passed here together with a fixed tag.
     */
    public interface HolderHost {
        void showHolder(DialogHolder dialogHolder, String tag);
    }

    private Context context;
    /**
     * The bus given to attach, which receives per-request CollectResult events. It is separate
     * from the injected eventBus, which only gets a CollectionPlaceholder after a product is
     * added.
     */
    private RxBus collectionEventBus;
    private HolderHost host;

    private String pageSource;
    /**
     * Local copy of the user's collections. createCollection checks its size against the limit,
     * and addProductToCollection uses the index of the chosen collection in it.
     */
    private List<Collections> collections = new ArrayList<>();

    // request id -> action: 21 add one product, 23 add a product list, 24 edit collection
    private Map<String, Integer> actionTypes = new HashMap<>();
    /**
     * Optional remark per request id. Only non-empty remarks are stored, so getRemark returns null
     * otherwise.
     */
    private Map<String, String> remarks = new HashMap<>();
    /**
     * Collection chosen for each request, recorded when products are added to it and copied into
     * later events.
     */
    private Map<String, Collections> targetCollections = new HashMap<>();
    /**
     * Products waiting to be added for each request id. A new collection is only filled if its
     * request still has a non-empty list here.
     */
    private Map<String, List<CollectProduct>> pendingProducts = new HashMap<>();
    /**
     * Id of the collected product returned by the server, per request. saveProductRemark does
     * nothing until this is set.
     */
    private Map<String, String> collectProductIds = new HashMap<>();

    /**
     * Both interceptors are created on first use and registered once on their use case. Later
     * requests only replace their pending callback.
     */
    private LoginInterceptor createCollectionTask;
    private LoginInterceptor addProductTask;

    @Inject
    CollectionsUseCase collectionRepository;
    @Inject
    CacheControlUseCase collectionListRepository;
    @Inject
    CollectProductsUseCase collectionProductRepository;
    @Inject
    PairUseCase collectionRemarkRepository;
    @Inject
    AccountManager userSession;
    @Inject
    LoginChecker collectionLimitChecker;
    @Inject
    RxBus eventBus;

    @Inject
    public CollectionPresenter2() {
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * Besides clearing the maps and cached list, this unsubscribes all four use cases and releases
     * the login checker and any interceptors that were created. It can be called before those
     * tasks ever existed.
     */
    public void clear() {
        collections.clear();
        collectionRepository.unsubscribe();
        collectionProductRepository.unsubscribe();
        collectionRemarkRepository.unsubscribe();
        collectionListRepository.unsubscribe();

        actionTypes.clear();
        remarks.clear();
        targetCollections.clear();
        pendingProducts.clear();
        collectProductIds.clear();

        collectionLimitChecker.release();
        if (createCollectionTask != null) {
            createCollectionTask.release();
        }
        if (addProductTask != null) {
            addProductTask.release();
        }
    }

    /**
     * Must run before the add and create flows. Until a host is set, isAttached is false and those
     * methods return without doing anything.
     */
    public void attach(Context context, RxBus cEventBus, HolderHost cHost) {
        host = cHost;
        collectionEventBus = cEventBus;
        this.context = context;
    }

    public void addProduct(ProductHolder holder) {
        // Missing host, holder or product ends the call quietly.
        if (!isAttached() || holder == null || holder.getProduct() == null) {
            return;
        }
        // The SKU id is null when the product has no SKU. The image URL is passed on and stored as
        // this request's remark, so getRemark returns it.
        addOrEditProduct(holder.getProduct().getId(), holder.getProduct().getSku() == null ? null :
                holder.getProduct().getSku().getId(), holder.getProduct().getImageUrl(), false);
    }

    public void addProducts(List<CollectProduct> products) {
        // Starts a multi-product request with action 23 and no remark.
        showAddToCollections(23, products, null);
    }

    public void addOrEditProduct(String productId, String skuId, String imageUrl, boolean isEdit) {
        List<CollectProduct> products = new ArrayList<>();
        products.add(new CollectProduct(productId, skuId));
        // Opens the request with action 24 when editing, 21 otherwise. Analytics fire after the
        // dialog request, and the event differs by the same flag.
        showAddToCollections(isEdit ? 24 : 21, products, imageUrl);
        if (isEdit) {
            AnalyticsTracker.trackEvent("OnEditCollection", pageSource);
        } else {
            AnalyticsTracker.trackEventWithId("OnAdd", pageSource, userSession
                    .getUserId());
        }
    }

    /**
     * Opens a new request and shows the collection picker for it. Nothing happens when detached or
     * when the product list is null or empty.
     */
    private void showAddToCollections(int action, List<CollectProduct> products, String remark) {
        if (!isAttached() || products == null || products.isEmpty()) {
            return;
        }

        // Clears the flags that a previous createCollection may have left set on both use cases.
        resetLoading();

        // Every request gets its own random id. All later holders, callbacks and events look up
        // this request's state with that id.
        String collectionRequestId = UUID.randomUUID().toString();
        actionTypes.put(collectionRequestId, action);
        if (!TextUtils.isEmpty(remark)) {
            remarks.put(collectionRequestId, remark);
        }
        pendingProducts.put(collectionRequestId, products);
        host.showHolder(new AddToCollectionsHolder(context, this, collectionRequestId),
                "addToCollection");
    }

    private void resetLoading() {
        collectionProductRepository.setFlagged(false);
        collectionRepository.setFlagged(false);
    }

    /**
     * Opens the create-collection dialog for a request. The limit checker may intercept first; if
     * so, the dialog opens from the callback only after a successful login result.
     */
    public void createCollection(final String requestId) {
        if (!isAttached()) {
            return;
        }

        // The callback is set before interceptIfNeeded so that an intercepted call can still
        // continue. When it does, both use cases are flagged before the dialog is shown.
        collectionLimitChecker.setCallback(new LoginChecker.LoginCallback() {
            @Override
            public void onLoginResult(boolean isSuccess) {
                if (isSuccess) {
                    collectionRepository.setFlagged(true);
                    collectionProductRepository.setFlagged(true);

                    host.showHolder(new CreateCollectionsHolder(context, CollectionPresenter2
                            .this, requestId), "createCollection");
                }
            }
        });

        // interceptIfNeeded gets the current number of collections. Only when it does not
        // intercept is the dialog shown right away, with the analytics event.
        if (!collectionLimitChecker.interceptIfNeeded(context, collections.size())) {
            AnalyticsTracker.trackEventWithId("OnCreateCollection",
                    pageSource, userSession.getUserId());

            host.showHolder(new CreateCollectionsHolder(context, this, requestId), "createCollection");
        }
    }

    public void showRemarkEditor(String requestId) {
        if (!isAttached()) {
            return;
        }
        // Action 24 (edit) logs a different event than all other actions, including requests with
        // no recorded action.
        if (actionTypes.get(requestId) != null && actionTypes.get(requestId).intValue() == 24) {
            AnalyticsTracker.trackEvent("OnAddRemark", pageSource);
        } else {
            AnalyticsTracker.trackEventWithId("OnProductRemark",
                    pageSource, userSession.getUserId());
        }
        host.showHolder(new EditProductDescHolder(context, this, requestId), "addProductDesc");
    }

    /**
     * Loads the user's collections into the given subscriber with fixed paging arguments. It
     * prefers the network and falls back to cache control without network when none is available.
     */
    public void loadCollections(LoggingSubscriber<Pagination<Collections>> fetchListener) {
        collectionListRepository.populate(null, "1000", userSession
                .getUserId());

        // The cache control built with true is set first. It is replaced by the one built with
        // false only when AndroidApplication reports no network.
        collectionListRepository.setCacheControl(NetworkUtils.buildCacheControl(true));
        if (!NetworkUtils.isNetworkAvailable(AndroidApplication.me)) {
            collectionListRepository.setCacheControl(NetworkUtils.buildCacheControl(false));
        }
        collectionListRepository.subscribe(fetchListener);
    }

    /**
     * Creates a collection with the given name. If that request has pending products,
     * CollectionsCallback then adds them to the new collection.
     */
    public void createNamedCollection(String requestId, String name) {
        // The interceptor is registered on collectionRepository only once. Later calls only swap
        // in a callback for the new request id, so the interceptor always resumes the most recent
        // request.
        if (createCollectionTask == null) {
            createCollectionTask = new LoginInterceptor(context, collectionRepository, new CollectionsCallback(requestId));
            collectionRepository.addInterceptor(createCollectionTask);
        } else {
            createCollectionTask.setPendingItem(new CollectionsCallback(requestId));
        }
        // Announces, before the create call is made, that the request has moved to the create
        // step.
        postCollectionEvent(new CollectCopyResult(true, requestId));

        Collections collectionToCreate = new Collections();
        collectionToCreate.name = name;
        collectionRepository.setCollections(collectionToCreate);
        collectionRepository.subscribe(new CollectionsCallback(requestId));
    }

    /**
     * Adds the request's pending products to the given collection and reports success or failure
     * through ProductCallback.
     */
    public void addProductToCollection(String requestId, Collections collections) {
        AnalyticsTracker.trackClickEvent(
                "OnAddCollection",
                pageSource,
                50,
                collections.id,
                null,
                userSession.getUserId(),
                com.google.common.collect.ImmutableMap.of(
                        "LocationValue",
                        String.valueOf(this.collections.indexOf(collections) + 1)));

        // Stored before the call so that every later event for this request carries the target
        // collection.
        targetCollections.put(requestId, collections);
        if (addProductTask == null) {
            addProductTask = new LoginInterceptor(context, collectionProductRepository, new
                    ProductCallback(requestId));
            // When the interceptor is first created for a multi-product request (action 23), its
            // interception is disabled. Later requests reuse the interceptor without changing that
            // setting.
            if (actionTypes.get(requestId) != null && actionTypes.get(requestId).intValue() == 23) {
                addProductTask.setInterceptEnabled(false);
            }
            collectionProductRepository.addInterceptor(addProductTask);
        } else {
            addProductTask.setPendingItem(new ProductCallback(requestId));
        }
        postCollectionEvent(new CollectMoveResult(true, requestId));
        // The products are read from the pending map. An unknown request id passes null as the
        // product list.
        collectionProductRepository.populate(collections.id, pendingProducts.get(requestId));
        collectionProductRepository.subscribe(new ProductCallback(requestId));
    }

    public void saveProductRemark(final String requestId, String remark) {
        // Without a server-side collected product id for the request, nothing is saved or logged.
        if (collectProductIds.get(requestId) != null) {
            if (actionTypes.get(requestId) != null && actionTypes.get(requestId).intValue() == 24) {
                AnalyticsTracker.trackEvent("OnRemarkOk", pageSource);
            } else {
                AnalyticsTracker.trackEventWithAttrs("OnOk", pageSource,
                        userSession.getUserId(), null);
            }
            // Saves the remark on the collected product. Success shows a toast and posts an add
            // result; failure shows the error message and posts a failed result carrying the
            // error.
            collectionRemarkRepository.populate(collectProductIds.get(requestId), remark);
            collectionRemarkRepository.subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object o) {
                    ToastManager.getInstance().show(R.string.add_to_collections_succeed);

                    postCollectionEvent(new CollectAddResult(true, requestId));
                }

                @Override
                public void onError(Throwable e) {
                    ToastManager.getInstance().show(e.getMessage());

                    CollectRemoveResult result = new CollectRemoveResult(false, requestId);
                    result.error = e;
                    postCollectionEvent(result);
                }
            });
        }
    }

    /**
     * Only the host is checked. Context and bus are set in the same attach call.
     */
    private boolean isAttached() {
        return host != null;
    }

    public String getRemark(String requestId) {
        return remarks.get(requestId);
    }

    /**
     * A null or empty list leaves the previous collections in place.
     */
    public void setCollections(List<Collections> data) {
        if (data != null && !data.isEmpty()) {
            collections.clear();
            collections.addAll(data);
        }
    }

    /**
     * Fills a result from the per-request maps before posting. The maps are keyed by
     * result.message, and every result here is built with the request id as its second argument.
     * Nothing is posted while no bus is attached.
     */
    private void postCollectionEvent(CollectResult result) {
        if (collectionEventBus != null) {
            result.collections = targetCollections.get(result.message);
            result.products = pendingProducts.get(result.message);
            // Status is the request's action code, or -1 when none was recorded. For example, an
            // add-one request posts 21.
            result.status = actionTypes.get(result.message) == null ? -1 : actionTypes.get(result
                    .message).intValue();
            collectionEventBus.post(result);
        }
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public String getPageSource() {
        return pageSource;
    }

    public HolderHost getHost() {
        return host;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 显示"已添加xx至收藏夹"提示框
     */
    private void showAddedToast(final String requestId) {
        // Shown 12 dp from the top across the full width for 3000 ms. Nothing is shown without a
        // context.
        if (context != null) {
            WindowToast.create(context)
                    .setY(DeviceUtils.dpToPx(context, 12.0F))
                    .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setHolder(new CollectionAddedToastHolder(this, requestId))
                    .showFor(3000);
        }
    }


    /**
     * Handles the create-collection result for one request. Success posts a load result and, if
     * products are pending and a collection came back, chains into addProductToCollection. Failure
     * posts a failed result with the error.
     */
    private class CollectionsCallback extends LoggingSubscriber<Collections> {
        private String requestId;

        public CollectionsCallback(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public void onNext(Collections collections) {
            handleCollections(collections);
        }

        public void handleCollections(Collections collections) {
            postCollectionEvent(new CollectLoadResult(true, requestId));

            if (pendingProducts.get(requestId) != null && !pendingProducts.get(requestId).isEmpty() && collections != null) {
                addProductToCollection(requestId, collections);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            CollectRemoveResult result = new CollectRemoveResult(false, requestId);
            result.error = throwable;
            postCollectionEvent(result);
        }
    }

    /**
     * Handles the add-products result for one request. It records the collected product id, shows
     * the added toast and posts events on both buses.
     */
    private class ProductCallback extends LoggingSubscriber<CollectProduct> {
        private String requestId;

        public ProductCallback(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public void onNext(CollectProduct data) {
            handleProductAdded(data);
        }

        public void handleProductAdded(CollectProduct data) {
            if (data != null) {
                // A null item leaves any earlier id in place, so a later remark save still depends
                // on an id being present.
                collectProductIds.put(requestId, data.id);
            }
            int actionType = actionTypes.get(requestId) == null ? -1 : actionTypes.get(requestId).intValue();
            // Multi-product requests (23) get no toast, and neither does any other action. A
            // request with no recorded action (-1) still gets the toast.
            if (actionType != 23) {
                showAddedToast(requestId);
            }

            postCollectionEvent(new CollectRemoveResult(true, requestId));
            // The injected app-wide bus gets an empty CollectionPlaceholder, separate from the
            // per-request event posted just before.
            eventBus.post(new CollectionPlaceholder());
        }

        @Override
        public void onError(Throwable throwable) {
            ToastManager.getInstance().show(throwable.getMessage());

            CollectRemoveResult result = new CollectRemoveResult(false, requestId);
            result.error = throwable;
            postCollectionEvent(result);
        }
    }

}
