/*
 * Retrofit call that GETs image info as JSON from a full URL given per call, with a header that
 * asks for a JSON entity.
 */
package com.netease.meixue.data.api;

import com.netease.meixue.data.entity.NosImageInfoEntity;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 获取NOS图片信息
 */
public interface NosImageApi {
    @GET
    @Headers(value = "x-nos-entity-type: json")
    Observable<NosImageInfoEntity> fetchNosImageInfo(@Url String imageInfo);
}
