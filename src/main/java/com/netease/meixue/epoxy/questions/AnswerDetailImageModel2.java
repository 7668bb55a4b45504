/*
 * Chainable Epoxy model for an answer-detail image row, storing the bus, image url, width, height
 * and autoLoad flag into fields inherited from AnswerDetailImageModel. Every setter calls
 * onMutation before writing, so Epoxy can notice edits made after the model has joined a
 * controller. addTo records the model for debug validation, and handlePreBind and handlePostBind
 * later check that its state has not moved since. Optional bound and unbound listeners fire only
 * when non-null. equals and hashCode compare url, width, height and autoLoad by value, but the bus
 * and listeners only by whether they are null.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.utils.RxBus;

public class AnswerDetailImageModel2 extends AnswerDetailImageModel implements
        GeneratedModel<AnswerDetailImageHolder> {
    /**
     * Optional callbacks, read only by the bind hooks, equals and hashCode; a null listener is
     * simply skipped.
     */
    private OnModelBoundListener<AnswerDetailImageModel2, AnswerDetailImageHolder>
            onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AnswerDetailImageModel2, AnswerDetailImageHolder>
            onUnbindListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Runs after the parent's addTo, so the state recorded for validation is the state the
        // model was added with.
        addWithDebugValidation(modelCollector);
    }

    /**
     * Before the holder is touched, reports this message if the model's state differs from what
     * was recorded at addTo, for example after setWidth on a model already in the controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder modelState, AnswerDetailImageHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to "
                +"the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the second state check, so the check also covers any change
     * made inside the listener.
     */
    @Override
    public void handlePostBind(AnswerDetailImageHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public void unbind(AnswerDetailImageHolder object) {
        // The parent's unbind finishes before the unbound listener is told, so the listener runs
        // after the parent's cleanup.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Like each setter here, marks a mutation first and returns this for chaining, for example
     * setUrl(u).setWidth(300).setHeight(200).
     */
    public AnswerDetailImageModel2 setRxBus(RxBus rxBus) {
        onMutation();
        super.rxBus = rxBus;
        return this;
    }

    public AnswerDetailImageModel2 setUrl(String url) {
        onMutation();
        super.url = url;
        return this;
    }

    public AnswerDetailImageModel2 setWidth(int width) {
        onMutation();
        super.width = width;
        return this;
    }

    public AnswerDetailImageModel2 setHeight(int height) {
        onMutation();
        super.height = height;
        return this;
    }

    public AnswerDetailImageModel2 setAutoLoad(boolean autoLoad) {
        onMutation();
        super.autoLoad = autoLoad;
        return this;
    }

    /**
     * The id, hide and show overrides only narrow the return type to this class, so they chain
     * with the setters.
     */
    @Override
    public AnswerDetailImageModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AnswerDetailImageModel2 id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public AnswerDetailImageModel2 hide() {
        super.hide();
        return this;
    }

    @Override
    public AnswerDetailImageModel2 show(boolean shown) {
        super.show(shown);
        return this;
    }

    @Override
    public AnswerDetailImageModel2 show() {
        super.show();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A model of another class is never equal, even with the same field values, and parent
        // state such as the id must match too.
        if (!(o instanceof AnswerDetailImageModel2) || !super.equals(o)) {
            return false;
        }
        AnswerDetailImageModel2 that = (AnswerDetailImageModel2) o;
        // Listeners and the bus compare only by presence: two models holding different non-null
        // buses still count as equal.
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        // url compares by value, with null equal only to null.
        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        if (width != that.width) {
            return false;
        }
        if (height != that.height) {
            return false;
        }
        return autoLoad == that.autoLoad;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Presence-only fields add 1 or 0, matching equals; with a bus and no listeners these
        // three steps give 31*(31*(31*s+0)+0)+1 for parent hash s.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        // width and height enter as raw ints; any overflow wraps, as Java int arithmetic does.
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + (autoLoad ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AnswerDetailImageModel_{"
            + "rxBus=" + rxBus
            + ", url=" + url
            + ", width=" + width
            + ", height=" + height
            + ", autoLoad=" + autoLoad
            + "}" + super.toString();
    }
}
