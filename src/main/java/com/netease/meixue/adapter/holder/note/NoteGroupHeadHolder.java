/*
 * Shows a group header's label in a note list as a string filled with a count; the constructor
 * binds the label before bindLabel is called.
 */
package com.netease.meixue.adapter.holder.note;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class NoteGroupHeadHolder extends GroupHeadBaseHolder {

    @BindView(R.id.user_list_group_label)
    TextView mLabel;

    public NoteGroupHeadHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindLabel(int stringId, int num) {
        Context context = itemView.getContext();
        // getString fills num into the format arguments of stringId, so stringId must be a format
        // string that takes one number.
        mLabel.setText(context.getString(stringId, num));
    }
}
