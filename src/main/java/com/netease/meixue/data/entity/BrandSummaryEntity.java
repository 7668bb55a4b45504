/*
 * Brand summary: zhName and enName, an int mainName, image and logo URLs, a NameMap, plus abtest
 * and pvid strings.
 */
package com.netease.meixue.data.entity;

import com.netease.meixue.data.model.NameMap;

public class BrandSummaryEntity {

    public String id;

    public String zhName;

    public String enName;

    public String imageUrl;

    public String logoUrl;

    public int mainName;

    public NameMap nameMap;

    public String abtest;

    public String pvid;
}
