/*
 * One page of notes: a total count plus the notes in list.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class NoteListEntity {
    public int total;
    public List<NoteEntity> list;
}
