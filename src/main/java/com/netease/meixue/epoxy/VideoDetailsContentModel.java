/*
 * Epoxy model for the video details content block. It adds chained setters, bind-time state
 * checks, listener hooks and value equality to VideoDetailsContentModelBase, which holds rxBus,
 * videoDetail, isFollowed and isCurrentUserAuthor. Setters report a mutation before writing. addTo
 * registers the model and records it for debug validation, and the pre-bind and post-bind handlers
 * check the state against that record. After the superclass unbind, unbind notifies the optional
 * unbound listener. equals and hashCode cover the same fields, including isFollowed.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.VideoDetail;
import com.netease.meixue.utils.RxBus;

public class VideoDetailsContentModel extends VideoDetailsContentModelBase implements com.airbnb.epoxy.GeneratedModel<VideoDetailsContentHolder> {
    /**
     * Optional callback called from handlePostBind. equals and hashCode count only whether it is
     * set.
     */
    private com.airbnb.epoxy.OnModelBoundListener<VideoDetailsContentModel, VideoDetailsContentHolder> boundListener;
    /**
     * Optional callback called from unbind after the superclass. equals and hashCode count only
     * whether it is set.
     */
    private com.airbnb.epoxy.OnModelUnboundListener<VideoDetailsContentModel, VideoDetailsContentHolder> unboundListener;

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        return setModelId(id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(CharSequence key) {
        return setModelIdString(key);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show(boolean hidden) {
        return setHiddenState(hidden);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show() {
        return showModel();
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel hide() {
        return hideModel();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Recording the model right after the superclass adds it gives the later validate calls a
        // baseline to compare against.
        addWithDebugValidation(modelCollector);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffableModel, VideoDetailsContentHolder holder, int pos) {
        // The message here marks a change made between addTo and the start of binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", pos);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePostBind(VideoDetailsContentHolder holder, int pos) {
        // The bound listener runs before the second validateStateHasNotChangedSinceAdded(...) call, so its effects on the model come
        // before that call.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, pos);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", pos);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void unbind(VideoDetailsContentHolder object) {
        // The listener hears about the unbind only after the superclass unbind has finished.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public VideoDetailsContentModel setRxBus(RxBus rxBus) {
        // Every setter calls onMutation() before writing its field.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public VideoDetailsContentModel setVideoDetail(VideoDetail videoDetail) {
        onMutation();
        this.videoDetail = videoDetail;
        return this;
    }

    public VideoDetailsContentModel setFollowed(boolean isFollowed) {
        onMutation();
        this.isFollowed = isFollowed;
        return this;
    }

    public VideoDetailsContentModel setCurrentUserAuthor(boolean isCurrentUserAuthor) {
        onMutation();
        this.isCurrentUserAuthor = isCurrentUserAuthor;
        return this;
    }

    /**
     * Calls the inherited id setter and returns this with its own type, so chained setter calls
     * can continue after it.
     */
    public VideoDetailsContentModel setModelId(long id) {
        super.id(id);
        return this;
    }

    public VideoDetailsContentModel setModelIdString(CharSequence key) {
        super.id(key);
        return this;
    }

    public VideoDetailsContentModel showModel() {
        super.show();
        return this;
    }

    public VideoDetailsContentModel setHiddenState(boolean hidden) {
        super.show(hidden);
        return this;
    }

    public VideoDetailsContentModel hideModel() {
        super.hide();
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Any object of another type, or one that super.equals rejects, is unequal before the own
        // fields are checked.
        if (!(o instanceof VideoDetailsContentModel) || !super.equals(o)) {
            return false;
        }

        VideoDetailsContentModel that = (VideoDetailsContentModel) o;
        // The listeners are compared only by whether each is null.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        // rxBus counts only by presence, so two models holding different buses can still be equal.
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }

        // videoDetail is compared by value with its equals, and null matches only null.
        if (videoDetail != null ? !videoDetail.equals(that.videoDetail) : that.videoDetail != null) {
            return false;
        }

        if (isFollowed != that.isFollowed) {
            return false;
        }
        // The two flags are compared last, and both must match.
        return isCurrentUserAuthor == that.isCurrentUserAuthor;

    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 31, using 1 or 0 for presence and booleans.
        // With super hash h, no listeners, a bus, a null videoDetail, isFollowed true and
        // isCurrentUserAuthor false, the result is 887503681h + 29822.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (videoDetail != null ? videoDetail.hashCode() : 0);
        result = 31 * result + (isFollowed ? 1 : 0);
        result = 31 * result + (isCurrentUserAuthor ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints rxBus, videoDetail and both flags before the superclass text. The listeners are
        // not shown.
        return "VideoDetailsContentModel_{" +
                "rxBus=" + rxBus +
                ", videoDetail=" + videoDetail +
                ", isFollowed=" + isFollowed +
                ", isCurrentUserAuthor=" + isCurrentUserAuthor +
                "}" + super.toString();
    }
}
