/*
 * Click record that adds a resource id and its int type to what BaseClickSummary carries; the
 * accessors only read and write those two fields.
 */
package com.netease.meixue.data.model.click;

public class FavorSummary extends BaseClickSummary {

    public String resourceId;

    public int resourceType;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }
}
