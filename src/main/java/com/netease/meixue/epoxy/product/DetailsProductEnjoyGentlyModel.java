/*
 * Describes the EnjoyGently row of the product details list as an Epoxy model holding an
 * EnjoyGently value, an RxBus and the inherited section. A controller sets those through the
 * fluent setters, and each setter calls onMutation(). The controller then calls addTo(), which
 * records the state for debug validation. At bind time handlePreBind checks that nothing changed
 * since adding, the parent passes the fields to the holder, and handlePostBind fires the optional
 * listener and checks again. equals() and hashCode() compare the EnjoyGently value by content and
 * the bus only by presence.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.data.model.product.EnjoyGently;
import com.netease.meixue.utils.RxBus;

public class DetailsProductEnjoyGentlyModel
        extends DetailsProductEnjoyGentlyBaseModel
        implements
        com.airbnb.epoxy.GeneratedModel<DetailsProductEnjoyGentlyHolder> {
    /**
     * Optional hooks, used only when non-null, that are told about each bind and unbind of this
     * model.
     */
    private com.airbnb.epoxy.OnModelBoundListener<DetailsProductEnjoyGentlyModel, DetailsProductEnjoyGentlyHolder> bindListener;
    private com.airbnb.epoxy.OnModelUnboundListener<DetailsProductEnjoyGentlyModel, DetailsProductEnjoyGentlyHolder> unbindListener;

    public DetailsProductEnjoyGentlyModel() {
        super();
    }

    /**
     * Delegates to setId, which calls super.id() and not this.id(), so the override does not call
     * itself.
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
     * The order matters: the parent's addTo runs first and addWithDebugValidation then records the
     * state that handlePreBind and handlePostBind compare against.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelView) {
        super.addTo(modelView);
        addWithDebugValidation(modelView);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffHelper, DetailsProductEnjoyGentlyHolder holderToUpdate, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailsProductEnjoyGentlyHolder object, int position) {
        // The listener sees the holder after the parent has bound the data, and the check that
        // follows catches any field it changed.
        if (this.bindListener != null) {
            this.bindListener.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DetailsProductEnjoyGentlyHolder object) {
        // The parent's unbind runs first, so the unbound listener runs only after that step has
        // finished.
        super.unbind(object);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Each setter calls onMutation() before assigning; keep that order in any setter added here.
     */
    public DetailsProductEnjoyGentlyModel setEnjoyGently(EnjoyGently enjoyGently) {
        this.onMutation();
        this.enjoyGently = enjoyGently;
        return this;
    }

    /**
     * equals() and hashCode() only note whether a bus is set, so replacing one non-null bus with
     * another leaves both unchanged.
     */
    public DetailsProductEnjoyGentlyModel setBus(RxBus bus) {
        this.onMutation();
        this.bus = bus;
        return this;
    }

    public DetailsProductEnjoyGentlyModel setId(long id) {
        super.id(id);
        return this;
    }

    public DetailsProductEnjoyGentlyModel setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public DetailsProductEnjoyGentlyModel showSelf() {
        super.show();
        return this;
    }

    public DetailsProductEnjoyGentlyModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public DetailsProductEnjoyGentlyModel hideSelf() {
        super.hide();
        return this;
    }

    // Listeners and the bus are compared only by whether they are set.
    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o == this) {
            equal = true;
        } else if (o instanceof DetailsProductEnjoyGentlyModel && super.equals(o)) {
            DetailsProductEnjoyGentlyModel that = (DetailsProductEnjoyGentlyModel) o;
            if ((this.bindListener == null) == (that.bindListener == null) && (this.unbindListener == null) == (that.unbindListener == null) && (this.enjoyGently != null ? this.enjoyGently.equals(that.enjoyGently) : that.enjoyGently == null) && (this.bus == null) == (that.bus == null) && this.section == that.section) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Each field adds to the running total with a factor of 31 in the order equals() checks
        // them. If super.hashCode() were 0, both listeners and enjoyGently were null, a bus were
        // set and section were 2, the steps give 0, 0, 0, then 1, then 31*1+2 = 33.
        int result = super.hashCode();
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.enjoyGently != null ? this.enjoyGently.hashCode() : 0);
        result = 31 * result + (this.bus != null ? 1 : 0);
        result = 31 * result + this.section;
        return result;
    }

    @Override
    public String toString() {
        // Prints this class's fields and then appends the parent's text.
        return "DetailsProductEnjoyGentlyModel_{enjoyGently=" + this.enjoyGently + ", bus=" + this.bus + ", section=" + this.section + "}" + super.toString();
    }
}
