/*
 * Holds the answer to adding a resource: its id and whether it is the default. setIsDefault and
 * setDefault both write the same isDefault field.
 */
package com.netease.meixue.data.model;

public class AddResResult {

    public boolean isDefault;

    public String id;

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
