/*
 * Plain holder with one flag from a name check: isExist.
 */
package com.netease.meixue.data.entity;

public class IsNameExistResultEntity {

    public boolean isExist;
}
