/*
 * Adds bind and unbind listener hooks, state checks around binding, and chainable setters on top
 * of CompositeQaAnswerModel, whose rxBus, currentPage, cardMode, qaItem and position fields it
 * writes and compares. A controller calls addTo when it adds the model. At bind time handlePreBind
 * checks the state first, then handlePostBind runs the bound listener and checks again. unbind
 * runs the parent's unbind and then the unbound listener. equals and hashCode use the same set of
 * fields, so two models built from the same data are equal and hash alike.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.utils.RxBus;

/**
 * Model bound to a {@link CompositeQaAnswerHolder}.
 */
public class CompositeQaAnswerModel2 extends CompositeQaAnswerModel implements GeneratedModel<CompositeQaAnswerHolder> {
    /**
     * Called from handlePostBind once the holder is bound, and skipped when null. Only whether it
     * is set counts in equals and hashCode.
     */
    private OnModelBoundListener<CompositeQaAnswerModel2, CompositeQaAnswerHolder> onBindListener;
    /**
     * Called from unbind after the parent's unbind, and skipped when null. Only whether it is set
     * counts in equals and hashCode.
     */
    private OnModelUnboundListener<CompositeQaAnswerModel2, CompositeQaAnswerHolder> onUnbindListener;

    /**
     * super.addTo(controller) runs before addWithDebugValidation(controller), so the parent's step with the same argument always comes
     * first.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CompositeQaAnswerHolder object, int position) {
        // Runs before the holder is bound; the message names that phase, so a report can tell this
        // check from the one after binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CompositeQaAnswerHolder object, int position) {
        // The listener runs before the second check, so any field change made inside the listener
        // has already happened when that check runs.
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * super.unbind runs before the unbind listener, so the listener sees the holder after the parent's
     * step.
     */
    @Override
    public void unbind(CompositeQaAnswerHolder object) {
        super.unbind(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Every field setter calls onMutation() before it writes the field and returns this so calls can be
     * chained.
     */
    public CompositeQaAnswerModel2 setRxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public CompositeQaAnswerModel2 setCurrentPage(Object currentPage) {
        onMutation();
        this.currentPage = currentPage;
        return this;
    }

    public CompositeQaAnswerModel2 setCardMode(boolean cardMode) {
        onMutation();
        this.cardMode = cardMode;
        return this;
    }

    public CompositeQaAnswerModel2 setQaItem(QaItem qaItem) {
        onMutation();
        this.qaItem = qaItem;
        return this;
    }

    /**
     * Only reads the field, so it does not call onMutation().
     */
    public QaItem getQaItem() {
        return qaItem;
    }

    public CompositeQaAnswerModel2 setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public CompositeQaAnswerModel2 withId(long id) {
        // Delegates to Epoxy's id(long) and returns this typed as CompositeQaAnswerModel2, so a
        // chain can go on to the setters above.
        super.id(id);
        return this;
    }

    public CompositeQaAnswerModel2 withIdText(CharSequence text) {
        // Same as withId, but the id comes from Epoxy's id(CharSequence).
        super.id(text);
        return this;
    }

    public CompositeQaAnswerModel2 showFluently() {
        super.show();
        return this;
    }

    public CompositeQaAnswerModel2 withIdFlag(boolean hasStableIds) {
        // Forwards the flag to show(boolean) and returns this for chaining.
        super.show(hasStableIds);
        return this;
    }

    public CompositeQaAnswerModel2 hideFluently() {
        super.hide();
        return this;
    }

    /**
     * rxBus and currentPage count only by being null or not: two models with different non-null
     * buses but equal cardMode, qaItem and position compare equal. qaItem is compared with its own equals,
     * and null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // The same instance returns true before any field is read.
        if (o == this) {
            result = true;
        } else if (o instanceof CompositeQaAnswerModel2 && super.equals(o)) {
            CompositeQaAnswerModel2 that = (CompositeQaAnswerModel2) o;
            // Both listeners also count only by being null or not, in the same way as rxBus.
            if ((this.onBindListener == null) == (that.onBindListener == null)
                    && (this.onUnbindListener == null) == (that.onUnbindListener == null)
                    && (this.rxBus == null) == (that.rxBus == null) && (this.currentPage == null) == (that.currentPage == null) && this.cardMode == that.cardMode && (this.qaItem == null ? that.qaItem == null : this.qaItem.equals(that.qaItem)) && this.position == that.position) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in each field with factor 31, covering the same
        // fields equals compares. Example with a parent hash of 0, no listeners, rxBus set,
        // currentPage null, cardMode true, qaItem null and position 2: the steps give 0, 0, 1, 31,
        // 962, 29822, then 924484.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (currentPage != null ? 1 : 0);
        result = 31 * result + (cardMode ? 1 : 0);
        result = 31 * result + (qaItem != null ? qaItem.hashCode() : 0);
        // position is added last and unchanged, so two models that differ only in position have
        // hashes that differ by exactly that amount.
        result = 31 * result + position;
        return result;
    }

    @Override
    public String toString() {
        // Lists this class's data fields, leaving out the listeners, then appends the parent's
        // toString().
        return "CompositeQaAnswerModel_{" +
                "rxBus=" + rxBus +
                ", currentPage=" + currentPage +
                ", cardMode=" + cardMode +
                ", qaItem=" + qaItem +
                ", position=" + position +
                "}" + super.toString();
    }
}
