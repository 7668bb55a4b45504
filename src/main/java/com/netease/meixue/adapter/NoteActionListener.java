/*
 * Callback for a note's like toggle and for a tap on a note item, each passing the item's list
 * position.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.data.model.Note;

public interface NoteActionListener {
    void onNoteLikeChanged(boolean liked, int position, String noteId);
    void onNoteItemClick(Note note, int position);
}
