package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.ResourceSummary;
import com.netease.meixue.data.model.skincare.SkincareDetail;

import java.util.List;

import h.d_2;

public interface SkincareService {
    /**
     * There is no paging parameter, so the whole list comes back.
     */
    d_2<List<IdNamePair>> getSkincareList();

    /**
     * Detail and resource are both keyed by the same String id.
     */
    d_2<SkincareDetail> getSkincareDetail(String id);

    d_2<ResourceSummary> getSkincareResource(String id);

}
