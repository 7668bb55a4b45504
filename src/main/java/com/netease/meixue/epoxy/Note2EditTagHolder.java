/*
 * Shows one tag in the note editor with a leading # and posts a DeleteTagEvent with that tag's
 * data on the event bus when its delete action is tapped.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.event.note.DeleteTagEvent;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.model.note2.Note2EditTag;
import com.netease.meixue.utils.EventBus;

public class Note2EditTagHolder extends BaseEpoxyHolder {

    @BindView(R.id.l_note_edit_tag_title)
    TextView titleView;

    @BindView(R.id.l_note_edit_tag_delete_action)
    View deleteAction;

    @Override
    public void bindView(View itemView) {
        // Only defers to the base binding; no extra setup happens here.
        super.bindView(itemView);
    }

    public void bindTag(final EventBus eventBus, final Note2EditTag tag) {
        final Tag tagData = tag.tag;
        if (tagData.getName() != null) {
            // A name already starting with # is shown as is, others get one prepended, e.g. "skin"
            // shows "#skin"; a null name clears the text.
            if (tagData.getName().startsWith("#")) {
                titleView.setText(tagData.getName());
            } else {
                titleView.setText(String.format("#%s", tagData.getName()));
            }
        } else {
            titleView.setText(null);
        }

        deleteAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the Tag captured at the latest bind, so a recycled row deletes the tag it
                // currently shows.
                eventBus.post(new DeleteTagEvent(tagData));
            }
        });
    }
}
