/*
 * An empty-state group row that adds a label text view to RepoGroupHolder; the caller passes in an
 * already inflated item view.
 */
package com.netease.meixue.adapter.holder.repo;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;

public class RepoGroupEmptyHolder extends RepoGroupHolder {

    @BindView(R.id.empty_label)
    TextView mLabel;

    public RepoGroupEmptyHolder(View itemView) {
        super(itemView);
    }
}
