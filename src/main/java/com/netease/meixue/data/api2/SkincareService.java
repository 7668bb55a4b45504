/*
 * Declares Rx reads for skincare: a list of IdNamePair entries and, for a given id String, a
 * SkincareDetail and a ResourceSummary.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.ResourceSummary;
import com.netease.meixue.data.model.skincare.SkincareDetail;

import java.util.List;

import rx.Observable;

public interface SkincareService {
    Observable<List<IdNamePair>> getSkincareList();

    Observable<SkincareDetail> getSkincareDetail(String id);

    Observable<ResourceSummary> getSkincareResource(String id);

}
