/*
 * Int constants for product types: built-in, built-in SKU and user-defined.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Product;

public class ProductType {
    public static final int BUILTIN = 0;
    public static final int BUILTIN_SKU = 1;
    public static final int USER_DEFINED = 8;
}
