/*
 * Builder-style section title model over BaseTagCollectTitleModel, shaped like an Epoxy generated
 * model, that inflates holder_section_title into a TagCollectTitleHolder. The title setter records
 * the change with onMutation, addTo stores the hash code, and both bind hooks fail if it no longer
 * matches; equals and hashCode cover the title and whether each listener is set.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

public class TagCollectTitleModel extends BaseTagCollectTitleModel
        implements com.airbnb.epoxy.GeneratedModel<TagCollectTitleHolder> {
    private com.airbnb.epoxy.OnModelBoundListener<TagCollectTitleModel, TagCollectTitleHolder> onBindListener;
    private com.airbnb.epoxy.OnModelUnboundListener<TagCollectTitleModel, TagCollectTitleHolder> onUnbindListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCache) {
        super.addTo(modelCache);
        // Records the hash code that the pre- and post-bind checks compare with.
        addWithDebugValidation(modelCache);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder data, TagCollectTitleHolder holder, int position) {
        // Fails when the title was changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TagCollectTitleHolder holder, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        // Placed after the listener so a change made by it is caught too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(TagCollectTitleHolder holder) {
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Calls onMutation() before writing and returns this. Keep that order.
     */
    public TagCollectTitleModel title(String title) {
        // onMutation before the write lets Epoxy refuse a change to an added model while title
        // still holds its old value.
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * These overrides exist only to return this class, so id and visibility calls chain.
     */
    @Override
    public TagCollectTitleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TagCollectTitleModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TagCollectTitleModel show() {
        super.show();
        return this;
    }

    @Override
    public TagCollectTitleModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TagCollectTitleModel hide() {
        super.hide();
        return this;
    }

    @Override
    protected TagCollectTitleHolder createNewHolder() {
        return new TagCollectTitleHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_section_title;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TagCollectTitleModel)) return false;
        if (!super.equals(o)) return false;
        TagCollectTitleModel that = (TagCollectTitleModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
        // Null titles are equal to each other and unequal to any non-null title.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With super hash h, no listeners and title "ab" (hash 3105), the result is 31^3*h + 3105,
        // wrapping in int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TagCollectTitleModel_{title=" + title + "}" + super.toString();
    }
}
