/*
 * One page of home groups for personal recommendations, with a hasNext flag.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class PersonalRecommendEntity {

    public List<HomeGroupEntity> list;
    public boolean hasNext;

}
