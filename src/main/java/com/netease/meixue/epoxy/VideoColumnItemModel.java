/*
 * Chainable Epoxy model for one item in a video column. It builds a VideoColumnItemHolder from
 * vh_video_column_item and carries the ComposeVideo and bus that VideoColumnItemBaseModel.bind
 * passes on. Changes go through setVideo or setRxBus before addTo, and later changes fail the hash
 * checks in handlePreBind and handlePostBind. The video is compared by value and the bus only by
 * whether it is set.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.utils.RxBus;

public class VideoColumnItemModel extends VideoColumnItemBaseModel implements com.airbnb.epoxy.GeneratedModel<VideoColumnItemHolder>{

    /**
     * Invoked in handlePostBind with the model, holder and position when non-null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<VideoColumnItemModel, VideoColumnItemHolder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<VideoColumnItemModel, VideoColumnItemHolder> unboundListener;

    /**
     * Returns this typed as VideoColumnItemModel, as show and hide do, so setters can follow in a
     * chain.
     */
    @Override
    public VideoColumnItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VideoColumnItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VideoColumnItemModel show() {
        super.show();
        return this;
    }

    @Override
    public VideoColumnItemModel show(boolean hasStableIds) {
        super.show(hasStableIds);
        return this;
    }

    @Override
    public VideoColumnItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        // The state seen by addWithDebugValidation here is what handlePreBind and handlePostBind
        // later compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffableModel, VideoColumnItemHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(VideoColumnItemHolder object, int position) {
        // A bound listener that mutates the model is caught by the check that follows it.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(VideoColumnItemHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * The video takes part in equals and hashCode, so a new ComposeVideo that is not equal to the
     * old one marks the model as changed.
     */
    public VideoColumnItemModel setVideo(ComposeVideo video) {
        // onMutation() runs before the assignment, while the old value is still in place.
        onMutation();
        this.video = video;
        return this;
    }

    public VideoColumnItemModel setRxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    protected VideoColumnItemHolder createNewHolder() {
        return new VideoColumnItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_video_column_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoColumnItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VideoColumnItemModel that = (VideoColumnItemModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (video != null ? !video.equals(that.video) : that.video != null) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        return true;
    }

    /**
     * Example with a super hash of 0, no listeners, video null and the bus set: 0, 0, 0, then
     * 0*31+1 = 1. With the bus null the result stays 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VideoColumnItemModel_{" +
                "video=" + video +
                ", rxBus=" + rxBus +
                "}" + super.toString();
    }
}
