/*
 * Holds a repo id together with the share info that belongs to it.
 */
package com.netease.meixue.data.entity;

public class RepoCreateEntity {
    public String id;
    public ShareInfoEntity shareInfo;
}
