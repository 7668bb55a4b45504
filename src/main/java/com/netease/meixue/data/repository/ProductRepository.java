/*
 * Implements BrandService by calling MeixueApi brand endpoints and mapping their ResultEntity
 * envelopes to models or ApiExceptions inside RxJava map steps. Unlike the other repositories
 * here, it tests success by comparing code with 200 directly, not through isOk or hasResult.
 * Product pages are converted with the field-injected ProductEntityDataMapper, while brand,
 * repository collection and note results are passed through as returned. How a null payload is
 * treated differs per method, as noted at each check.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.ProductEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.api2.BrandService;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Func1;
import rx.Observable;

@Singleton
public class ProductRepository implements BrandService {

    private final MeixueApi api;

    /**
     * Set by field injection after construction, not through the constructor, so it is null until
     * the members injector has run.
     */
    @Inject ProductEntityDataMapper mapper;

    /**
     * Only the api comes through the constructor; the factory then runs the members injector to
     * set the mapper.
     */
    @Inject
    public ProductRepository(MeixueApi api) {
        this.api = api;
    }

    @Override
    public Observable<Brand> getBrand(String brandId) {
        // The Brand model is taken straight from the envelope with no conversion.
        return api.getBrand(brandId)
                .map(new Func1<ResultEntity<Brand>, Brand>() {
                    @Override
                    public Brand call(ResultEntity<Brand> brandResultEntity) {
                        // Brand is the only call here that also requires a non-null result; code
                        // 200 with an empty payload still becomes an ApiException.
                        if (brandResultEntity.code == 200 && brandResultEntity.result != null) {
                            return brandResultEntity.result;
                        } else {
                            throw new ApiException(brandResultEntity.code, brandResultEntity.message);
                        }
                    }
                });
    }

    @Override
    public Observable<Pagination<Product>> getBrandProducts(String brandId, String cursor, int size) {
        return api.getBrandProducts(brandId, cursor, size)
                .map(new Func1<ResultEntity<Pagination<ProductEntity>>, Pagination<Product>>() {
                    @Override
                    public Pagination<Product> call(ResultEntity<Pagination<ProductEntity>> paginationResultEntity) {
                        // Any code other than 200, for example 404, goes to the else branch and
                        // becomes an ApiException carrying that code.
                        if (paginationResultEntity.code == 200) {
                            // Built before the payload check, so a 200 reply without a payload
                            // yields a Pagination with only default field values rather than an
                            // error.
                            Pagination<Product> pagination = new Pagination<Product>();

                            if (paginationResultEntity.result != null) {
                                // Product entities are converted with the injected mapper; total
                                // and hasNext are copied unchanged.
                                pagination.list = mapper.transformProductList(paginationResultEntity.result.list);
                                pagination.total = paginationResultEntity.result.total;
                                pagination.hasNext = paginationResultEntity.result.hasNext;
                            }

                            return pagination;
                        } else {
                            throw new ApiException(paginationResultEntity.code, paginationResultEntity.message);
                        }
                    }
                });
    }

    @Override
    public Observable<Pagination<Product>> getBrandProductList(String brandId, String cursor, int size) {
        // Same handling as getBrandProducts, but against the new-products endpoint.
        return api.getBrandNewProducts(brandId, cursor, size)
                .map(new Func1<ResultEntity<Pagination<ProductEntity>>, Pagination<Product>>() {
                    @Override
                    public Pagination<Product> call(ResultEntity<Pagination<ProductEntity>> paginationResultEntity) {
                        if (paginationResultEntity.code == 200) {
                            Pagination<Product> pagination = new Pagination<Product>();

                            if (paginationResultEntity.result != null) {
                                pagination.list = mapper.transformProductList(paginationResultEntity.result.list);
                                pagination.total = paginationResultEntity.result.total;
                                pagination.hasNext = paginationResultEntity.result.hasNext;
                            }

                            return pagination;
                        } else {
                            throw new ApiException(paginationResultEntity.code, paginationResultEntity.message);
                        }
                    }
                });
    }

    @Override
    public Observable<RepoCollection> getRepoCollection(String categoryId, String cursor, int size) {
        return api.getBrandRepos(categoryId, cursor, size)
                .map(new Func1<ResultEntity<RepoCollection>, RepoCollection>() {
                    @Override
                    public RepoCollection call(ResultEntity<RepoCollection> repoCollectionResultEntity) {
                        // Only the code is checked; a 200 reply with a null payload emits null
                        // downstream, which RxJava 1 permits.
                        if (repoCollectionResultEntity.code == 200) {
                            return repoCollectionResultEntity.result;
                        } else {
                            throw new ApiException(repoCollectionResultEntity.code, repoCollectionResultEntity.message);
                        }
                    }
                });
    }

    @Override
    public Observable<Pagination<TagContent.Note>> getTagNotes(String brandId, String cursor, int size) {
        // Notes are already model objects in the envelope, so no mapper is involved.
        return api.getBrandNotes(brandId, cursor, size)
                .map(new Func1<ResultEntity<Pagination<TagContent.Note>>, Pagination<TagContent.Note>>() {
                    @Override
                    public Pagination<TagContent.Note> call(ResultEntity<Pagination<TagContent.Note>> paginationResultEntity) {
                        if (paginationResultEntity.code == 200) {
                            // As with getRepoCollection, a null result on code 200 is emitted as
                            // null.
                            return paginationResultEntity.result;
                        } else {
                            throw new ApiException(paginationResultEntity.code, paginationResultEntity.message);
                        }
                    }
                });
    }
}
