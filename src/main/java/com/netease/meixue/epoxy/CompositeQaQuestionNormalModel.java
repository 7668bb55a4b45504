/*
 * Builds the Epoxy list row that shows a QaItem. The chained setters store seven values in the
 * fields of CompositeQaQuestionNormalModelBase, and that base's bind hands all seven to the
 * holder. addTo records the model with its controller. The pre-bind and post-bind checks then
 * require the model's state, as measured by hashCode, to match what it was when the model was
 * added. equals and hashCode decide whether Epoxy sees the row as changed and rebinds it.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

public class CompositeQaQuestionNormalModel extends CompositeQaQuestionNormalModelBase
        implements GeneratedModel<CompositeQaQuestionNormalHolder> {
    /**
     * Optional callback run after each bind; equals and hashCode only look at whether it is set,
     * not at which listener it is.
     */
    private OnModelBoundListener<CompositeQaQuestionNormalModel, CompositeQaQuestionNormalHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Optional callback run from unbind, after the base class has unbound the holder.
     */
    private OnModelUnboundListener<CompositeQaQuestionNormalModel, CompositeQaQuestionNormalHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * The typed id and visibility methods below return this, so chained calls keep this
     * class as their return type.
     */
    @Override
    public void addTo(EpoxyController holder) {
        // super.addTo puts the model into the controller; addWithDebugValidation then records the
        // hash code that the bind-time checks compare against.
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, CompositeQaQuestionNormalHolder object, int position) {
        // Epoxy calls this before bind; if any field counted by hashCode changed after addTo, the
        // check fails with this message and the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CompositeQaQuestionNormalHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs before the second check, so a listener that changes the
            // model is caught by that check as well.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CompositeQaQuestionNormalHolder object) {
        // The unbound listener is told only after the base unbind has run.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public CompositeQaQuestionNormalModel setRxBus(RxBus rxBus) {
        // Each setter calls onMutation() before writing its field, so onMutation() always sees the model as it was
        // before the change.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public CompositeQaQuestionNormalModel setAccountManager(AccountManager accountManager) {
        onMutation();
        this.accountManager = accountManager;
        return this;
    }

    public CompositeQaQuestionNormalModel setNavigator(ActivityNavigator navigator) {
        onMutation();
        this.navigator = navigator;
        return this;
    }

    public CompositeQaQuestionNormalModel setCurrentPage(Object currentPage) {
        onMutation();
        this.currentPage = currentPage;
        return this;
    }

    public CompositeQaQuestionNormalModel setCardMode(boolean cardMode) {
        onMutation();
        this.cardMode = cardMode;
        return this;
    }

    /**
     * qaItem is the one field here that equals compares by value, so replacing it with an equal
     * item does not count as a change for diffing.
     */
    public CompositeQaQuestionNormalModel setQaItem(QaItem qaItem) {
        onMutation();
        this.qaItem = qaItem;
        return this;
    }

    public QaItem getQaItem() {
        return qaItem;
    }

    /**
     * This position is stored as given and passed to the holder in bind; it is separate from the
     * adapter position Epoxy passes to the bind checks.
     */
    public CompositeQaQuestionNormalModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public CompositeQaQuestionNormalModel withId(long id) {
        // Wraps Epoxy's id(long) so the chain keeps this type; Epoxy uses the id to match this row
        // across rebuilt model lists.
        super.id(id);
        return this;
    }

    public CompositeQaQuestionNormalModel withId(CharSequence key) {
        // Epoxy turns the CharSequence key into a numeric id, so equal keys give equal ids.
        super.id(key);
        return this;
    }

    public CompositeQaQuestionNormalModel shown() {
        super.show();
        return this;
    }

    public CompositeQaQuestionNormalModel shown(boolean show) {
        // show(false) hides the row just as hidden() does.
        super.show(show);
        return this;
    }

    public CompositeQaQuestionNormalModel hidden() {
        super.hide();
        return this;
    }

    @Override
    public String toString() {
        // Prints every field by value, including the collaborators that equals only checks for
        // null, and then appends Epoxy's own description of the model.
        return "CompositeQaQuestionNormalModel_{"
                + "rxBus=" + rxBus
                + ", accountManager=" + accountManager
                + ", navigator=" + navigator
                + ", currentPage=" + currentPage
                + ", cardMode=" + cardMode
                + ", qaItem=" + qaItem
                + ", position=" + position
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CompositeQaQuestionNormalModel)) return false;
        // super.equals compares Epoxy's own model state before any field of this class is looked
        // at.
        if (!super.equals(o)) return false;

        CompositeQaQuestionNormalModel that = (CompositeQaQuestionNormalModel) o;

        // Listeners and the four collaborators are compared only by whether they are null.
        // Swapping one non-null RxBus, AccountManager, navigator or page object for another
        // therefore leaves the models equal, and no rebind follows.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((rxBus == null) != (that.rxBus == null)) return false;
        if ((accountManager == null) != (that.accountManager == null)) return false;
        if ((navigator == null) != (that.navigator == null)) return false;
        if ((currentPage == null) != (that.currentPage == null)) return false;
        if (cardMode != that.cardMode) return false;
        // qaItem is compared with QaItem.equals; a null item matches only another null item.
        if (qaItem != null ? !qaItem.equals(that.qaItem) : that.qaItem != null) return false;
        return position == that.position;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each field compared only by null-ness adds 1 or 0. With super hash 0, no
        // listeners, all four collaborators set, cardMode false, qaItem null and position 2, the
        // steps give 0, 0, 1, 32, 993, 30784, 954304, 29583424 and then 917086146. int arithmetic
        // wraps on overflow without error.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (accountManager != null ? 1 : 0);
        result = 31 * result + (navigator != null ? 1 : 0);
        result = 31 * result + (currentPage != null ? 1 : 0);
        result = 31 * result + (cardMode ? 1 : 0);
        result = 31 * result + (qaItem != null ? qaItem.hashCode() : 0);
        result = 31 * result + position;
        return result;
    }
}
