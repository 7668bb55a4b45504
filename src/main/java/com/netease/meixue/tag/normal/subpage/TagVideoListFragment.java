/*
 * Shows a tag's videos in a paged list backed by a VideoController adapter and a
 * TagVideoListPresenter. onCreate injects the fragment from the TagActivity's component.
 * onCreateView binds the views, hands the presenter the tag data with this fragment as callback,
 * and sets up the list. The first load comes from TagListFragment.onResume and later pages from
 * the list's load-more callback, both calling presenter.loadVideos, and results arrive through
 * showVideos or onLoadError.
 */
package com.netease.meixue.tag.normal.subpage;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.di.component.TagComponent;
import com.netease.meixue.tag.adapter.VideoController;
import com.netease.meixue.tag.normal.WeakPageHolder;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;

import javax.inject.Inject;

public class TagVideoListFragment extends TagListFragment implements
        TagVideoListPresenter.TagVideoListView,
        LoadMoreRecyclerView.LoadMoreListener {

    @Inject
    TagVideoListPresenter presenter;

    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.state)
    StateView stateView;

    private VideoController videoController;

    @Override
    public String getTitle() {
        return AndroidApplication.me.getString(R.string.res_video);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate. getTagComponent returns null unless the host is a
        // TagActivity, so any other host fails here.
        getTagComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list_state, container, false);
        // Binding has to come before the list setup below, which dereferences recyclerView.
        ButterKnife.bind(this, root);

        // tagDataInfo comes from the arguments read in TagListFragment.onCreate. It stays null when the
        // key is absent, and the presenter then receives null.
        presenter.setTagDataInfo(tagDataInfo);
        presenter.setCallback(this);
        readTagDataInfo();
        return root;
    }

    private void readTagDataInfo() {
        recyclerView.setLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 5dp gap under every item, converted to pixels for the current device.
                outRect.bottom = DeviceUtils.dpToPx(TagVideoListFragment.this.getContext(), 5.0F);
            }
        });

        // Falls back to this fragment when setContext was not called before the view was created.
        if (context == null) {
            context = this;
        }
        videoController = new VideoController(context);
        // The controller is injected before it is set as the adapter.
        getComponent(TagComponent.class).inject(videoController);
        recyclerView.setAdapter(videoController);
    }

    @Override
    public void loadData() {
        presenter.loadVideos();
    }

    @Override
    public void showVideos(List<VideoSimple> videoList, int total) {
        // Ends the loading state first, so it is cleared even when the page is empty and
        // appendVideos returns early.
        recyclerView.onLoadComplete();
        appendVideos(videoList, total);
        // A still-empty adapter is announced on eventBus, which must have been set through
        // setEventBus.
        if (videoController.isEmpty()) {
            eventBus.post(new WeakPageHolder(this));
        }
    }

    @Override
    public void onLoadError(Throwable e) {
        // Only the loading state is ended, and the adapter keeps its items.
        recyclerView.onLoadComplete();
    }

    private void appendVideos(List<VideoSimple> list, int totalCount) {
        // An empty page changes nothing and does not mark loading finished.
        if (list == null || list.isEmpty()) {
            return;
        }

        // For example, with 15 items shown, a page of 5 and a totalCount of 20, the check below
        // sees 20 >= 20 and stops further loads.
        if (videoController != null) {
            videoController.addVideos(list);
        }

        // Every item is shown: no more pages to load.
        if (videoController != null && videoController.getItemCount() >= totalCount) {
            if (recyclerView != null) {
                recyclerView.setLoadFinished();
            }
        }
    }

    @Override
    public void onLoadMore() {
        presenter.loadVideos();
    }
}
