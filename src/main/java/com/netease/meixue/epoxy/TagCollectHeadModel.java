/*
 * Builder-style tag header model over BaseTagCollectHeadModel, shaped like an Epoxy generated
 * model, that inflates tag_collect_info_header into a TagCollectHeadHolder. Setters record each
 * change through onMutation, addTo stores the hash code, and the pre- and post-bind hooks fail if
 * it has moved since. equals compares tagInfo by value but the bus only by presence, so a new bus
 * instance alone does not mark the header as changed.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.RxBus;

public class TagCollectHeadModel extends BaseTagCollectHeadModel
        implements com.airbnb.epoxy.GeneratedModel<TagCollectHeadHolder> {
    private com.airbnb.epoxy.OnModelBoundListener<TagCollectHeadModel, TagCollectHeadHolder> onBindListener;
    private com.airbnb.epoxy.OnModelUnboundListener<TagCollectHeadModel, TagCollectHeadHolder> onUnbindListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCache) {
        super.addTo(modelCache);
        // Stores the hash code that the validation calls compare with later.
        addWithDebugValidation(modelCache);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder data, TagCollectHeadHolder holder, int position) {
        // Catches a change made after addTo but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TagCollectHeadHolder holder, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        // Runs after the listener so a change made by the bind or the listener is also caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(TagCollectHeadHolder holder) {
        // The listener runs only after the base unbind has finished.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Each setter calls onMutation() before writing and returns this. Keep that order in new setters.
     */
    public TagCollectHeadModel tagInfo(TagDataInfo tagInfo) {
        // onMutation runs first so Epoxy can refuse a write to an already added model before
        // tagInfo changes.
        onMutation();
        this.tagInfo = tagInfo;
        return this;
    }

    public TagCollectHeadModel rxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    /**
     * The id and visibility overrides only narrow the return type for chaining with the setters.
     */
    @Override
    public TagCollectHeadModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TagCollectHeadModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TagCollectHeadModel show() {
        super.show();
        return this;
    }

    @Override
    public TagCollectHeadModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TagCollectHeadModel hide() {
        super.hide();
        return this;
    }

    @Override
    protected TagCollectHeadHolder createNewHolder() {
        return new TagCollectHeadHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.tag_collect_info_header;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TagCollectHeadModel)) return false;
        if (!super.equals(o)) return false;
        TagCollectHeadModel that = (TagCollectHeadModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
        // tagInfo uses its own equals, so what counts as an unchanged header depends on how
        // TagDataInfo defines equality.
        if (tagInfo != null ? !tagInfo.equals(that.tagInfo) : that.tagInfo != null) return false;
        if ((rxBus == null) != (that.rxBus == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields go in the same order as equals; with super hash h, both listeners and the bus
        // absent and tagInfo hash t, the result is 31^4*h + 31*t, wrapping in int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (tagInfo != null ? tagInfo.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TagCollectHeadModel_{tagInfo=" + tagInfo + ", rxBus=" + rxBus + "}" + super.toString();
    }
}
