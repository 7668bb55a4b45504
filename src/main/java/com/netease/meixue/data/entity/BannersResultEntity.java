/*
 * Wrapper whose list field holds BannerEntity items.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class BannersResultEntity {

    public List<BannerEntity> list;
}
