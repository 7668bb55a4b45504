/*
 * Epoxy model for the tag selector row, carrying no data fields of its own. It builds a
 * TagSelectorHolder through createNewHolder and createHolder, inflates holder_tag_selector by
 * default, and follows the same add, pre-bind, post-bind and unbind sequence as the other
 * generated models, checking after binding that the model was not changed since addTo. Because it
 * has no fields, equals and hashCode depend only on the superclass state and on whether each
 * listener is set.
 */
package com.netease.meixue.search.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;

public class TagSelectorEpoxyModel extends TagSelectorBaseModel implements GeneratedModel<TagSelectorHolder> {

    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return withIdText(key);
    }

    @Override
    public EpoxyModel show(boolean show) {
        return withShow(show);
    }

    @Override
    public EpoxyModel show() {
        return withVisible();
    }

    @Override
    public EpoxyModel hide() {
        return withHidden();
    }

    @Override
    protected TagSelectorHolder createNewHolder() {
        // Epoxy asks for a holder here; the work is in createHolder so a subclass can return its
        // own holder.
        return createHolder();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, TagSelectorHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TagSelectorHolder object, int position) {
        if (onModelBoundListener != null) {

            onModelBoundListener.onModelBound(this, object, position);
        }

        // Runs after the bound listener, so a change made by that listener is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(TagSelectorHolder object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {

            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    private OnModelBoundListener<TagSelectorEpoxyModel, TagSelectorHolder> onModelBoundListener;
    private OnModelUnboundListener<TagSelectorEpoxyModel, TagSelectorHolder> onModelUnboundListener;

    public TagSelectorEpoxyModel withId(long id) {
        // Calls super.id because id(long) forwards to this method; calling id here would recurse.
        super.id(id);
        return this;
    }

    public TagSelectorEpoxyModel withIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    public TagSelectorEpoxyModel withVisible() {
        super.show();
        return this;
    }

    public TagSelectorEpoxyModel withShow(boolean show) {
        super.show(show);
        return this;
    }

    public TagSelectorEpoxyModel withHidden() {
        super.hide();
        return this;
    }

    protected TagSelectorHolder createHolder() {
        return new TagSelectorHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_tag_selector;
    }

    @Override
    public boolean equals(Object EpoxyModel) {
        if (EpoxyModel == this) return true;
        if (!(EpoxyModel instanceof TagSelectorEpoxyModel)) return false;
        if (!super.equals(EpoxyModel)) return false;
        TagSelectorEpoxyModel that = (TagSelectorEpoxyModel) EpoxyModel;
        // Only the presence of listeners is compared, so two instances with the same base state
        // and listeners both set or both null count as equal to Epoxy.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 in the same order equals checks it, keeping equal models at
        // equal hash codes.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TagSelectorModel_{"
                + "}"
                + super.toString();
    }
}
