/*
 * Describes one evaluation row of the product details list as an Epoxy model carrying an
 * Evaluation, an RxBus, a stored position and the inherited section. The fluent setters fill these
 * in, each calling onMutation() first. The controller then adds the model with addTo(), which
 * records its state for debug validation. Epoxy checks that state before binding and again after
 * the parent has passed the fields to the holder and the optional listener has run. equals() and
 * hashCode() compare the evaluation by content, position and section by value, and the bus only by
 * presence.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.data.model.product.Evaluation;
import com.netease.meixue.utils.RxBus;

public class DetailsProductEvaluationModel
        extends DetailsProductEvaluationBaseModel
        implements
        com.airbnb.epoxy.GeneratedModel<DetailsProductEvaluationHolder> {
    /**
     * Optional hooks, invoked only when non-null, around binding and unbinding.
     */
    private com.airbnb.epoxy.OnModelBoundListener<DetailsProductEvaluationModel, DetailsProductEvaluationHolder> bindListener;
    private com.airbnb.epoxy.OnModelUnboundListener<DetailsProductEvaluationModel, DetailsProductEvaluationHolder> unbindListener;

    public DetailsProductEvaluationModel() {
        super();
    }

    /**
     * Delegates to setId, which calls super.id() so this override is not entered again.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        return this.setId(id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(CharSequence idText) {
        return this.setIdText(idText);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show(boolean shown) {
        return this.setShown(shown);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show() {
        return this.showSelf();
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel hide() {
        return this.hideSelf();
    }

    /**
     * The parent's addTo runs before addWithDebugValidation records the state used by both
     * validation calls.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelView) {
        super.addTo(modelView);
        addWithDebugValidation(modelView);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffHelper, DetailsProductEvaluationHolder holderToUpdate, int position) {
        // The position parameter shadows the position field, so the check reports the adapter
        // position and not the value stored through setPosition.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailsProductEvaluationHolder object, int position) {
        // The listener runs before the second check, so a listener that changes a field makes the
        // check fail.
        if (this.bindListener != null) {
            this.bindListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DetailsProductEvaluationHolder object) {
        // The parent's unbind runs before the unbound listener is told.
        super.unbind(object);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Each setter calls onMutation() before assigning; keep that order in any setter added here.
     */
    public DetailsProductEvaluationModel setEvaluation(Evaluation evaluation) {
        this.onMutation();
        this.evaluation = evaluation;
        return this;
    }

    public DetailsProductEvaluationModel setBus(RxBus bus) {
        this.onMutation();
        this.bus = bus;
        return this;
    }

    /**
     * Unlike the bus, position takes part in equals() and hashCode() by value, so changing it from
     * 2 to 3 makes this model differ from a copy holding 2.
     */
    public DetailsProductEvaluationModel setPosition(int position) {
        this.onMutation();
        this.position = position;
        return this;
    }

    public DetailsProductEvaluationModel setSection(int section) {
        this.onMutation();
        this.section = section;
        return this;
    }

    public DetailsProductEvaluationModel setId(long id) {
        super.id(id);
        return this;
    }

    public DetailsProductEvaluationModel setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public DetailsProductEvaluationModel showSelf() {
        super.show();
        return this;
    }

    public DetailsProductEvaluationModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public DetailsProductEvaluationModel hideSelf() {
        super.hide();
        return this;
    }

    // Listeners and the bus are compared only by whether they are set.
    @Override
    public boolean equals(Object o) {
        // Starts false and becomes true only on identity, or when the type test, the parent's
        // equals and every field test pass, with tests evaluated left to right and stopping at the
        // first failure.
        boolean equal = false;
        if (o == this) {
            equal = true;
        } else if (o instanceof DetailsProductEvaluationModel && super.equals(o)) {
            DetailsProductEvaluationModel that = (DetailsProductEvaluationModel) o;
            if ((this.bindListener == null) == (that.bindListener == null) && (this.unbindListener == null) == (that.unbindListener == null) && (this.evaluation != null ? this.evaluation.equals(that.evaluation) : that.evaluation == null) && (this.bus == null) == (that.bus == null) && this.position == that.position && this.section == that.section) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Fields are combined with a factor of 31 in equals() order. If super.hashCode() were 0,
        // nothing but position 1 and section 4 were set, the steps give 0, 0, 0, 0, then 1, then
        // 31*1+4 = 35.
        int result = super.hashCode();
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.evaluation != null ? this.evaluation.hashCode() : 0);
        result = 31 * result + (this.bus != null ? 1 : 0);
        result = 31 * result + this.position;
        result = 31 * result + this.section;
        return result;
    }

    @Override
    public String toString() {
        // Lists the four fields and then appends the parent's text.
        return "DetailsProductEvaluationModel_{evaluation=" + this.evaluation + ", bus=" + this.bus + ", position=" + this.position + ", section=" + this.section + "}" + super.toString();
    }
}
