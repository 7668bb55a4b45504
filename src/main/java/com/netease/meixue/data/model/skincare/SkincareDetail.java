package com.netease.meixue.data.model.skincare;

import com.netease.meixue.data.model.User;

import java.util.List;

/**
 * Two independent lists; either is null when absent.
 */
public class SkincareDetail {

    public List<SkincareItem> skinCarelist;

    public List<User> userList;
}
