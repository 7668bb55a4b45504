/*
 * Placeholder row for a collection with no items: once bound it shows the fixed empty_collection
 * string and ignores edit mode and position.
 */
package com.netease.meixue.adapter.holder.collection;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.collection.Collections;

public class CollectionEmptyHolder extends CollectionBaseHolder {

    @BindView(R.id.state_empty_title)
    TextView tvDesc;

    Collections collection;

    public CollectionEmptyHolder(View v) {
        super(v);
    }

    @Override
    public void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public <T> void bindData(T data, boolean editMode, int position) {
        // A null collection leaves the previous text as it is; any non-null collection gets the
        // same string.
        collection = (Collections) data;
        if (collection != null) {
            tvDesc.setText(R.string.empty_collection);
        }
    }
}
