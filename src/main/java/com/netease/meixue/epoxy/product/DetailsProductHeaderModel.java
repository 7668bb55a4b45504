/*
 * Describes the header row of the product details list as an Epoxy model carrying cover images, a
 * brand, a name map, a cover page index, an RxBus and the inherited section. The fluent setters
 * fill these in, and each calls onMutation() before assigning. addTo() then records the state for
 * debug validation. handlePreBind and handlePostBind recheck that state around the parent's bind
 * and the optional bound listener. equals() stops at the first differing field and uses the same
 * fields as hashCode(). It compares the images, brand and name map by content, but the bus and
 * cover page index only by presence.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.product.CoverPageIndex;
import com.netease.meixue.utils.RxBus;

import java.util.List;
import java.util.Map;

public class DetailsProductHeaderModel
        extends DetailsProductHeaderBaseModel
        implements
        com.airbnb.epoxy.GeneratedModel<DetailsProductHeaderHolder> {
    /**
     * Optional hook called after each bind, only when non-null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<DetailsProductHeaderModel, DetailsProductHeaderHolder> bindListener;

    /**
     * Optional hook called after the parent's unbind, only when non-null.
     */
    private com.airbnb.epoxy.OnModelUnboundListener<DetailsProductHeaderModel, DetailsProductHeaderHolder> unbindListener;

    public DetailsProductHeaderModel() {
        super();
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Goes through setId, which calls super.id() and not this.id(), so the override does not
        // recurse.
        return setId(id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(CharSequence idText) {
        return setIdText(idText);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show(boolean shown) {
        return setShown(shown);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show() {
        return showSelf();
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel hide() {
        return hideSelf();
    }

    /**
     * The parent's handling runs before addWithDebugValidation(modelView).
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelView) {
        super.addTo(modelView);
        addWithDebugValidation(modelView);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffHelper, DetailsProductHeaderHolder holderToUpdate, int position) {
        // Fails if any field changed since addTo, reported against the adapter position given
        // here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailsProductHeaderHolder object, int position) {
        // The listener runs before the second check, so if it calls a setter the check fails.
        if (bindListener != null) {
            bindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DetailsProductHeaderHolder object) {
        // The parent's unbind finishes before the unbound listener is called.
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Keeps the list reference it is given, and equals() and hashCode() use the list's content.
     * Adding to that same list after addTo therefore changes the hash the validation compares.
     */
    public DetailsProductHeaderModel setImages(List<ImageAttributes> images) {
        onMutation();
        this.images = images;
        return this;
    }

    public DetailsProductHeaderModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    public DetailsProductHeaderModel setBrand(BrandSummary brand) {
        onMutation();
        this.brand = brand;
        return this;
    }

    /**
     * The map is compared by content, and String[] values use array identity under Map equality,
     * so two maps holding different arrays with the same strings are not equal.
     */
    public DetailsProductHeaderModel setNameMap(Map<String, String[]> nameMap) {
        onMutation();
        this.nameMap = nameMap;
        return this;
    }

    /**
     * Only null versus non-null matters to equals() and hashCode(), so switching between two
     * non-null indexes leaves both unchanged.
     */
    public DetailsProductHeaderModel setCoverPageIndex(CoverPageIndex coverPageIndex) {
        onMutation();
        this.coverPageIndex = coverPageIndex;
        return this;
    }

    public DetailsProductHeaderModel setSection(int section) {
        onMutation();
        this.section = section;
        return this;
    }

    public DetailsProductHeaderModel setId(long id) {
        super.id(id);
        return this;
    }

    public DetailsProductHeaderModel setIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public DetailsProductHeaderModel showSelf() {
        super.show();
        return this;
    }

    public DetailsProductHeaderModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public DetailsProductHeaderModel hideSelf() {
        super.hide();
        return this;
    }

    // Listeners, the bus and the cover page index are compared only by whether they are set.
    @Override
    public boolean equals(Object o) {
        // Checks in hashCode order: listeners, images, bus, brand, nameMap, coverPageIndex, then
        // section, returning false at the first mismatch.
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailsProductHeaderModel) || !super.equals(o)) {
            return false;
        }
        DetailsProductHeaderModel that = (DetailsProductHeaderModel)o;
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((images != null ? !images.equals(that.images) : that.images != null)) {
            return false;
        }
        if ((bus == null) != (that.bus == null)) {
            return false;
        }
        if ((brand != null ? !brand.equals(that.brand) : that.brand != null)) {
            return false;
        }
        if ((nameMap != null ? !nameMap.equals(that.nameMap) : that.nameMap != null)) {
            return false;
        }
        if ((coverPageIndex == null) != (that.coverPageIndex == null)) {
            return false;
        }
        if (section != that.section) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a factor of 31. If super.hashCode() were 0, a bus and a
        // cover page index were set and section were 1, with the rest null, the steps give 0, 0,
        // 0, 1, 31, 961, 29792, then 31*29792+1 = 923553.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (bus != null ? 1 : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (nameMap != null ? nameMap.hashCode() : 0);
        result = 31 * result + (coverPageIndex != null ? 1 : 0);
        result = 31 * result + section;
        return result;
    }

    @Override
    public String toString() {
        // Prints every field except the listeners and then appends the parent's text.
        return "DetailsProductHeaderModel_{"
                + "images=" + images
                + ", bus=" + bus
                + ", brand=" + brand
                + ", nameMap=" + nameMap
                + ", coverPageIndex=" + coverPageIndex
                + ", section=" + section
                + "}" + super.toString();
    }
}
