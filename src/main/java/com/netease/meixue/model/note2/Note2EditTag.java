package com.netease.meixue.model.note2;

import com.netease.meixue.data.model.Tag;

/**
 * A tag row in the note editor.
 */
public class Note2EditTag {
    public Tag tag;
}
