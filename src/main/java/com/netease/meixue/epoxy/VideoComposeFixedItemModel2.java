/*
 * Epoxy model for VideoComposeFixedItemHolder that adds chained setters, bind-time state checks,
 * listener hooks and value equality to the fields it inherits from VideoComposeFixedItemModel.
 * Callers set it up through the setters, and each setter reports the mutation before it writes.
 * addTo then registers the model with an EpoxyController and records it for debug validation.
 * Around each bind, handlePreBind and handlePostBind check the current state against that record.
 * After the superclass unbinds, unbind passes the holder to the unbound listener. equals and
 * hashCode read the same fields, so models that are equal always hash alike.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.ComposeVideoFixed;
import com.netease.meixue.utils.RxBus;

public class VideoComposeFixedItemModel2 extends VideoComposeFixedItemModel implements com.airbnb.epoxy.GeneratedModel<VideoComposeFixedItemHolder> {
    /**
     * Optional callback run from handlePostBind after each bind. Only whether it is null counts in
     * equals and hashCode, not which listener it is.
     */
    private com.airbnb.epoxy.OnModelBoundListener<VideoComposeFixedItemModel2, VideoComposeFixedItemHolder> boundListener;
    /**
     * Optional callback run from unbind once the superclass has unbound. Like boundListener, it
     * counts in equals and hashCode only by being null or not.
     */
    private com.airbnb.epoxy.OnModelUnboundListener<VideoComposeFixedItemModel2, VideoComposeFixedItemHolder> unboundListener;

    /**
     * The untyped id, show(boolean), show() and hide() overrides forward to the typed methods below. Those call the
     * superclass and return this, so chained calls keep this model's type.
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
        // The superclass adds the model first, and addWithDebugValidation then records it, so the
        // later validate calls have an added state to compare against.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffableModel, VideoComposeFixedItemHolder holder, int pos) {
        // This runs before the holder is bound, so the message marks a change made after addTo but
        // before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", pos);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePostBind(VideoComposeFixedItemHolder holder, int pos) {
        // The bound listener runs before the second validateStateHasNotChangedSinceAdded(...) call, so anything it does to the model
        // happens before that call.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, pos);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", pos);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void unbind(VideoComposeFixedItemHolder object) {
        // The superclass unbind finishes before the listener is told, so the listener sees the
        // holder after unbinding.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public VideoComposeFixedItemModel2 setRxBus(RxBus rxBus) {
        // Like every setter here, onMutation() is called before the field is written.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public VideoComposeFixedItemModel2 setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public VideoComposeFixedItemModel2 setAllType(boolean allType) {
        onMutation();
        this.isAllType = allType;
        return this;
    }

    public VideoComposeFixedItemModel2 setPreviousFixed(boolean previousFixed) {
        onMutation();
        this.isPreviousFixed = previousFixed;
        return this;
    }

    public VideoComposeFixedItemModel2 setComposeVideoFixed(ComposeVideoFixed composeVideoFixed) {
        onMutation();
        this.composeVideoFixed = composeVideoFixed;
        return this;
    }

    public VideoComposeFixedItemModel2 setModelId(long id) {
        super.id(id);
        return this;
    }

    public VideoComposeFixedItemModel2 setModelIdString(CharSequence key) {
        super.id(key);
        return this;
    }

    public VideoComposeFixedItemModel2 showModel() {
        super.show();
        return this;
    }

    public VideoComposeFixedItemModel2 setHiddenState(boolean hidden) {
        super.show(hidden);
        return this;
    }

    public VideoComposeFixedItemModel2 hideModel() {
        super.hide();
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Rejects any object of another type, and anything super.equals rejects, before this
        // class's own fields are looked at.
        if (!(o instanceof VideoComposeFixedItemModel2) || !super.equals(o)) {
            return false;
        }

        VideoComposeFixedItemModel2 that = (VideoComposeFixedItemModel2) o;
        // Listeners compare by presence only: two models with different non-null bound listeners
        // still count as equal here.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        // rxBus is also compared by presence only, so models that hold different RxBus instances
        // compare equal and hash alike.
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }

        if (position != that.position) {
            return false;
        }

        if (isAllType != that.isAllType) {
            return false;
        }

        if (isPreviousFixed != that.isPreviousFixed) {
            return false;
        }

        // composeVideoFixed is the only field here compared by value. A null on this side matches
        // only a null on the other.
        return composeVideoFixed != null ? composeVideoFixed.equals(that.composeVideoFixed) : that.composeVideoFixed == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with the multiplier 31, using 1
        // or 0 for presence flags and booleans. For example, with super hash h, no listeners, a
        // bus and position 2, the running result after position is 923521h + 33.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (isAllType ? 1 : 0);
        result = 31 * result + (isPreviousFixed ? 1 : 0);
        result = 31 * result + (composeVideoFixed != null ? composeVideoFixed.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the model's own fields but not the listeners, then appends the superclass string.
        return "VideoComposeFixedItemModel_{" +
                "rxBus=" + rxBus +
                ", position=" + position +
                ", isAllType=" + isAllType +
                ", isPreviousFixed=" + isPreviousFixed +
                ", composeVideoFixed=" + composeVideoFixed +
                "}" + super.toString();
    }
}
