/*
 * Holds a single flag telling whether a name already exists.
 */
package com.netease.meixue.data.model;

public class IsNameExistResult {
    public boolean isExist;
}
