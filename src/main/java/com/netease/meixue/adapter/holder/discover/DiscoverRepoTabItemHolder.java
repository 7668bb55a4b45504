/*
 * Holds one repo tab's name text view. The constructor only passes the row to the holder base, and
 * the matching binding fills the field.
 */
package com.netease.meixue.adapter.holder.discover;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;

public class DiscoverRepoTabItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_discover_repo_tab_name)
    TextView mRepoTabName;

    protected DiscoverRepoTabItemHolder(View itemView) {
        super(itemView);
    }
}
