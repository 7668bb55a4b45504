/*
 * Chainable Epoxy model over AnswerDetailTimeBaseModel whose only data setter, setCreateTime,
 * marks a mutation before writing the parent's field. addTo records the model for debug
 * validation, and the pre-bind and post-bind hooks compare the current state with that record.
 * Optional bound and unbound listeners run only when set. equals and hashCode use createTime by
 * value and the bus and listeners only by presence.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class AnswerDetailTimeModel extends AnswerDetailTimeBaseModel implements
        GeneratedModel<AnswerDetailTimeHolder> {
    private OnModelBoundListener<AnswerDetailTimeModel, AnswerDetailTimeHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AnswerDetailTimeModel, AnswerDetailTimeHolder> onUnbindListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Parent addTo runs first, so the recorded state is the one the model was added with.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelState, AnswerDetailTimeHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to "
                +"the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AnswerDetailTimeHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public void unbind(AnswerDetailTimeHolder object) {
        // Notifies the unbound listener only after the parent's unbind has run.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Marks the mutation before writing and returns this for chaining with id and show.
     */
    public AnswerDetailTimeModel setCreateTime(long createTime) {
        onMutation();
        super.createTime = createTime;
        return this;
    }

    /**
     * The id, hide and show overrides only return this class for chaining.
     */
    @Override
    public AnswerDetailTimeModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AnswerDetailTimeModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public AnswerDetailTimeModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AnswerDetailTimeModel show(boolean shown) {
        super.show(shown);
        return this;
    }

    @Override
    public AnswerDetailTimeModel show() {
        super.show();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Another model class is never equal, and parent state such as the id must also match.
        if (!(o instanceof AnswerDetailTimeModel) || !super.equals(o)) {
            return false;
        }
        AnswerDetailTimeModel that = (AnswerDetailTimeModel) o;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // rxBus compares only by presence, so different bus instances do not make models unequal.
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        // createTime compares exactly, so two times that fold to the same hash below still differ
        // here.
        if (createTime != that.createTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        // Folds the 64-bit time into an int by XOR of its halves: for 4294967297, where the high
        // and low words are both 1, the term is 0, and for 5 it is 5.
        result = 31 * result + (int) (createTime ^ (createTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "AnswerDetailTimeModel_{"
            + "rxBus=" + rxBus
            + ", createTime=" + createTime
            + "}" + super.toString();
    }
}
