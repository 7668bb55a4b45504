/*
 * Shows a video's comments as one list that is built and refreshed by its host
 * VideoDetailsActivity. onActivityCreated builds a CommentListController from the activity's event
 * bus and player, wires endless scrolling, and then asks the activity to reload. The activity then
 * pushes hot and new comments through showComments, which packs them into one model for the
 * controller.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.CommentListController;
import com.netease.meixue.model.CommentHotNewModel;
import com.netease.meixue.view.activity.VideoDetailsActivity;

import java.util.List;

public class VideoDetailsCommentsFragment extends BaseTrackingFragment {

    @BindView(R.id.video_details_comment_list)
    RecyclerView mRecyclerView;

    private CommentListController commentAdapter;

    /**
     * The loading row uses a fixed id. It only takes effect once attachToLinearLayout runs in
     * onActivityCreated.
     */
    private EndlessScrollController modelFactory = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video_details_comment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());

        // The host must be a VideoDetailsActivity, otherwise these casts throw ClassCastException.
        commentAdapter = new CommentListController(((VideoDetailsActivity) getActivity()).getEventBus(),
                getAppComponent(),
                getUserRepository(), ((VideoDetailsActivity) getActivity()).getPlayer(), modelFactory, getFragmentActivity());

        // The same llm passed here is set on the RecyclerView just below, so scrolling and the
        // controller share one layout manager.
        modelFactory.attachToLinearLayout(mRecyclerView, commentAdapter, llm, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                ((VideoDetailsActivity) getActivity()).reportVideoExit();
            }
        });

        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(commentAdapter);

        ((VideoDetailsActivity) getActivity()).reloadVideo();
    }

    public void showComments(List<Comment> hotComments, List<Comment> newComments, boolean hasNext, boolean forceScrollTop) {
        // A null list adds nothing, leaving that section of the model empty. Only the new comments
        // carry a hasNext flag.
        CommentHotNewModel data = new CommentHotNewModel();
        if (hotComments != null) {
            data.hotComments.addAll(hotComments);
        }
        if (newComments != null) {
            data.newComments.addAll(newComments);
        }
        data.newHasNext = hasNext;

        // commentAdapter is set in onActivityCreated, so this method needs that to have run first.
        commentAdapter.setComments(data);
        if (forceScrollTop) {
            // Posting defers the jump to the top until a later pass of the main thread's message
            // queue, after this call returns, instead of running it inside setComments.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
            });
        }
    }
}
