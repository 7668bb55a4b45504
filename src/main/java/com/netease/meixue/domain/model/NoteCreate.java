/*
 * Holds a long note's id, its emotion value and its share info.
 */
package com.netease.meixue.domain.model;

public class NoteCreate {
    // 长笔记id
    public String id;
    // 情绪值
    public int emotion;
    public ShareInfo shareInfo;
}
