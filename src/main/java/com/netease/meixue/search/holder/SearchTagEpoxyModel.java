/*
 * Epoxy model for one search tag item that adds change tracking, bind hooks and value equality on
 * top of SearchTagModel. Each setter calls onMutation() and then writes one inherited field (tag,
 * navigator or position), and each id/show/hide override forwards to a with* method that calls the
 * superclass and returns this typed as SearchTagEpoxyModel for chaining. Epoxy calls addTo, then
 * handlePreBind, bind and handlePostBind, and later unbind; the pre- and post-bind steps compare
 * the model against the state recorded at addTo, so fields must be set before the model is added.
 * equals and hashCode cover the same fields, so Epoxy's diffing sees any change in them.
 */
package com.netease.meixue.search.holder;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.entity.search.SearchTag;
import com.netease.meixue.utils.RxBus;

public class SearchTagEpoxyModel extends SearchTagModel implements GeneratedModel<View> {

    @Override
    public EpoxyModel id(long id) {
        // Returns the same object as withId; the return type stays EpoxyModel to match the
        // overridden signature, while withId gives callers the subclass type.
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
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so the model is already in the controller when Epoxy records its
        // state for the later validateStateHasNotChangedSinceAdded checks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, View object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(View object, int position) {
        if (onModelBoundListener != null) {

            onModelBoundListener.onModelBound(this, object, position);
        }

        // Checked after the bound listener runs, so a listener that changes the model during
        // binding is also reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(View object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {

            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Every setter calls onMutation() before writing its field. New setters should keep that call first.
     */
    public SearchTagEpoxyModel setTopicItem(SearchTag topicItem) {
        onMutation();
        // The topicItem argument is kept in the inherited field tag; toString prints it under the
        // setter's name.
        this.tag = topicItem;
        return this;
    }

    public SearchTagEpoxyModel setRxBus(RxBus rxBus) {
        onMutation();
        this.navigator = rxBus;
        return this;
    }

    public SearchTagEpoxyModel setAdapterPosition(int adapterPosition) {
        onMutation();
        this.position = adapterPosition;
        return this;
    }

    /**
     * Both listeners count in equals and hashCode only by being set or null, so replacing one
     * listener with another does not make two models differ.
     */
    private OnModelBoundListener<SearchTagEpoxyModel, View> onModelBoundListener;
    private OnModelUnboundListener<SearchTagEpoxyModel, View> onModelUnboundListener;

    public SearchTagEpoxyModel withId(long id) {
        // Must call super.id rather than id(long), since this class's id(long) forwards back here
        // and would recurse without end; the same holds for the other with* methods.
        super.id(id);
        return this;
    }

    public SearchTagEpoxyModel withIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    public SearchTagEpoxyModel withVisible() {
        super.show();
        return this;
    }

    public SearchTagEpoxyModel withShow(boolean show) {
        super.show(show);
        return this;
    }

    public SearchTagEpoxyModel withHidden() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object EpoxyModel) {
        if (EpoxyModel == this) return true;
        if (!(EpoxyModel instanceof SearchTagEpoxyModel)) return false;
        if (!super.equals(EpoxyModel)) return false;
        SearchTagEpoxyModel that = (SearchTagEpoxyModel) EpoxyModel;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
        if (navigator != null ? !navigator.equals(that.navigator) : that.navigator != null)
            return false;
        if (position != that.position) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (navigator != null ? navigator.hashCode() : 0);
        result = 31 * result + position;
        return result;
    }

    @Override
    public String toString() {
        return "SearchTagModel_{"
                + "topicItem=" + tag
                + ", rxBus=" + navigator
                + ", adapterPosition=" + position
                + "}"
                + super.toString();
    }
}
