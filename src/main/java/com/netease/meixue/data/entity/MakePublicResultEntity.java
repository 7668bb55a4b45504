/*
 * Plain holder with only a ShareInfoEntity named shareInfo.
 */
package com.netease.meixue.data.entity;

public class MakePublicResultEntity {

    public ShareInfoEntity shareInfo;
}
