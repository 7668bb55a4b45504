/*
 * Result of creating a note: its id and share info.
 */
package com.netease.meixue.data.entity;

public class NoteCreateEntity {

    public String id;

    public ShareInfoEntity shareInfo;
}
