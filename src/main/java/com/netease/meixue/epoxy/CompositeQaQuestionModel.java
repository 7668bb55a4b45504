/*
 * Epoxy model for the question row of a composite Q&A list. It reuses
 * CompositeQaQuestionModelBase's fields and bind, and adds listener hooks, state checks around
 * binding, and chainable id, show and hide calls. It has no field setters; the base fields are
 * package-private and can be set directly from this package. A controller adds the model through
 * addTo. handlePreBind checks the state before binding, handlePostBind runs the listener and then
 * checks again, and unbind runs the base unbind before the unbound listener.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.model.QaItem;

/**
 * Model bound to a {@link CompositeQaQuestionHolder}.
 */
public class CompositeQaQuestionModel extends CompositeQaQuestionModelBase
        implements GeneratedModel<CompositeQaQuestionHolder> {
    /**
     * Run by handlePostBind when set. Only its presence counts in equals and hashCode.
     */
    private OnModelBoundListener<CompositeQaQuestionModel, CompositeQaQuestionHolder> onBindListener;
    /**
     * Run by unbind after the base unbind when set. Only its presence counts in equals and
     * hashCode.
     */
    private OnModelUnboundListener<CompositeQaQuestionModel, CompositeQaQuestionHolder> onUnbindListener;

    /**
     * super.addTo(controller) is always called before addWithDebugValidation(controller).
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CompositeQaQuestionHolder object, int position) {
        // Check made before binding, with the same position the bind uses.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener runs first, and then the "changed during the bind call" call gets the same
     * position.
     */
    @Override
    public void handlePostBind(CompositeQaQuestionHolder object, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CompositeQaQuestionHolder object) {
        // The base unbind runs first, so the listener receives the holder after the base has
        // finished with it.
        super.unbind(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Only reads the field, so it does not call onMutation().
     */
    public QaItem getQaItem() {
        return qaItem;
    }

    public CompositeQaQuestionModel withId(long id) {
        // Delegates to Epoxy's id(long) and returns this class's type so the chain continues.
        super.id(id);
        return this;
    }

    public CompositeQaQuestionModel withIdText(CharSequence text) {
        super.id(text);
        return this;
    }

    public CompositeQaQuestionModel showFluently() {
        super.show();
        return this;
    }

    public CompositeQaQuestionModel withIdFlag(boolean hasStableIds) {
        // Forwards the flag to show(boolean) and returns this.
        super.show(hasStableIds);
        return this;
    }

    public CompositeQaQuestionModel hideFluently() {
        super.hide();
        return this;
    }

    /**
     * rxBus, accountManager, navigator and currentPage only need to match on nullness. cardMode and
     * position must be equal, and qaItem is compared with equals, where null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // The same instance is equal without comparing any fields.
        if (o == this) {
            result = true;
        } else if (o instanceof CompositeQaQuestionModel && super.equals(o)) {
            CompositeQaQuestionModel that = (CompositeQaQuestionModel) o;
            // position is compared before qaItem here, and hashCode folds them in the same order;
            // the listeners count only by presence.
            if ((this.onBindListener == null) == (that.onBindListener == null)
                    && (this.onUnbindListener == null) == (that.onUnbindListener == null) && (this.rxBus == null) == (that.rxBus == null)
                    && (this.accountManager == null) == (that.accountManager == null)
                    && (this.navigator == null) == (that.navigator == null)
                    && (this.currentPage == null) == (that.currentPage == null) && this.cardMode == that.cardMode && this.position == that.position && (this.qaItem != null ? this.qaItem.equals(that.qaItem) : that.qaItem == null)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with factor 31. Example with a base hash of 0, no
        // listeners, rxBus, accountManager and navigator set, currentPage null, cardMode false,
        // position 1 and qaItem null: 0, 0, 1, 32, 993, 30783, 954273, 29582464, then 917056384.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (accountManager != null ? 1 : 0);
        result = 31 * result + (navigator != null ? 1 : 0);
        result = 31 * result + (currentPage != null ? 1 : 0);
        result = 31 * result + (cardMode ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (qaItem != null ? qaItem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the data fields, leaving out the listeners, then appends the base's toString().
        return "CompositeQaQuestionModel_{" +
                "rxBus=" + rxBus +
                ", accountManager=" + accountManager +
                ", navigator=" + navigator +
                ", currentPage=" + currentPage +
                ", cardMode=" + cardMode +
                ", position=" + position +
                ", qaItem=" + qaItem +
                "}" + super.toString();
    }
}
