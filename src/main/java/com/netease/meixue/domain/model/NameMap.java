/*
 * Holds a list of brand names and a list of product names.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class NameMap {
    public List<String> brandNameList;
    public List<String> productNameList;
}
