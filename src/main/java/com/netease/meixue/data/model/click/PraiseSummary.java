/*
 * Click record that adds an int type, a resource id and an int position to BaseClickSummary; its
 * type field is named type rather than resourceType as in FavorSummary.
 */
package com.netease.meixue.data.model.click;

public class PraiseSummary extends BaseClickSummary {

    public int type;

    public String resourceId;

    public int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
