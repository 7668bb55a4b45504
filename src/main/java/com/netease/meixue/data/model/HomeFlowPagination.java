/*
 * A page of the home flow with its items already parsed as ResourceContent, a more-pages flag and
 * a total.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.content.ResourceContent;
import java.util.List;

public class HomeFlowPagination {

    public List<ResourceContent> list;

    public boolean hasNext;

    public int total;
}
