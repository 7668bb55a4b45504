/*
 * Shows the main details of a video in a RecyclerView whose rows come from VideoDetailController.
 * onActivityCreated builds that controller from the host VideoDetailsActivity's event bus and app
 * component, turns off change animations, and then asks the activity to load the video. The
 * activity feeds the result back through showDetail.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.VideoDetail;
import com.netease.meixue.epoxy.controllers.VideoDetailController;
import com.netease.meixue.view.activity.VideoDetailsActivity;

public class VideoDetailsInfoFragment extends BaseTrackingFragment {

    @BindView(R.id.video_details_info_list)
    RecyclerView mRecyclerView;

    private VideoDetailController infoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video_details_info, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        // The host must be a VideoDetailsActivity, or the cast throws ClassCastException.
        infoAdapter = new VideoDetailController(((VideoDetailsActivity) getActivity()).getEventBus(), getAppComponent());

        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(infoAdapter);

        // With change animations off, rows updated in place by a rebuilt detail are redrawn
        // without the default cross-fade.
        if (mRecyclerView.getItemAnimator() instanceof android.support.v7.widget.SimpleItemAnimator) {
            ((android.support.v7.widget.SimpleItemAnimator) mRecyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        }

        ((VideoDetailsActivity) getActivity()).loadVideo();
    }

    /**
     * infoAdapter is created in onActivityCreated, so this must not be called before then.
     */
    public void showDetail(VideoDetail detail, boolean authorFollowed, String pageId, String abScheme) {
        infoAdapter.buildVideoDetail(detail, authorFollowed, pageId, abScheme);
    }

}
