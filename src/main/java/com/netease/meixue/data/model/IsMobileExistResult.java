/*
 * Holds two flags telling whether a mobile number exists and whether it is bound.
 */
package com.netease.meixue.data.model;

public class IsMobileExistResult {
    public boolean isExist;
    public boolean isBind;
}
