/*
 * Concrete model for note cards, with setters that can be chained, bind and unbind hooks, and
 * value equality. Each setter calls onMutation before writing, which lets Epoxy catch a model
 * changed after it was added to a controller. handlePreBind and handlePostBind run the same check
 * around bind. equals and hashCode let Epoxy's diff decide whether a card must rebind.
 */
package com.netease.meixue.epoxy.content;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.content.NoteContent;
import com.netease.meixue.utils.RxBus;

public class NoteContentModel extends AbstractNoteContentModel implements GeneratedModel<NoteContentHolder> {
    /**
     * Called after bind and unbind when set; equals compares them only by whether they are null.
     */
    private OnModelBoundListener<NoteContentModel, NoteContentHolder> onModelBoundListener;
    private OnModelUnboundListener<NoteContentModel, NoteContentHolder> onModelUnboundListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, NoteContentHolder holder, int position) {
        // Throws when validation is on and a setter ran between add and bind, since the model's
        // hash then differs from the one recorded at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(NoteContentHolder holder, int position) {
        // The listener runs before the post-bind check, so a listener that changes the model also
        // fails that check.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(NoteContentHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * A NoteContent that is not equal makes the model unequal, so the card rebinds.
     */
    public NoteContentModel content(NoteContent content) {
        onMutation();
        this.content = content;
        return this;
    }

    /**
     * Only whether rxBus is null counts in equals and hashCode, so swapping one bus for another
     * does not by itself cause a rebind; accountManager works the same way.
     */
    public NoteContentModel rxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public NoteContentModel accountManager(AccountManager accountManager) {
        onMutation();
        this.accountManager = accountManager;
        return this;
    }

    /**
     * Position is part of equality, so a note that moves to a new position rebinds and its posted
     * events carry the new value.
     */
    public NoteContentModel position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public NoteContentModel showResourceTag(boolean showResourceTag) {
        onMutation();
        this.showResourceTag = showResourceTag;
        return this;
    }

    /**
     * These overrides only narrow the return type so chaining stays on NoteContentModel.
     */
    @Override
    public NoteContentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NoteContentModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NoteContentModel show() {
        super.show();
        return this;
    }

    @Override
    public NoteContentModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NoteContentModel hide() {
        super.hide();
        return this;
    }

    @Override
    protected NoteContentHolder createNewHolder() {
        return new NoteContentHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // This layout must contain every view id that BaseContentHolder binds.
        return R.layout.vh_content_note;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o == this) {
            equal = true;
        } else if (o instanceof NoteContentModel && super.equals(o)) {
            NoteContentModel that = (NoteContentModel) o;
            // After the base check, listeners, rxBus and accountManager are compared by nullness
            // only, content by its equals, and the primitive fields by value.
            if ((onModelBoundListener == null) == (that.onModelBoundListener == null)
                    && (onModelUnboundListener == null) == (that.onModelUnboundListener == null)
                    && (content != null ? content.equals(that.content) : that.content == null)
                    && (rxBus == null) == (that.rxBus == null)
                    && (accountManager == null) == (that.accountManager == null)
                    && position == that.position && gifAutoPlay == that.gifAutoPlay
                    && showResourceTag == that.showResourceTag) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, hashing nullness-only fields as 1 or 0, so equal models
        // give equal hashes.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (accountManager != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (gifAutoPlay ? 1 : 0);
        result = 31 * result + (showResourceTag ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NoteContentModel_{flow=" + content + ", rxBus=" + rxBus + ", accountManager=" + accountManager
                + ", position=" + position + ", gifAutoPlay=" + gifAutoPlay + ", showResourceTag=" + showResourceTag
                + "}" + super.toString();
    }
}
