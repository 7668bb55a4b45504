/*
 * Concrete Epoxy model for question cards, shaped like Epoxy's generated models. Fluent setters
 * record the question, bus and position, and each calls onMutation before writing. Epoxy calls
 * addTo, then handlePreBind, the inherited bind and handlePostBind, and later unbind. Debug
 * validation compares the model's state at add time with its state before and after binding.
 * equals and hashCode let Epoxy's diffing decide whether a card needs rebinding.
 */
package com.netease.meixue.epoxy.content;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.R;
import com.netease.meixue.data.model.content.QuestionContent;
import com.netease.meixue.utils.RxBus;

public class QuestionContentModel extends BaseQuestionContentModel
        implements GeneratedModel<QuestionContentHolder> {
    /**
     * Equality and hashing look only at whether each listener is set, not at which listener it is.
     */
    private OnModelBoundListener<QuestionContentModel, QuestionContentHolder> onBoundListener;
    private OnModelUnboundListener<QuestionContentModel, QuestionContentHolder>
            onUnboundListener;

    public QuestionContentModel() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model for Epoxy's debug check, which gives the later validation calls their
        // baseline.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final QuestionContentHolder object,
            final int position) {
        // Throws if a hashed field changed after the model was added, for example a call to
        // position(5) after addTo.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(final QuestionContentHolder object, final int position) {
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, position);
        }
        // Runs after the listener, so a listener that changes the model is caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(QuestionContentHolder object) {
        // Base cleanup runs before the unbound listener sees the holder.
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
    }

    public QuestionContentModel question(QuestionContent question) {
        // onMutation comes before the write so that Epoxy can reject changes to a model it has
        // already added.
        onMutation();
        this.question = question;
        return this;
    }

    public QuestionContentModel rxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public QuestionContentModel position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    @Override
    public QuestionContentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public QuestionContentModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public QuestionContentModel hide() {
        super.hide();
        return this;
    }

    @Override
    public QuestionContentModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public QuestionContentModel show() {
        super.show();
        return this;
    }

    @Override
    protected QuestionContentHolder createNewHolder() {
        return new QuestionContentHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_content_question;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QuestionContentModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        QuestionContentModel that = (QuestionContentModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // Only the question is compared by value. The bus counts only by presence, so two
        // different RxBus instances still compare equal.
        if (question != null ? !question.equals(that.question) : that.question != null) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners and bus add 1 or 0, which keeps the hash consistent with presence-only
        // equality.
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (question != null ? question.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        // Position feeds the hash directly, so moving a card from position 2 to 3 changes its
        // hash.
        result = 31 * result + position;
        return result;
    }

    @Override
    public String toString() {
        return "QuestionContentModel_{"
                + "flow=" + question
                + ", rxBus=" + rxBus
                + ", position=" + position
                + "}"
                + super.toString();
    }
}
