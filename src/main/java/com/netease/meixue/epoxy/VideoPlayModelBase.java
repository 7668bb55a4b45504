/*
 * Binds a composed video to a playing holder: a full bind passes the video, the position and a URL
 * from VideoPlayHelper, a bind with a payload updates only the play state or the praise, favor or
 * share state, and unbind stops playback.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.adapter.LikeSummary;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.autoplay.ValueHolder;
import com.netease.meixue.autoplay.VideoPlayHelper;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class VideoPlayModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<VideoPlayHolder> {

    LivePlayerManager playerManager;

    RxBus rxBus;

    int position;

    ComposeVideo video;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_video_play;
    }

    @Override
    protected VideoPlayHolder createNewHolder() {
        return createHolder();
    }

    protected VideoPlayHolder createHolder() {
        // The holder receives the player manager and bus as they are when it is created.
        return new VideoPlayHolder(playerManager, rxBus);
    }

    @Override
    public void bind(VideoPlayHolder holder) {
        holder.bindVideo(video, position, VideoPlayHelper.getUrlOrPlaceholder(video, this));
    }

    @Override
    public void bind(VideoPlayHolder holder, List<Object> payloads) {

        // With no payloads, the super call falls through to the full bind above.
        if (payloads.size() == 0) {
            super.bind(holder, payloads);
            return;
        }

        // Only the first payload is examined; any others are ignored.
        if (payloads.get(0) instanceof ValueHolder) {
            holder.setPlayState(((ValueHolder) payloads.get(0)).value);

        } else if (payloads.get(0) instanceof LikeSummary) {
            LikeSummary summary = (LikeSummary) payloads.get(0);
            // Praise takes precedence over favor, and favor over text, so at most one update runs
            // per call; a summary with none of them set does nothing.
            if (summary.praiseSummary != null) {
                holder.onPraiseChanged(video, summary.praiseSummary, true);
            } else if (summary.favorSummary != null) {
                holder.onFavorChanged(video, summary.favorSummary, true);
            } else if (summary.text != null) {
                holder.onShareChanged(video);
            }
        }
    }

    @Override
    public void unbind(VideoPlayHolder holder) {
        holder.stopPlayback();
    }
}
