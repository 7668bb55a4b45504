/*
 * One SKU of a product detail: its id, names, input name and type, value texts, price and
 * currency, hot and grass flags, images, color block and user context.
 */
package com.netease.meixue.data.entity;

import java.util.Map;

public class SkuDetailEntity {

    public String skuId;
    public Map<String, String[]> nameMap;
    public String inputName;
    public int inputType;
    public String value;
    public String enValue;
    public String zhValue;
    public boolean grassFlag;
    public String price;
    public boolean hot;
    public ImageAttributesEntity[] images;
    public UserResContextEntity userResContext;
    public String colorBlockUrl;
    public String displayPrice;
    public String currencyCode;
    public String valueId;
}
