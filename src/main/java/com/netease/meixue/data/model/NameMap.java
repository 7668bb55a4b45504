/*
 * Holds a list of brand names and a list of product names, can be serialized, and compares by
 * value.
 */
package com.netease.meixue.data.model;

import java.io.Serializable;
import java.util.List;

public class NameMap implements Serializable {
    public List<String> brandNameList;
    public List<String> productNameList;

    /**
     * Lists compare element by element in order, so the same names in a different order are
     * unequal. Two null lists count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NameMap nameMap = (NameMap) o;

        if (brandNameList != null ? !brandNameList.equals(nameMap.brandNameList) : nameMap.brandNameList != null)
            return false;
        return productNameList != null ? productNameList.equals(nameMap.productNameList) : nameMap.productNameList == null;
    }

    /**
     * Matches equals: when both lists are null the hash is 0; otherwise it is the brand-list hash
     * times 31 plus the product-list hash.
     */
    @Override
    public int hashCode() {
        int result = brandNameList != null ? brandNameList.hashCode() : 0;
        result = 31 * result + (productNameList != null ? productNameList.hashCode() : 0);
        return result;
    }
}
