/*
 * Epoxy model for one compose-video row. It adds chained setters, bind-time state checks, listener
 * hooks and value equality to VideoComposeItemModelBase, which holds rxBus, composeVideo and
 * position and passes them to the holder. Each setter reports the mutation and then writes the
 * inherited field. addTo registers the model and records it for debug validation, and the pre-bind
 * and post-bind handlers compare the current state with that record. The untyped id, show and hide
 * overrides forward to typed variants that return this, so a chain keeps the VideoComposeItemModel
 * type.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.utils.RxBus;

public class VideoComposeItemModel extends VideoComposeItemModelBase implements com.airbnb.epoxy.GeneratedModel<VideoComposeItemHolder> {
    /**
     * Optional post-bind callback. equals and hashCode look only at whether it is set.
     */
    private com.airbnb.epoxy.OnModelBoundListener<VideoComposeItemModel, VideoComposeItemHolder> boundListener;
    /**
     * Optional callback invoked from unbind. equals and hashCode look only at whether it is set.
     */
    private com.airbnb.epoxy.OnModelUnboundListener<VideoComposeItemModel, VideoComposeItemHolder> unboundListener;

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
        // Runs after the superclass has added the model, so the recorded state is the one the
        // model had when it was added.
        addWithDebugValidation(modelCollector);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffableModel, VideoComposeItemHolder holder, int pos) {
        // Catches changes made after addTo but before the holder is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", pos);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePostBind(VideoComposeItemHolder holder, int pos) {
        // The bound listener runs before the second validateStateHasNotChangedSinceAdded(...) call, so its effects on the model come
        // before that call.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, pos);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", pos);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void unbind(VideoComposeItemHolder object) {
        // Superclass unbinding runs first, and only then is the optional listener notified.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public VideoComposeItemModel setRxBus(RxBus rxBus) {
        // Each setter calls onMutation() before it writes its field.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public VideoComposeItemModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public VideoComposeItemModel setComposeVideo(ComposeVideo composeVideo) {
        onMutation();
        this.composeVideo = composeVideo;
        return this;
    }

    /**
     * Calls the inherited id setter and returns this with its own type. The untyped id(long)
     * override depends on this method.
     */
    public VideoComposeItemModel setModelId(long id) {
        super.id(id);
        return this;
    }

    public VideoComposeItemModel setModelIdString(CharSequence key) {
        super.id(key);
        return this;
    }

    public VideoComposeItemModel showModel() {
        super.show();
        return this;
    }

    public VideoComposeItemModel setHiddenState(boolean hidden) {
        super.show(hidden);
        return this;
    }

    public VideoComposeItemModel hideModel() {
        super.hide();
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Anything that is not a VideoComposeItemModel, or that super.equals rejects, is unequal
        // before any own field is checked.
        if (!(o instanceof VideoComposeItemModel) || !super.equals(o)) {
            return false;
        }

        VideoComposeItemModel that = (VideoComposeItemModel) o;
        // Both listener slots compare by null-ness only, never by which listener is held.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        // Presence is the only thing compared for rxBus, so swapping one bus for another leaves
        // the models equal.
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }

        if (position != that.position) {
            return false;
        }

        // composeVideo is compared with its own equals. Null matches only null.
        return composeVideo != null ? composeVideo.equals(that.composeVideo) : that.composeVideo == null;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 31. With super hash h, no listeners, a bus,
        // position 5 and a null composeVideo, the steps give 29791h+1, then 923521h+36, and
        // finally 28629151h+1116.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (composeVideo != null ? composeVideo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints rxBus, position and composeVideo ahead of the superclass text. The listeners are
        // left out.
        return "VideoComposeItemModel_{" +
                "rxBus=" + rxBus +
                ", position=" + position +
                ", composeVideo=" + composeVideo +
                "}" + super.toString();
    }
}
