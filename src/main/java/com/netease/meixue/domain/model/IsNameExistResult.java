/*
 * Result of a name check, with one flag for whether the name exists.
 */
package com.netease.meixue.domain.model;

public class IsNameExistResult {
    public boolean isExist;
}
