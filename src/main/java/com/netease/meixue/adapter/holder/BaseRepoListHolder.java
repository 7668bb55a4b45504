package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.meixue.data.model.RepoSummary;

/**
 * A row of a repo list; showUserInfo tells whether the repo's author is shown.
 */
public abstract class BaseRepoListHolder extends RecyclerView.ViewHolder {

    public BaseRepoListHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(RepoSummary repo, boolean showUserInfo);
}
