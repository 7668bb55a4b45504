/*
 * Loads the goods page by zipping three remote sources on the I/O executor: the flash sale, the
 * topic list and the first product page. The merged result goes to a GoodsView on the main
 * scheduler and is written to the cache under one fixed key. If a first-page load fails, the
 * cached copy is used instead. loadNextPage appends later product pages to the shared pageInfo,
 * and offset tracks how far the product list has been read. Separate flows fetch vote-update
 * counts and cast a vote; setView must be called before any load, since the result callbacks call
 * view without a null check, and reset cancels pending work.
 */
package com.netease.meixue.goods;

import android.text.TextUtils;

import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.goods.GoodsByIdUseCase;
import com.netease.meixue.data.goods.GoodsCountUseCase;
import com.netease.meixue.data.goods.GoodsDetailUseCase;
import com.netease.meixue.data.goods.GoodsFilterUseCase;
import com.netease.meixue.data.goods.GoodsListUseCase;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.data.model.goods.GoodsPageInfo;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.data.model.goods.GoodsTopic;
import com.netease.meixue.data.model.goods.VoteUpdateInfo;
import com.netease.meixue.view.toast.ToastManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class GoodsPresenter {

    /**
     * Receives each flow's outcome; in onGoodsLoaded the flag is true for the cached copy and
     * false for a freshly fetched page.
     */
    interface GoodsView {
        void onVoteResult(long goodsId, boolean success);

        void onPageLoaded(GoodsPageInfo pageInfo);

        void onVoteUpdated(VoteUpdateInfo voteUpdateInfo);

        void onGoodsLoaded(boolean useCache, GoodsPageInfo pageInfo);

        /**
         * loadNextPage always passes false for showMsg; the other paths pass true only while the
         * page holds no data.
         */
        void onLoadError(boolean showMsg, String msg);
    }

    /**
     * Supplies product pages; setParams(count, offset) is called before each subscription to
     * choose the slice returned.
     */
    @Inject
    GoodsFilterUseCase productRepository;

    @Inject
    GoodsDetailUseCase flashSaleRepository;

    @Inject
    GoodsListUseCase topicRepository;

    @Inject
    GoodsCountUseCase voteUpdateRepository;

    @Inject
    GoodsByIdUseCase voteRepository;

    @Inject
    CacheStore cacheStore;

    @Inject
    TaskExecutor ioScheduler;

    @Inject
    SchedulerProvider mainScheduler;

    private GoodsView view;
    /**
     * Accumulated page state, never reassigned: full loads and cache hits overwrite it through
     * copy, and loadNextPage extends it.
     */
    private GoodsPageInfo pageInfo = new GoodsPageInfo();
    private VoteUpdateInfo voteUpdateInfo;
    /**
     * Tracks cache reads, cache writes and the combined load so reset can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    GoodsPresenter() {
    }

    public void release() {
    }

    /**
     * Cancels every in-flight request, both those held in the composite and each use case's own
     * subscription, leaving the presenter reusable.
     */
    public void reset() {
        subscriptions.unsubscribe();
        subscriptions.clear();
        // A fresh composite is needed because RxJava immediately unsubscribes anything added to an
        // unsubscribed CompositeSubscription.
        subscriptions = new CompositeSubscription();
        flashSaleRepository.unsubscribe();
        productRepository.unsubscribe();
        topicRepository.unsubscribe();
        voteUpdateRepository.unsubscribe();
        voteRepository.unsubscribe();
    }

    /**
     * Whether the latest full load counts as a first page, which decides whether its failure falls
     * back to the cache; a cache hit sets it false and a miss sets it true.
     */
    private boolean firstPage = true;
    /**
     * Number of products read so far, used as the start of the next page request.
     */
    private int offset;
    /**
     * True while a full load or next-page request is in flight; the vote flows do not touch it.
     */
    private boolean loading = false;

    public void setView(GoodsView view) {
        this.view = view;
    }

    /**
     * Reads the cached page; a null result is routed into onError so a miss and a read failure
     * take the same path, and observeError lets the caller decide whether an empty page should
     * surface a message.
     */
    public void loadCache(final boolean observeError) {
        subscriptions.add(cacheStore.get("key-cache-goods-page-info",
                GoodsPageInfo.class).subscribe(new LoggingSubscriber<GoodsPageInfo>() {
            @Override
            public void onNext(GoodsPageInfo goodsPageInfo) {
                onCacheLoaded(goodsPageInfo);
            }

            private void onCacheLoaded(GoodsPageInfo goodsPageInfo) {
                if (goodsPageInfo == null) {
                    onError(new Throwable());
                    return;
                }
                firstPage = false;
                // copy fills the existing instance instead of replacing it, so pageInfo stays the
                // object that later pages are appended to.
                pageInfo.copy(goodsPageInfo);
                view.onGoodsLoaded(true, pageInfo);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // After a miss the next full load counts as a first page again, so its failure
                // will retry the cache.
                firstPage = true;
                view.onLoadError(observeError && isPageEmpty(), e.getMessage());
            }
        }));
    }

    /**
     * Restarts the product list at offset 0 with a page of 20 and fetches all three sources
     * together; isFirstPage only changes error handling, where true makes a total failure fall
     * back to loadCache(true).
     */
    public void loadGoods(final boolean isFirstPage) {
        loading = true;
        firstPage = isFirstPage;
        offset = 0;
        productRepository.setParams(20, offset);

        // a failed source yields null so the other sources still get combined
        subscriptions.add(Observable.zip(
                flashSaleRepository.createObservable().onErrorReturn(new Func1<Throwable, GoodsFlashSale>() {
                    @Override
                    public GoodsFlashSale call(Throwable throwable) {
                        return null;
                    }
                }),
                topicRepository.createObservable().onErrorReturn(new Func1<Throwable, List<GoodsTopic>>() {
                    @Override
                    public List<GoodsTopic> call(Throwable throwable) {
                        return null;
                    }
                }),
                productRepository.createObservable().onErrorReturn(new Func1<Throwable, Pagination<GoodsProduct>>() {
                    @Override
                    public Pagination<GoodsProduct> call(Throwable throwable) {
                        return null;
                    }
                }),
                new Func3<GoodsFlashSale, List<GoodsTopic>, Pagination<GoodsProduct>, GoodsPageInfo>() {
                    @Override
                    public GoodsPageInfo call(GoodsFlashSale goodsFlashSale, List<GoodsTopic> goodsTopics,
                            Pagination<GoodsProduct> goodsProducts) {
                        // Null only when all three sources failed, which the subscriber treats as
                        // an error; for example, if the flash sale fails but topics and products
                        // succeed, the page is built with a null flash sale.
                        GoodsPageInfo pageInfo = null;
                        if (goodsFlashSale != null || goodsTopics != null ||
                                goodsProducts != null) {
                            pageInfo = GoodsPageInfo.newInstance()
                                    .goodsFlashSale(goodsFlashSale)
                                    .goodsTopics(goodsTopics);
                            if (goodsProducts != null) {
                                pageInfo.goodsProducts(goodsProducts.list, goodsProducts.hasNext)
                                        .total(goodsProducts.total);
                            }
                        }
                        return pageInfo;
                    }
                }).subscribeOn(Schedulers.from(ioScheduler))
                .observeOn(mainScheduler.getScheduler())
                .subscribe(new LoggingSubscriber<GoodsPageInfo>() {
                    @Override
                    public void onNext(GoodsPageInfo goodsPageInfo) {
                        onGoodsLoaded(goodsPageInfo);
                    }

                    private void onGoodsLoaded(GoodsPageInfo goodsPageInfo) {
                        loading = false;
                        if (goodsPageInfo == null) {
                            onError(new Throwable());
                            return;
                        }
                        // offset moves from 0 to 20, the size requested above, only when products
                        // arrived; if the product source failed it stays 0.
                        if (goodsPageInfo.goodsProducts != null) {
                            offset += 20;
                        }
                        pageInfo.copy(goodsPageInfo);
                        // The view gets the freshly built object, while the merged pageInfo is
                        // what gets cached.
                        view.onGoodsLoaded(false, goodsPageInfo);
                        // The write result is only logged; keeping its subscription lets reset
                        // cancel a pending write.
                        subscriptions.add(
                                cacheStore.put("key-cache-goods-page-info", pageInfo)
                                        .subscribe(new LoggingSubscriber<>())
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading = false;
                        // A failed first-page load tries the cache before reporting; later loads
                        // report directly, asking for a message only when nothing is displayed.
                        if (firstPage) {
                            loadCache(true);
                        } else {
                            view.onLoadError(isPageEmpty(), e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Requests 10 products starting at offset and appends them to pageInfo; for example, after a
     * full load offset is 20, so this asks from 20 and then sets offset to 30. The request is held
     * by productRepository itself, so reset cancels it through productRepository.unsubscribe.
     */
    public void loadNextPage() {
        loading = true;
        productRepository.setParams(10, offset);
        productRepository.subscribe(new LoggingSubscriber<Pagination<GoodsProduct>>() {
            @Override
            public void onNext(Pagination<GoodsProduct> pagination) {
                onNextPage(pagination);
            }

            private void onNextPage(Pagination<GoodsProduct> pagination) {
                loading = false;
                offset += 10;
                if (pagination == null || pagination.list == null) {
                    onError(new Throwable());
                    return;
                }
                // hasNext and total are replaced by the latest page's values, not combined with
                // the earlier ones.
                pageInfo.hasNext(pagination.hasNext)
                        .total(pagination.total)
                        .appendProductItems(pagination.list);
                view.onPageLoaded(pageInfo);
                subscriptions.add(cacheStore.put("key-cache-goods-page-info", pageInfo)
                        .subscribe(new LoggingSubscriber<>()));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loading = false;
                // Next-page errors never ask the view to show the message.
                view.onLoadError(false, e.getMessage());
            }
        });
    }

    /**
     * Cancels any earlier count request before starting a new one, so only the latest result
     * reaches the view; the value is also kept for getVoteUpdateInfo.
     */
    public void loadVoteUpdate() {
        voteUpdateRepository.unsubscribe();
        voteUpdateRepository.subscribe(new LoggingSubscriber<VoteUpdateInfo>() {
            @Override
            public void onNext(VoteUpdateInfo voteUpdateInfo) {
                onUpdated(voteUpdateInfo);
            }

            private void onUpdated(VoteUpdateInfo voteUpdateInfo) {
                GoodsPresenter.this.voteUpdateInfo = voteUpdateInfo;
                view.onVoteUpdated(GoodsPresenter.this.voteUpdateInfo);
            }
        });
    }

    /**
     * Cancels any previous vote request, so an earlier vote still in flight never reports its
     * result; any emitted item counts as success, and on failure a non-empty message is toasted
     * before the view is told.
     */
    public void vote(final long id) {
        voteRepository.unsubscribe();
        voteRepository.setGoodsId(id);
        voteRepository.subscribe(new LoggingSubscriber<Object>() {
            @Override
            public void onNext(Object t) {
                view.onVoteResult(id, true);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                String msg = e.getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    ToastManager.getInstance().show(msg);
                }
                view.onVoteResult(id, false);
            }
        });
    }

    /**
     * Used to decide whether a load error should be shown: true when pageInfo reports no data
     * through hasData.
     */
    public boolean isPageEmpty() {
        return pageInfo == null || !pageInfo.hasData();
    }

    public boolean isLoading() {
        return loading;
    }

    public VoteUpdateInfo getVoteUpdateInfo() {
        return voteUpdateInfo;
    }
}
