/*
 * Assembles one ProductDetailV2 from three ProductService calls that run in parallel: the product
 * itself, a repo page and a video page. Each call is subscribed on a scheduler built from the
 * injected executor. Each turns its failure into a null item and records the throwable, so
 * Observable.zip still emits one combined object. setOptions and setIds must be called before
 * createObservable, because their values are read while the calls are built. getErrors exposes the
 * recorded failures.
 */
package com.netease.meixue.data.request.product;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.product.ProductDetailV2;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.rx.BaseRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class ProductDetailRequest extends BaseRequest<ProductDetailV2> {
    private final String key;
    private ProductService repository;
    /**
     * Kept in addition to being passed to super because every Schedulers.from(context) call below
     * needs it as an Executor.
     */
    private final TaskExecutor context;

    private String name;
    /**
     * Defaults to true, so unless setOptions says otherwise the product is fetched along with the
     * repos and videos.
     */
    private boolean fresh = true;
    /**
     * Sent to both page calls; setOptions replaces it, and a null passed there is forwarded as
     * null.
     */
    private String cacheControl = "no-cache";
    /**
     * firstId and secondId reach only getProductV2, so they have no effect when fresh is false.
     */
    private String firstId;
    private String secondId;

    /**
     * Null until the first createObservable call, which replaces it with a new list on each build.
     */
    private List<Throwable> errors;

    @Inject
    public ProductDetailRequest(String key, ProductService repository, TaskExecutor context, SchedulerProvider schedulerProvider) {
        super(context, schedulerProvider);
        this.key = key;
        this.repository = repository;
        this.context = context;
    }

    public void setOptions(String name, boolean fresh, String cacheControl) {
        this.name = name;
        this.fresh = fresh;
        this.cacheControl = cacheControl;
    }

    /**
     * The error handlers read the field when a failure happens, so a failure from an earlier build
     * that is still running is added to whichever list is current.
     */
    public List<Throwable> getErrors() {
        return errors;
    }

    @Override
    public Observable<ProductDetailV2> createObservable() {
        // Synchronized because the three sources are subscribed on executor threads, and their
        // error handlers may add to it at the same time.
        errors = Collections.synchronizedList(new ArrayList<Throwable>());

        Observable<ProductV2> productObs;

        if (!fresh) {
            // the product itself is not reloaded; a null placeholder is emitted
            productObs = Observable.just(null);
        } else {
            // onErrorReturn turns a failed product call into a null item, so zip still gets one
            // value from this source; the throwable is kept in errors.
            productObs = repository.getProductV2(key, firstId, secondId)
                    .onErrorReturn(new Func1<Throwable, ProductV2>() {
                        @Override
                        public ProductV2 call(Throwable throwable) {
                            errors.add(throwable);
                            return null;
                        }
                    })
                    .subscribeOn(Schedulers.from(context));
        }

        // Fixed "0" and 1 fill the positions that CachedPageRequest fills from setParams, and name
        // goes where that class passes type.
        Observable<Pagination<RepoSimple>> notesObs = repository
                .getProductRepos(cacheControl, key, name, "0", 1L)
                .onErrorReturn(new Func1<Throwable, Pagination<RepoSimple>>() {
                    @Override
                    public Pagination<RepoSimple> call(Throwable throwable) {
                        errors.add(throwable);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.from(context));

        // Mirrors the repos call, with the same arguments and the same error capture.
        Observable<Pagination<VideoSimple>> videosObs = repository
                .getProductVideos(cacheControl, key, name, "0", 1L)
                .onErrorReturn(new Func1<Throwable, Pagination<VideoSimple>>() {
                    @Override
                    public Pagination<VideoSimple> call(Throwable throwable) {
                        errors.add(throwable);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.from(context));

        // zip emits once every source has emitted, and a source that completes with no item makes
        // it complete without a result. Example: with fresh true and only the video call failing,
        // the result has productV2 and repos set and videos null, and errors holds one throwable.
        // With fresh false, productV2 is null and errors holds no entry for it.
        return Observable.zip(productObs
                , notesObs
                , videosObs
                , new Func3<Object, Pagination<RepoSimple>, Pagination<VideoSimple>, ProductDetailV2>() {
                    @Override
                    public ProductDetailV2 call(Object o, Pagination<RepoSimple> reposimpleBeanPage,
                                              Pagination<VideoSimple> vedetail) {
                        ProductDetailV2 productDetailV2 = new ProductDetailV2();
                        // The cast accepts null, which arrives when fresh is false or the product
                        // call failed.
                        productDetailV2.productV2 = (ProductV2) o;
                        productDetailV2.repos = reposimpleBeanPage;
                        productDetailV2.videos = vedetail;
                        return productDetailV2;
                    }
                });

    }

    /**
     * The order of the two assignments does not matter; the values are only used when
     * createObservable next builds the product call.
     */
    public void setIds(String first, String second) {
        this.secondId = second;
        this.firstId = first;
    }
}
