/*
 * Builds the Epoxy header row whose title comes from an int resource id and which also carries an
 * RxBus. The chained setters fill the fields of CreateEntryHeaderModelBase, and that base's bind
 * passes them on to the holder. addTo records the model's hash, and the bind hooks check that it
 * is unchanged. The optional listeners run around bind and unbind. equals and hashCode compare
 * titleRes by value and the bus only by presence.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.utils.RxBus;

public class CreateEntryHeaderModel extends CreateEntryHeaderModelBase
        implements GeneratedModel<CreateEntryHeaderHolder> {

    private OnModelBoundListener<CreateEntryHeaderModel, CreateEntryHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CreateEntryHeaderModel, CreateEntryHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * The typed methods below return this, so chained calls keep CreateEntryHeaderModel as
     * the return type.
     */
    @Override
    public void addTo(EpoxyController holder) {
        // The model is added first, and then its hash is recorded for the bind checks.
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, CreateEntryHeaderHolder object, int position) {
        // Fails if the bus presence or titleRes changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CreateEntryHeaderHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the post-bind check, so any change it makes is still
            // caught.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CreateEntryHeaderHolder object) {
        // The base unbind runs before the optional unbound listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public CreateEntryHeaderModel setRxBus(RxBus rxBus) {
        // onMutation() runs before the field is written, as in setTitleRes.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public CreateEntryHeaderModel setTitleRes(int titleRes) {
        onMutation();
        // titleRes is compared by value, so a new title id makes Epoxy treat the row as changed;
        // it is 0 until set.
        this.titleRes = titleRes;
        return this;
    }

    public CreateEntryHeaderModel withId(long id) {
        super.id(id);
        return this;
    }

    public CreateEntryHeaderModel withId(CharSequence key) {
        super.id(key);
        return this;
    }

    public CreateEntryHeaderModel shown() {
        super.show();
        return this;
    }

    /**
     * show(false) hides the row just as hidden() does.
     */
    public CreateEntryHeaderModel shown(boolean show) {
        super.show(show);
        return this;
    }

    public CreateEntryHeaderModel hidden() {
        super.hide();
        return this;
    }

    @Override
    public String toString() {
        // titleRes is printed as the raw int id, not as the text it points to.
        return "CreateEntryHeaderModel_{"
                + "rxBus=" + rxBus
                + ", titleRes=" + titleRes
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateEntryHeaderModel)) return false;
        if (!super.equals(o)) return false;

        CreateEntryHeaderModel that = (CreateEntryHeaderModel) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        // Only whether the bus is set matters here; a different non-null bus still gives an equal
        // model.
        if ((rxBus == null) != (that.rxBus == null)) return false;
        return titleRes == that.titleRes;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        // titleRes is added in directly. For example, with super hash 0, no listeners, a bus set
        // and titleRes 5, the steps give 0, 0, 1 and then 31 + 5 = 36.
        result = 31 * result + titleRes;
        return result;
    }
}
