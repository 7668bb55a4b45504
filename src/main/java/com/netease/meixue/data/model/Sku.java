/*
 * Holds id, value, image list, valueId and inputName fields for a Sku as public mutable data.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class Sku {
    public String skuId;
    public String value;
    public String zhValue;
    public String enValue;
    public List<String> images;
    public long valueId;
    public String inputName;
}
