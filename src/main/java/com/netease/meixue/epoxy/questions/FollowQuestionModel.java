/*
 * Chainable Epoxy model over FollowQuestionBaseModel: setQuestion and setRxBus mark a mutation,
 * then fill the parent's fields used by its bind. addTo records the model for debug validation,
 * and both bind hooks verify the state has not changed since. Optional bound and unbound listeners
 * fire only when non-null. equals and hashCode compare the question by value, but the bus and
 * listeners only by presence.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.utils.RxBus;

public class FollowQuestionModel extends FollowQuestionBaseModel implements
        GeneratedModel<FollowQuestionHolder> {
    private OnModelBoundListener<FollowQuestionModel, FollowQuestionHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FollowQuestionModel, FollowQuestionHolder> onUnbindListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Runs after the parent's addTo, so validation compares against the model as added.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelState, FollowQuestionHolder object, int position) {
        // Reports this message if the question or bus was changed after addTo and before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to "
                +"the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(FollowQuestionHolder object, int position) {
        // The listener runs before the post-bind check, so a change made inside it is detected.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public void unbind(FollowQuestionHolder object) {
        // The unbound listener hears about the unbind only after the parent's unbind completes.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Marks the mutation before storing and returns this for chaining, for example
     * setQuestion(q).setRxBus(b).
     */
    public FollowQuestionModel setQuestion(Question question) {
        onMutation();
        super.question = question;
        return this;
    }

    /**
     * The bus reaches the holder at bind time, yet equals only checks whether it is null.
     */
    public FollowQuestionModel setRxBus(RxBus rxBus) {
        onMutation();
        super.rxBus = rxBus;
        return this;
    }

    /**
     * The id, hide and show overrides only narrow the return type for chaining.
     */
    @Override
    public FollowQuestionModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FollowQuestionModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public FollowQuestionModel hide() {
        super.hide();
        return this;
    }

    @Override
    public FollowQuestionModel show(boolean shown) {
        super.show(shown);
        return this;
    }

    @Override
    public FollowQuestionModel show() {
        super.show();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A different model class is never equal, and parent state such as the id must match
        // first.
        if (!(o instanceof FollowQuestionModel) || !super.equals(o)) {
            return false;
        }
        FollowQuestionModel that = (FollowQuestionModel) o;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Uses Question.equals, so whether an updated question counts as a change depends on how
        // Question defines equality.
        if (question != null ? !question.equals(that.question) : that.question != null) {
            return false;
        }
        // Presence-only check: a new, non-null bus instance alone keeps the models equal.
        return (rxBus == null) == (that.rxBus == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        // A null question adds 0, and a non-null one adds its own hashCode, matching the value
        // check in equals.
        result = 31 * result + (question != null ? question.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the question and bus through their own toString, then appends the parent's text.
        return "FollowQuestionModel_{"
            + "question=" + question
            + ", rxBus=" + rxBus
            + "}" + super.toString();
    }
}
