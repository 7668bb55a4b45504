/*
 * Epoxy model for one recommendations row. It adds chained setters, bind-time state checks,
 * listener hooks and value equality to VideoDetailsRecoModelBase, which holds rxBus, videoL,
 * videoR and position and passes them to the holder. Setters report a mutation before writing.
 * addTo registers the model and records it for debug validation, and handlePreBind and
 * handlePostBind compare the current state with that record. equals and hashCode cover both
 * VideoSimple entries by value, position by number, and rxBus and the listeners only by presence.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.utils.RxBus;

public class VideoDetailsRecoModel extends VideoDetailsRecoModelBase implements com.airbnb.epoxy.GeneratedModel<VideoDetailsRecoHolder> {
    /**
     * Optional post-bind callback. Only whether it is null affects equality.
     */
    private com.airbnb.epoxy.OnModelBoundListener<VideoDetailsRecoModel, VideoDetailsRecoHolder> boundListener;
    /**
     * Optional callback called from unbind. Only whether it is null affects equality.
     */
    private com.airbnb.epoxy.OnModelUnboundListener<VideoDetailsRecoModel, VideoDetailsRecoHolder> unboundListener;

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
        // The model is recorded for debug validation after the superclass has added it.
        addWithDebugValidation(modelCollector);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffableModel, VideoDetailsRecoHolder holder, int pos) {
        // The message marks a change made after addTo but before the holder is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", pos);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePostBind(VideoDetailsRecoHolder holder, int pos) {
        // The bound listener runs before the second validateStateHasNotChangedSinceAdded(...) call, so its effects on the model come
        // before that call.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, pos);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", pos);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void unbind(VideoDetailsRecoHolder object) {
        // The listener runs only after the superclass unbind has finished.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public VideoDetailsRecoModel setVideoL(VideoSimple videoL) {
        // Every setter calls onMutation() before writing its field.
        onMutation();
        this.videoL = videoL;
        return this;
    }

    public VideoDetailsRecoModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public VideoDetailsRecoModel setRxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    /**
     * Calls the inherited id setter and returns this with its own type, as the untyped
     * id(CharSequence) override needs.
     */
    public VideoDetailsRecoModel setModelIdString(CharSequence key) {
        super.id(key);
        return this;
    }

    public VideoDetailsRecoModel setVideoR(VideoSimple videoR) {
        onMutation();
        this.videoR = videoR;
        return this;
    }

    public VideoDetailsRecoModel setHiddenState(boolean hidden) {
        super.show(hidden);
        return this;
    }

    public VideoDetailsRecoModel setModelId(long id) {
        super.id(id);
        return this;
    }

    public VideoDetailsRecoModel showModel() {
        super.show();
        return this;
    }

    public VideoDetailsRecoModel hideModel() {
        super.hide();
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Any object of another type, or one super.equals rejects, is unequal right away.
        if (!(o instanceof VideoDetailsRecoModel) || !super.equals(o)) {
            return false;
        }

        VideoDetailsRecoModel that = (VideoDetailsRecoModel) o;
        // The listeners count only by whether each is null.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        // Different RxBus instances do not make two rows unequal; only presence is compared.
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }

        // videoL and videoR are compared by value, each with null matching only null.
        if (videoL != null ? !videoL.equals(that.videoL) : that.videoL != null) {
            return false;
        }

        if (videoR != null ? !videoR.equals(that.videoR) : that.videoR != null) {
            return false;
        }

        // position is checked last and must match exactly.
        return position == that.position;

    }

    @Override
    public int hashCode() {
        // With super hash h, no listeners, a bus, null videoL and videoR, and position 4, the
        // steps reach 29791h+1, then 923521h+31, then 28629151h+961, and finally 887503681h +
        // 29795.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus == null ? 0 : 1);
        result = 31 * result + (videoL != null ? videoL.hashCode() : 0);
        result = 31 * result + (videoR != null ? videoR.hashCode() : 0);
        result = 31 * result + position;
        return result;
    }

    @Override
    public String toString() {
        // Prints rxBus, videoL, videoR and position before the superclass text. The listeners are
        // not shown.
        return "VideoDetailsRecoModel_{" +
                "rxBus=" + rxBus +
                ", videoL=" + videoL +
                ", videoR=" + videoR +
                ", position=" + position +
                "}" + super.toString();
    }
}
