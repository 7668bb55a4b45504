/*
 * Chainable Epoxy model over QuestionDetailEmptyBaseModel that adds no data setters, only id, hide
 * and show overrides returning this class. addTo records the model for debug validation, and the
 * pre-bind and post-bind hooks check that its state has not changed since. Optional bound and
 * unbound listeners fire only when non-null. equals and hashCode look at parent state, listener
 * presence and whether rxBus is set.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class QuestionDetailEmptyModel extends QuestionDetailEmptyBaseModel implements
        GeneratedModel<QuestionDetailEmptyHolder> {
    private OnModelBoundListener<QuestionDetailEmptyModel, QuestionDetailEmptyHolder>
            onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<QuestionDetailEmptyModel, QuestionDetailEmptyHolder>
            onUnbindListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Runs after the parent's addTo, so validation compares against the model as added.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelState, QuestionDetailEmptyHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to "
                +"the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(QuestionDetailEmptyHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public void unbind(QuestionDetailEmptyHolder object) {
        // The unbound listener is called only after the parent's unbind completes.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * These overrides only narrow the return type so calls such as id(1).show() chain.
     */
    @Override
    public QuestionDetailEmptyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public QuestionDetailEmptyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public QuestionDetailEmptyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public QuestionDetailEmptyModel show(boolean shown) {
        super.show(shown);
        return this;
    }

    @Override
    public QuestionDetailEmptyModel show() {
        super.show();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A model of another class is never equal, and parent state such as the id must match.
        if (!(o instanceof QuestionDetailEmptyModel) || !super.equals(o)) {
            return false;
        }
        QuestionDetailEmptyModel that = (QuestionDetailEmptyModel) o;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // With no data fields, two empty models differ only in parent state, listener presence or
        // whether rxBus is set.
        return (rxBus == null) == (that.rxBus == null);
    }

    @Override
    public int hashCode() {
        // Three presence bits over the parent hash: with only rxBus set, the result is
        // 31*(31*(31*s+0)+0)+1 for parent hash s.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuestionDetailEmptyModel_{"
            + "rxBus=" + rxBus
            + "}" + super.toString();
    }
}
