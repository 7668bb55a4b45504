/*
 * Chainable Epoxy model over AnswerDetailTextBaseModel. setContent, setHtml and setCurrentPage
 * mark a mutation, then write the parent's fields, which the parent's bind hands to the holder.
 * addTo records state for debug validation, and both bind hooks compare against that record, so a
 * change after adding is reported. Optional bound and unbound listeners run only when non-null.
 * equals and hashCode compare content and html by value, but rxBus, currentPage and the listeners
 * only by whether they are null.
 */
package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class AnswerDetailTextModel extends AnswerDetailTextBaseModel implements
        GeneratedModel<AnswerDetailTextHolder> {
    private OnModelBoundListener<AnswerDetailTextModel, AnswerDetailTextHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AnswerDetailTextModel, AnswerDetailTextHolder> onUnbindListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelCollector) {
        // Parent addTo comes first, so the validation record reflects the model exactly as added.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelState, AnswerDetailTextHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to "
                +"the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AnswerDetailTextHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public void unbind(AnswerDetailTextHolder object) {
        // The parent's unbind completes before the unbound listener is notified.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Each setter calls onMutation before assigning and returns this, for example
     * setContent(c).setHtml(h).
     */
    public AnswerDetailTextModel setContent(String content) {
        onMutation();
        super.content = content;
        return this;
    }

    public AnswerDetailTextModel setHtml(String html) {
        onMutation();
        super.html = html;
        return this;
    }

    /**
     * currentPage is an untyped Object handed through to the holder; equals only asks whether it
     * is null, so replacing one page object with another leaves the models equal.
     */
    public AnswerDetailTextModel setCurrentPage(Object currentPage) {
        onMutation();
        super.currentPage = currentPage;
        return this;
    }

    @Override
    public AnswerDetailTextModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AnswerDetailTextModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public AnswerDetailTextModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AnswerDetailTextModel show(boolean shown) {
        super.show(shown);
        return this;
    }

    @Override
    public AnswerDetailTextModel show() {
        super.show();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Type and parent state such as the id are checked before any field.
        if (!(o instanceof AnswerDetailTextModel) || !super.equals(o)) {
            return false;
        }
        AnswerDetailTextModel that = (AnswerDetailTextModel) o;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // rxBus counts only by presence, so two models with different buses compare equal here.
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        // content and html compare by value, with null equal only to null.
        if (content != null ? !content.equals(that.content) : that.content != null) {
            return false;
        }
        if (html != null ? !html.equals(that.html) : that.html != null) {
            return false;
        }
        return (currentPage == null) == (that.currentPage == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        // A null content or html adds 0, the same as an absent presence-only field.
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (html != null ? html.hashCode() : 0);
        result = 31 * result + (currentPage != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints each field through its own toString, then appends the parent's text.
        return "AnswerDetailTextModel_{"
            + "rxBus=" + rxBus
            + ", content=" + content
            + ", html=" + html
            + ", currentPage=" + currentPage
            + "}" + super.toString();
    }
}
