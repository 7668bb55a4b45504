/*
 * Only the introduction and update-time text of a top-user list, the same two fields TopUser
 * carries, without its users or paging.
 */
package com.netease.meixue.data.model;

public class TopUserInfo {

    public String introduce;

    public String updateTime;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
