/*
 * Item click handler for the member list, which hands the tapped entry back through the search
 * screen.
 */
package com.netease.bugease.activity;

import android.view.View;
import android.widget.AdapterView;

import com.netease.bugease.model.Reporter;

/**
 * A tapped member is returned to the report screen.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows whose item is not a Reporter, including a null item, are ignored and nothing is
        // returned.
        if (item instanceof Reporter) {
            activity.returnResult((Reporter) item);
        }
    }
}
