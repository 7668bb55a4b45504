/*
 * Product series with a long id, zhName and enName.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Product;

public class Series {
    public long id;
    public String zhName;
    public String enName;
}
