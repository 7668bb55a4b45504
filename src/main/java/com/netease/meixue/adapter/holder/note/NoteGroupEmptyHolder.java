/*
 * Holder for an empty note group row; mLabel stays null until the generated binding class assigns
 * it.
 */
package com.netease.meixue.adapter.holder.note;

import com.netease.meixue.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

public class NoteGroupEmptyHolder extends NoteGroupBaseHolder {

    @BindView(R.id.empty_label) TextView mLabel;

    public NoteGroupEmptyHolder(View itemView) {
        super(itemView);
    }
}
