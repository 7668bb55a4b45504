/*
 * Builder-style spacer model over BaseSpaceModel, shaped like an Epoxy generated model, that
 * inflates vh_space into a SpaceHolder. Setters record changes through onMutation, addTo stores
 * the hash code for debug checks, and the bind hooks verify it is unchanged. equals and hashCode
 * cover the four layout values plus listener presence, so a change to any of them marks the row as
 * changed when Epoxy diffs.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

public class SpaceModel extends BaseSpaceModel implements com.airbnb.epoxy.GeneratedModel<SpaceHolder> {
    private com.airbnb.epoxy.OnModelBoundListener<SpaceModel, SpaceHolder> onBindListener;
    private com.airbnb.epoxy.OnModelUnboundListener<SpaceModel, SpaceHolder> onUnbindListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCache) {
        super.addTo(modelCache);
        // Records the current hash code so handlePreBind and handlePostBind can compare against
        // it.
        addWithDebugValidation(modelCache);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder data, SpaceHolder holder, int position) {
        // Fails when a field changed after addTo, for instance a height set on a model already in
        // the list.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SpaceHolder holder, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        // Checked after the listener so changes made during the bind or by the listener are caught
        // too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(SpaceHolder holder) {
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Each setter calls onMutation() before writing and returns this. Keep that order in new setters.
     */
    public SpaceModel height(int height) {
        // Calling onMutation first lets Epoxy reject the write before the field changes if the
        // model was already added.
        onMutation();
        this.height = height;
        return this;
    }

    public SpaceModel backgroundRes(int backgroundRes) {
        onMutation();
        this.backgroundRes = backgroundRes;
        return this;
    }

    public SpaceModel marginTop(int marginTop) {
        onMutation();
        this.marginTop = marginTop;
        return this;
    }

    /**
     * These overrides only return this class so id and visibility calls chain with the setters.
     */
    @Override
    public SpaceModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SpaceModel show() {
        super.show();
        return this;
    }

    @Override
    public SpaceModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SpaceModel hide() {
        super.hide();
        return this;
    }

    @Override
    protected SpaceHolder createNewHolder() {
        return new SpaceHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_space;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SpaceModel)) return false;
        if (!super.equals(o)) return false;
        SpaceModel that = (SpaceModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
        if (height != that.height) return false;
        if (backgroundRes != that.backgroundRes) return false;
        if (marginTop != that.marginTop) return false;
        if (marginBottom != that.marginBottom) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Same field order as equals; with super hash h, height 8 and the rest 0, the result is
        // 31^6*h + 8*31^3 = 31^6*h + 238328, wrapping in int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + height;
        result = 31 * result + backgroundRes;
        result = 31 * result + marginTop;
        result = 31 * result + marginBottom;
        return result;
    }

    @Override
    public String toString() {
        return "SpaceModel_{height=" + height + ", backgroundRes=" + backgroundRes + ", marginTop=" + marginTop
                + ", marginBottom=" + marginBottom + "}" + super.toString();
    }
}
