/*
 * Lists repository search results through BaseItemAdapter, binding each RepoSearchSummary with
 * navigation and tracking under the Repolist_Search label. The navigator and account manager are
 * field-injected, so they are set only after injection, not by the constructor. The item mutators
 * change the list without notifying the RecyclerView.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.holder.SearchRepoHolder;
import com.netease.meixue.data.model.RepoSearchSummary;
import com.netease.meixue.handler.ActivityNavigator;

import java.util.Collection;

import javax.inject.Inject;

public class SearchRepoAdapter extends BaseItemAdapter<RepoSearchSummary, SearchRepoHolder> {

    @Inject
    ActivityNavigator repository;

    @Inject
    AccountManager tracker;

    @Inject
    public SearchRepoAdapter() {
    }

    @Override
    public SearchRepoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchRepoHolder(parent);
    }

    @Override
    public void onBindViewHolder(SearchRepoHolder holder, int position) {
        RepoSearchSummary repo = getItem(position);
        // The position is sent for tracking and also stored as the view's tag, where code that
        // holds only the view can read it.
        holder.bindWithTracking(repo, repository, false, position, tracker, "Repolist_Search", null);
        holder.itemView.setTag(position);
    }

    @Override
    public void clearItems() {
        items.clear();
    }

    @Override
    public void addItem(RepoSearchSummary item) {
        items.add(item);
    }

    @Override
    public void addItems(Collection<RepoSearchSummary> items) {
        this.items.addAll(items);
    }

    @Override
    public void removeItem(RepoSearchSummary item) {
        // The index check ignores an item that is not in the list. remove drops only the first
        // equal entry.
        if (items.indexOf(item) >= 0) {
            items.remove(item);
        }
    }
}
