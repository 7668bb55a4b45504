/*
 * One page of top users, with an introduction text, an update time kept as a string and a hasNext
 * flag for paging. The user list is exposed as given and stays null if never set.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class TopUser {

    public List<User> user;

    public String introduce;

    public String updateTime;

    public boolean hasNext;

    public List<User> getUser() {
        return user;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }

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

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
