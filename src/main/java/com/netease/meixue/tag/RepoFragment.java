/*
 * Shows a tag's repo items in a load-more list backed by a RepoCollectionAdapter. Items passed to
 * updateRepoItems are appended to the adapter, and more pages are fetched through the inherited
 * contentLoader when the list asks for them. Items that arrive before the view exists are kept in
 * repoItems and added once onCreateView builds the adapter. Each non-empty page moves the loader's
 * offset forward by its size and is inserted at the end of the list.
 */
package com.netease.meixue.tag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.RepoCollectionAdapter;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.view.activity.TagActivity;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

import java.util.List;

public class RepoFragment extends BaseFragment implements LoadMoreRecyclerView.OnLoadMoreListener {

    @BindView(R.id.rv_repos)
    LoadMoreRecyclerView recyclerView;

    /**
     * Holds the last list passed to updateRepoItems, so it can be added to a freshly built adapter
     * in onCreateView.
     */
    List<RepoItem> repoItems;
    RepoCollectionAdapter adapter;

    @Override
    public String getTitle() {
        return "合辑";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag_repo_collection, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        adapter = new RepoCollectionAdapter();
        adapter.setSource(getSource());
        if (repoItems != null) {
            adapter.addItems(repoItems);
        }
        recyclerView.setAdapter(adapter);
        // Registers this fragment as the load-more callback, so loadRepos runs when the list needs
        // more items.
        recyclerView.setLoadMoreListener(this);
        // The footer starts out hidden.
        recyclerView.setFooterVisibility(false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void updateRepoItems(List<RepoItem> items) {
        this.repoItems = items;
        // Before onCreateView runs, the adapter is null, so the items are only stored here and
        // added later.
        if (adapter != null) {
            adapter.addItems(items);
            if (recyclerView != null) {
                recyclerView.notifyDataChanged();
            }
        }
    }

    @Override
    public void loadRepos() {
        contentLoader.loadMore(new LoggingSubscriber<TagContent>() {
            @Override
            public void onNext(TagContent tagContent) {
                recyclerView.finishLoadMore();
                // A null or empty page means there are no more pages, so the no-more state is
                // shown instead.
                if (tagContent.list != null && !tagContent.list.isEmpty()) {
                    contentLoader.increaseOffset(tagContent.list.size());
                    List<RepoItem> repoItems = TagActivity.castList(tagContent.list, RepoItem.class);
                    // The position is read before adding, so the insert notice starts at the old
                    // end. With 10 items and a page of 5, the notice covers rows 10 to 14.
                    int position = adapter.getItemCount();
                    adapter.addItems(repoItems);
                    recyclerView.notifyItemsInserted(position, repoItems.size());
                } else {
                    recyclerView.showNoMore();
                }
            }
        });
    }
}
