/*
 * Holds a note id, its share info and an int emotion value.
 */
package com.netease.meixue.data.model;

public class NoteCreate {
    public String id;
    public ShareInfo shareInfo;
    public int emotion;
}
