/*
 * Plain record for one ingredient: id, name, alias, effect text, security level text, two boolean
 * flags and a tag id.
 */
package com.netease.meixue.data.model.product;

public class Ingredient {

    public String id;

    public String name;

    public String aliasName;

    /**
     * 成分的功效。
     */
    public String effect;

    /**
     * 功效风险（安全等级）
     */
    public String securityLevel;

    /**
     * 该成分是否致粉刺
     */
    public boolean riskOfSmallpox;

    /**
     * 是否为有效成分
     */
    public boolean activeIngredient;

    public String tagId;
}
