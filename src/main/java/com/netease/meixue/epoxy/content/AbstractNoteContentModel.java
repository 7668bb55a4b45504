/*
 * Model for a note card: holds one NoteContent and passes it, with BaseContentModel's shared
 * settings, to a NoteContentHolder.
 */
package com.netease.meixue.epoxy.content;

import com.netease.meixue.data.model.content.NoteContent;
import com.netease.meixue.data.model.content.ResourceContent;

public abstract class AbstractNoteContentModel extends BaseContentModel<NoteContentHolder> {

    NoteContent content;

    @Override
    public ResourceContent getResourceContent() {
        return getContent();
    }

    @Override public void bind(NoteContentHolder noteContentHolder) {
        // If content is null, the holder's bind returns without touching any view.
        noteContentHolder.bind(content, position, rxBus, accountManager, gifAutoPlay, showResourceTag);
    }

    public NoteContent getContent() {
        return content;
    }
}
