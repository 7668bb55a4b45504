/*
 * Brand and product names, held as two string lists.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class NameMapEntity {

    public List<String> brandNameList;

    public List<String> productNameList;
}
