/*
 * Chainable Epoxy model over QuestionDetailAnswerBaseModel whose setters mark a mutation, then
 * fill the parent's six fields that its bind passes to the holder. getAnswer reads the answer back
 * without marking a mutation. addTo records state for debug validation, and both bind hooks
 * compare against it. Optional bound and unbound listeners run only when non-null. equals and
 * hashCode compare answer and position by value, but the bus, navigator, account manager,
 * currentPage and listeners only by whether they are null.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

public class QuestionDetailAnswerModel extends QuestionDetailAnswerBaseModel implements
        GeneratedModel<QuestionDetailAnswerHolder> {
    /**
     * Private callbacks, consulted only by the bind hooks, equals and hashCode; each is skipped
     * while null.
     */
    private OnModelBoundListener<QuestionDetailAnswerModel, QuestionDetailAnswerHolder>
            onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<QuestionDetailAnswerModel, QuestionDetailAnswerHolder>
            onUnbindListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Parent addTo first, so the validation record matches the model as added.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelState, QuestionDetailAnswerHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to "
                +"the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(QuestionDetailAnswerHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public void unbind(QuestionDetailAnswerHolder object) {
        // The parent's unbind completes before the unbound listener is called.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Each setter marks a mutation before assigning and returns this, for example
     * setAnswer(a).setPosition(0).
     */
    public QuestionDetailAnswerModel setRxBus(RxBus rxBus) {
        onMutation();
        super.rxBus = rxBus;
        return this;
    }

    public QuestionDetailAnswerModel setNavigator(ActivityNavigator navigator) {
        onMutation();
        super.navigator = navigator;
        return this;
    }

    public QuestionDetailAnswerModel setAccountManager(AccountManager accountManager) {
        onMutation();
        super.accountManager = accountManager;
        return this;
    }

    /**
     * currentPage is an untyped Object passed through to bindAnswer and compared only by presence.
     */
    public QuestionDetailAnswerModel setCurrentPage(Object currentPage) {
        onMutation();
        super.currentPage = currentPage;
        return this;
    }

    public QuestionDetailAnswerModel setAnswer(Answer answer) {
        onMutation();
        super.answer = answer;
        return this;
    }

    /**
     * A plain read with no onMutation, so calling it never counts as a change to the model.
     */
    public Answer getAnswer() {
        return super.answer;
    }

    /**
     * Model data compared in equals; shifting an answer's position therefore makes its model
     * differ.
     */
    public QuestionDetailAnswerModel setPosition(int position) {
        onMutation();
        super.position = position;
        return this;
    }

    @Override
    public QuestionDetailAnswerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public QuestionDetailAnswerModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public QuestionDetailAnswerModel hide() {
        super.hide();
        return this;
    }

    @Override
    public QuestionDetailAnswerModel show(boolean shown) {
        super.show(shown);
        return this;
    }

    @Override
    public QuestionDetailAnswerModel show() {
        super.show();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Another model class is never equal, and parent state such as the id must match first.
        if (!(o instanceof QuestionDetailAnswerModel) || !super.equals(o)) {
            return false;
        }
        QuestionDetailAnswerModel that = (QuestionDetailAnswerModel) o;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The bus, navigator, account manager and currentPage count only by presence, so swapping
        // one non-null instance for another leaves models equal.
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if ((navigator == null) != (that.navigator == null)) {
            return false;
        }
        if ((accountManager == null) != (that.accountManager == null)) {
            return false;
        }
        if ((currentPage == null) != (that.currentPage == null)) {
            return false;
        }
        // answer compares through Answer.equals, with null equal only to null.
        if (answer != null ? !answer.equals(that.answer) : that.answer != null) {
            return false;
        }
        // Position compares by value, so inserting an answer above shifts the positions below and
        // makes their models unequal.
        return position == that.position;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (navigator != null ? 1 : 0);
        result = 31 * result + (accountManager != null ? 1 : 0);
        result = 31 * result + (currentPage != null ? 1 : 0);
        result = 31 * result + (answer != null ? answer.hashCode() : 0);
        // Position adds as a raw int; for parent hash s, no listeners, all references set, answer
        // hash a and position 2, the last step is 31*prev + 2.
        result = 31 * result + position;
        return result;
    }

    @Override
    public String toString() {
        // Prints every field through its own toString, then the parent's text.
        return "QuestionDetailAnswerModel_{"
            + "rxBus=" + rxBus
            + ", navigator=" + navigator
            + ", accountManager=" + accountManager
            + ", currentPage=" + currentPage
            + ", answer=" + answer
            + ", position=" + position
            + "}" + super.toString();
    }
}
