package com.netease.meixue.data.api;

import com.netease.meixue.data.entity.NosImageInfoEntity;

import g.c.f_2;
import g.c.k;
import g.c.w;

import h.d_2;

/**
 * 获取NOS图片信息
 */
public interface NosImageApi {
    /**
     * The header value asks for the image information as JSON.
     */
    @f_2
    @k(a = "x-nos-entity-type: json")
    d_2<NosImageInfoEntity> fetchNosImageInfo(@w String imageInfo);
}
