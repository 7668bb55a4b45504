/*
 * Int constants for product types: 0, 1 and 8. The values are not contiguous, so code must not
 * treat them as a range.
 */
package com.netease.meixue.data.model;

public class ProductType {

    public static final int BUILTIN = 0;

    public static final int BUILTIN_SKU = 1;

    /**
     * for users
     */
    public static final int USER_DEFINED = 8;
}
