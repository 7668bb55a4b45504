/*
 * A list of home groups returned as a recommendation result.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class RecommendResultEntity {
    public List<HomeGroupEntity> list;
}
