/*
 * Concrete Epoxy model for tag cards, built like Epoxy's generated models. Fluent setters record
 * the tag, bus and position, and each calls onMutation before writing. Epoxy calls addTo,
 * handlePreBind, the inherited bind, handlePostBind and unbind in order. Debug validation checks
 * that hashed state stays fixed from add time until after binding. equals and hashCode let diffing
 * detect when a tag card needs rebinding.
 */
package com.netease.meixue.epoxy.content;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.R;
import com.netease.meixue.data.model.content.TagContent;
import com.netease.meixue.utils.RxBus;

public class TagContentModel extends BaseTagContentModel
        implements GeneratedModel<TagContentHolder> {
    /**
     * Only whether each listener is set affects equality and hashing.
     */
    private OnModelBoundListener<TagContentModel, TagContentHolder> onBoundListener;
    private OnModelUnboundListener<TagContentModel, TagContentHolder>
            onUnboundListener;

    public TagContentModel() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Gives Epoxy's debug validation the state recorded at add time, which the bind checks
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TagContentHolder object,
            final int position) {
        // Throws when the model changed after being added, for example a tag(...) call after
        // addTo.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(final TagContentHolder object, final int position) {
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, position);
        }
        // Placed after the listener so that changes the listener makes are detected.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(TagContentHolder object) {
        // Base unbind runs before the listener is notified.
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
    }

    public TagContentModel tag(TagContent tag) {
        // onMutation runs before the write so that Epoxy can reject a change to a model it has
        // already added.
        onMutation();
        this.tag = tag;
        return this;
    }

    public TagContentModel rxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public TagContentModel position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    @Override
    public TagContentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TagContentModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TagContentModel hide() {
        super.hide();
        return this;
    }

    @Override
    public TagContentModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TagContentModel show() {
        super.show();
        return this;
    }

    @Override
    protected TagContentHolder createNewHolder() {
        return new TagContentHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_content_tag;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TagContentModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TagContentModel that = (TagContentModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // The tag is compared by value, while the bus is compared only for presence, so different
        // RxBus instances compare equal.
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) {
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
        // Presence-only fields add 1 or 0, which keeps the hash consistent with equals.
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        // Position is added raw, so a model at position 0 hashes differently from one at position
        // 1.
        result = 31 * result + position;
        return result;
    }

    @Override
    public String toString() {
        return "TagContentModel_{"
                + "flow=" + tag
                + ", rxBus=" + rxBus
                + ", position=" + position
                + "}"
                + super.toString();
    }
}
