/*
 * Declares Rx calls keyed by a brand id String: the Brand itself, two product pages and a
 * RepoCollection that share the same brandId, sort and pageSize parameters, and a TagContent.Note
 * page that takes a String cursor instead of a sort key.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.data.model.tag.TagContent;

import rx.Observable;

public interface BrandService {

    Observable<Pagination<Product>> getBrandProductList(
            String brandId,
            String sort,
            int pageSize
    );

    Observable<Pagination<Product>> getBrandProducts(
            String brandId,
            String sort,
            int pageSize
    );

    Observable<RepoCollection> getRepoCollection(
            String brandId,
            String sort,
            int pageSize
    );

    Observable<Pagination<TagContent.Note>> getTagNotes(
            String brandId,
            String cursor,
            int pageSize
    );

    Observable<Brand> getBrand(String brandId);
}
