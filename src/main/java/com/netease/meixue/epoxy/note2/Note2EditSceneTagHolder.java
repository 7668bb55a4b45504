/*
 * Shows a Note2EditTag's tag as "#" followed by the tag name and, on click, posts a TagClickEvent
 * carrying the item and the given position to the supplied EventBus.
 */
package com.netease.meixue.epoxy.note2;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.epoxy.BaseEpoxyHolder;
import com.netease.meixue.event.note.TagClickEvent;
import com.netease.meixue.model.note2.Note2EditTag;
import com.netease.meixue.utils.EventBus;

public class Note2EditSceneTagHolder extends BaseEpoxyHolder {

    @BindView(R.id.holder_note2_edit_scene_tag_name)
    TextView nameView;

    public void bind(final Note2EditTag item, final EventBus eventBus, final int position) {
        // A null item or null tag sets null text instead of throwing; a tag named "lip" is shown
        // as "#lip".
        String tagName = (item == null || item.tag == null) ? null : "#" + item.tag.getName();
        nameView.setText(tagName);
        // Each bind replaces the earlier listener, and the click re-checks item and tag so that a
        // tagless item posts nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && item.tag != null) {
                    eventBus.post(new TagClickEvent(item, position));
                }
            }
        });
    }
}
