/*
 * Builder-style text media row model over BaseTextMediaModel, shaped like an Epoxy generated
 * model. Setters record each change through onMutation, addTo stores the hash code, and the bind
 * hooks fail if the state has changed since. equals and hashCode cover the media, position,
 * content, flags and cursor position by value but the bus only by presence, so moving the cursor
 * or toggling focus marks the row as changed when Epoxy diffs.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.utils.RxBus;

public class TextMediaModel extends BaseTextMediaModel implements com.airbnb.epoxy.GeneratedModel<TextMediaHolder> {
    private com.airbnb.epoxy.OnModelBoundListener<TextMediaModel, TextMediaHolder> onBindListener;
    private com.airbnb.epoxy.OnModelUnboundListener<TextMediaModel, TextMediaHolder> onUnbindListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCache) {
        super.addTo(modelCache);
        // Stores the hash code that handlePreBind and handlePostBind compare against.
        addWithDebugValidation(modelCache);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder data, TextMediaHolder holder, int position) {
        // Detects a field changed after addTo, such as a cursor position set on a model already in
        // the list.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TextMediaHolder holder, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        // Runs after the listener, so changes made during the bind or by the listener are caught
        // as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(TextMediaHolder holder) {
        // The unbind listener hears of the unbind only after the base work.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Each setter calls onMutation() before writing and returns this. Keep that order in new setters.
     */
    public TextMediaModel media(TextMedia media) {
        // Each write waits for onMutation so Epoxy can reject it on an added model before the
        // field changes.
        onMutation();
        this.media = media;
        return this;
    }

    public TextMediaModel position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public TextMediaModel content(String content) {
        onMutation();
        this.content = content;
        return this;
    }

    public TextMediaModel onlyOne(boolean onlyOne) {
        onMutation();
        this.onlyOne = onlyOne;
        return this;
    }

    public TextMediaModel requestFocus(boolean requestFocus) {
        onMutation();
        this.requestFocus = requestFocus;
        return this;
    }

    public TextMediaModel cursorPosition(int cursorPosition) {
        onMutation();
        this.cursorPosition = cursorPosition;
        return this;
    }

    public TextMediaModel rxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    /**
     * These overrides narrow the return type only, keeping id and visibility calls chainable.
     */
    @Override
    public TextMediaModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TextMediaModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TextMediaModel show() {
        super.show();
        return this;
    }

    @Override
    public TextMediaModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TextMediaModel hide() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextMediaModel)) return false;
        if (!super.equals(o)) return false;
        TextMediaModel that = (TextMediaModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
        if (media != null ? !media.equals(that.media) : that.media != null) return false;
        if (position != that.position) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (onlyOne != that.onlyOne) return false;
        if (requestFocus != that.requestFocus) return false;
        if (cursorPosition != that.cursorPosition) return false;
        // Different bus instances count as equal as long as both are set or both are null.
        if ((rxBus == null) != (that.rxBus == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans add 1 or 0; with super hash h, position 2 and every other field 0, false or
        // null, the result is 31^9*h + 2*31^5, wrapping in int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (media != null ? media.hashCode() : 0);
        result = 31 * result + position;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (onlyOne ? 1 : 0);
        result = 31 * result + (requestFocus ? 1 : 0);
        result = 31 * result + cursorPosition;
        result = 31 * result + (rxBus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TextMediaModel_{media=" + media + ", position=" + position + ", content=" + content + ", onlyOne="
                + onlyOne + ", requestFocus=" + requestFocus + ", cursorPosition=" + cursorPosition + ", bus="
                + rxBus + "}" + super.toString();
    }
}
