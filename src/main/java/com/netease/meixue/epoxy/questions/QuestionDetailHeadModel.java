/*
 * Builds the question-detail header row for an Epoxy list: chained setters fill the question, bus
 * and page fields held in QuestionDetailHeadModelBase, and Epoxy later binds them into a
 * QuestionDetailHeadHolder. The id and visibility calls go through typed setters so a chain keeps
 * this class's type. addTo puts the model into a controller and turns on its validation;
 * handlePreBind and handlePostBind then check that the fields are unchanged before and after
 * binding, with any bound listener run in between. equals and hashCode decide when Epoxy sees the
 * model as changed: the question counts by content, while the bus, page and listeners count only
 * by being null or not.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.utils.RxBus;

public class QuestionDetailHeadModel extends QuestionDetailHeadModelBase
        implements com.airbnb.epoxy.GeneratedModel<QuestionDetailHeadHolder> {
    /**
     * Run by handlePostBind after each bind, when set.
     */
    private OnModelBoundListener<QuestionDetailHeadModel, QuestionDetailHeadHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Run by unbind after the superclass has unbound the holder, when set.
     */
    private OnModelUnboundListener<QuestionDetailHeadModel, QuestionDetailHeadHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        return setId(id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(CharSequence id) {
        return setStringId(id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show(boolean show) {
        return setShown(show);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show() {
        return setShownNow();
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel hide() {
        return setHidden();
    }

    /**
     * The superclass call runs first, then addWithDebugValidation gets the same controller.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder modelToBind, QuestionDetailHeadHolder object, int position) {
        // Runs before Epoxy binds the holder, comparing the current fields with the state recorded
        // by addWithDebugValidation.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(QuestionDetailHeadHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the second check, so a listener that changes this model's
            // fields makes that check fail.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(QuestionDetailHeadHolder object) {
        // The superclass unbinds first, so the listener sees a holder that has already been
        // released by the model.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Each setter calls onMutation() before writing its field; keep that order when adding a field.
     */
    public QuestionDetailHeadModel setRxBus(RxBus rxBus) {
        // Running first lets Epoxy reject a change to a model that already belongs to a
        // controller, before the field takes the new value.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public QuestionDetailHeadModel setCurrentPage(Object currentPage) {
        onMutation();
        this.currentPage = currentPage;
        return this;
    }

    public QuestionDetailHeadModel setQuestion(Question question) {
        onMutation();
        this.question = question;
        return this;
    }

    /**
     * The id and visibility setters return this type so calls can chain; the id, show(boolean), show() and hide() overrides above
     * forward to them.
     */
    public QuestionDetailHeadModel setId(long id) {
        super.id(id);
        return this;
    }

    public QuestionDetailHeadModel setStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    public QuestionDetailHeadModel setShownNow() {
        super.show();
        return this;
    }

    public QuestionDetailHeadModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    public QuestionDetailHeadModel setHidden() {
        super.hide();
        return this;
    }

    /**
     * Identity and type are checked first, then Epoxy's own fields through super.equals. Swapping
     * one non-null RxBus or page object for another leaves two models equal, so that change alone
     * does not count as a new state.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QuestionDetailHeadModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        QuestionDetailHeadModel that = (QuestionDetailHeadModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if ((currentPage == null) != (that.currentPage == null)) {
            return false;
        }
        // Uses Question's own equals; two null questions count as equal, while one null and one
        // set makes the models differ.
        if (question != null ? !question.equals(that.question) : that.question != null) {
            return false;
        }

        return true;
    }

    /**
     * Mirrors equals field by field so equal models hash alike. With super.hashCode() at 0, no
     * listeners, a bus and page both set and a null question, the running result is 0, 0, 1, 32,
     * then 992.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (currentPage != null ? 1 : 0);
        result = 31 * result + (question != null ? question.hashCode() : 0);
        return result;
    }

    /**
     * Listeners are left out; the superclass text is appended after the closing brace.
     */
    @Override
    public String toString() {
        return "QuestionDetailHeadModel_{" +
                "rxBus=" + rxBus +
                ", currentPage=" + currentPage +
                ", question=" + question +
                "}" + super.toString();
    }
}
