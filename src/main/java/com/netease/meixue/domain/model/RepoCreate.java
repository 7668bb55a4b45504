/*
 * Holds a repo id together with its share info.
 */
package com.netease.meixue.domain.model;

public class RepoCreate {
    public String id;
    public ShareInfo shareInfo;
}
