/*
 * Model carrying a single long updateTime value, with no logic.
 */
package com.netease.meixue.data.model;

public class HomeActivityUpdateResult {

    public long updateTime;
}
