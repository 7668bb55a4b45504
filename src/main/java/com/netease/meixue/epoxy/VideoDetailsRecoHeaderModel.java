/*
 * Epoxy model for the recommendations header. It adds a chained rxBus setter, bind-time state
 * checks, listener hooks and equality to VideoDetailsRecoHeaderModelBase. Since rxBus is its only
 * own field, equality turns on the superclass state plus three presence checks. addTo registers
 * the model and records it for debug validation, and the pre-bind and post-bind handlers compare
 * the current state with that record. The untyped id, show and hide overrides forward to typed
 * variants, so a chain keeps the VideoDetailsRecoHeaderModel type.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.utils.RxBus;

public class VideoDetailsRecoHeaderModel extends VideoDetailsRecoHeaderModelBase implements com.airbnb.epoxy.GeneratedModel<VideoDetailsRecoHeaderHolder> {
    /**
     * Optional post-bind callback. It counts in equals and hashCode only by being null or not.
     */
    private com.airbnb.epoxy.OnModelBoundListener<VideoDetailsRecoHeaderModel, VideoDetailsRecoHeaderHolder> boundListener;
    /**
     * Optional callback called from unbind. It counts in equals and hashCode only by being null or
     * not.
     */
    private com.airbnb.epoxy.OnModelUnboundListener<VideoDetailsRecoHeaderModel, VideoDetailsRecoHeaderHolder> unboundListener;

    /**
     * The untyped id, show(boolean), show() and hide() overrides forward to the typed methods, which return this.
     */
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
        // The model is recorded right after the superclass has added it.
        addWithDebugValidation(modelCollector);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffableModel, VideoDetailsRecoHeaderHolder holder, int pos) {
        // Catches changes made after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", pos);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePostBind(VideoDetailsRecoHeaderHolder holder, int pos) {
        // The bound listener runs before the second validateStateHasNotChangedSinceAdded(...) call, so its effects on the model come
        // before that call.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, pos);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", pos);
    }

    @SuppressWarnings("unchecked")
    public void unbind(VideoDetailsRecoHeaderHolder object) {
        // The superclass unbind runs before the optional listener is called.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public VideoDetailsRecoHeaderModel setRxBus(RxBus rxBus) {
        // onMutation() is called before the field is written.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public VideoDetailsRecoHeaderModel setModelId(long id) {
        super.id(id);
        return this;
    }

    public VideoDetailsRecoHeaderModel setModelIdString(CharSequence key) {
        super.id(key);
        return this;
    }

    public VideoDetailsRecoHeaderModel showModel() {
        super.show();
        return this;
    }

    public VideoDetailsRecoHeaderModel setHiddenState(boolean hidden) {
        super.show(hidden);
        return this;
    }

    public VideoDetailsRecoHeaderModel hideModel() {
        super.hide();
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Rejects any object of another type, or one that super.equals rejects.
        if (!(o instanceof VideoDetailsRecoHeaderModel) || !super.equals(o)) {
            return false;
        }

        VideoDetailsRecoHeaderModel that = (VideoDetailsRecoHeaderModel) o;
        // The listeners compare by presence, not by which listener is held.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        // If the superclass state matches, two header models are equal whenever both hold a bus or
        // neither does.
        return (rxBus == null) == (that.rxBus == null);
    }

    @Override
    public int hashCode() {
        // With super hash h, the steps are 31h and then 961h, giving 29791h + 1 when a bus is set
        // and 29791h when it is not.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Prints only rxBus, followed by the superclass text.
        return "VideoDetailsRecoHeaderModel_{" +
                "rxBus=" + rxBus +
                "}" + super.toString();
    }
}
