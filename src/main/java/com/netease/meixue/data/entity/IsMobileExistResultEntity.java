/*
 * Two flags from a mobile number check: isExist and isBind.
 */
package com.netease.meixue.data.entity;

public class IsMobileExistResultEntity {

    public boolean isExist;

    public boolean isBind;
}
