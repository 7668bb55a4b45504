/*
 * Result flags for a mobile number: whether it exists and whether it is bound.
 */
package com.netease.meixue.domain.model;

public class IsMobileExistResult {
    public boolean isExist;
    public boolean isBind;
}
