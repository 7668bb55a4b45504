package com.netease.meixue.model;

/**
 * One row of the top-user list: type 0 is the header (its data a TopUserInfo), type 1 a user.
 */
public class TopUserBaseModel {
    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
