/*
 * Keeps repo summaries in a list that grows a page at a time until clear, binds each one to a
 * RepoSummaryHolder, and reports taps through a PublishSubject. The row's position is stored as
 * its view's tag at bind time. Subscribers read getTag from the emitted view and can pass it to
 * getItem to find the tapped repo.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.RepoSummaryHolder;
import com.netease.meixue.data.model.RepoSummary;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A list of repos. setData appends a page; a tapped row is emitted by clickObservable with its
 * position as the view's tag.
 */
public class RepoAdapter extends RecyclerView.Adapter<RepoSummaryHolder> {

    private final List<RepoSummary> repos = new ArrayList<>();
    /**
     * A PublishSubject emits only to current subscribers, so taps made before anyone subscribes
     * are lost.
     */
    private final PublishSubject<View> clicks = PublishSubject.create();
    private RepoListAdapter.RepoListListener listener;

    @Inject
    public RepoAdapter() {
    }

    public void setListener(RepoListAdapter.RepoListListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored. A non-null list is appended after the existing items and every row
     * rebinds, so a second page of 20 items fills positions 20 to 39.
     */
    public void setData(List<RepoSummary> list) {
        if (list != null) {
            repos.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        repos.clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        return repos.size();
    }

    public RepoSummary getItem(int position) {
        // Positions out of range, such as -1, give null instead of throwing.
        return position >= 0 && position < repos.size() ? repos.get(position) : null;
    }

    public Observable<View> clickObservable() {
        return clicks;
    }

    @Override
    public RepoSummaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_repo_summary, parent, false);
        final RepoSummaryHolder holder = new RepoSummaryHolder(view);
        // Each created view gets its own listener, so the emitted view is the tapped row's
        // itemView, whose tag onBindViewHolder keeps current.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.onNext(v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RepoSummaryHolder holder, int position) {
        // The tag is set again on every bind because recycled views move between positions.
        holder.itemView.setTag(position);
        holder.bind(repos.get(position));
    }

    @Override
    public int getItemCount() {
        return repos.size();
    }
}
