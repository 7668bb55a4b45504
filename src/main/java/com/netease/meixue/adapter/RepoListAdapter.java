package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.repo.GroupHeadBaseHolder;
import com.netease.meixue.adapter.holder.repo.RepoGroupHeadHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's repos in groups; each group shows as a head row with its label and repo count.
 */
public class RepoListAdapter extends RecyclerView.Adapter<GroupHeadBaseHolder> {

    public interface RepoListListener {
    }

    /** Each entry is {label string resource, number of repos}. */
    private final List<int[]> groups = new ArrayList<>();

    @Override
    public long getItemId(int position) {
        return groups.get(position)[0];
    }

    @Override
    public GroupHeadBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RepoGroupHeadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_group_head, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHeadBaseHolder holder, int position) {
        int[] group = groups.get(position);
        holder.bindLabel(group[0], group[1]);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
