package com.netease.meixue.search.holder;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;

/**
 * Holds no data fields, so equality rests on super.equals plus whether each listener is set.
 */
public class TagSelectorEpoxyModel extends TagSelectorBaseModel implements s<TagSelectorHolder> {

    @Override
    public o a(long id) {
        return withId(id);
    }

    @Override
    public o a(CharSequence key) {
        return withIdText(key);
    }

    @Override
    public o a(boolean show) {
        return withShow(show);
    }

    @Override
    public o h() {
        return withHidden();
    }

    @Override
    public o i() {
        return withVisible();
    }

    /**
     * Delegates to createHolder(), which builds a new TagSelectorHolder on each call. Override
     * createHolder to supply another holder.
     */
    @Override
    protected m l() {
        return createHolder();
    }

    @Override
    public void a(com.airbnb.epoxy.j controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(r model, TagSelectorHolder object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(TagSelectorHolder object, int position) {
        if (onModelBoundListener != null) {

            onModelBoundListener.a(this, object, position);
        }

        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(TagSelectorHolder object) {
        // The parent's unbind runs first, and the unbound listener then gets the same holder.
        super.b(object);
        if (onModelUnboundListener != null) {

            onModelUnboundListener.a(this, object);
        }
    }

    private aa<TagSelectorEpoxyModel, TagSelectorHolder> onModelBoundListener;
    private ab<TagSelectorEpoxyModel, TagSelectorHolder> onModelUnboundListener;

    public TagSelectorEpoxyModel withId(long id) {
        super.a(id);
        return this;
    }

    public TagSelectorEpoxyModel withIdText(CharSequence key) {
        super.a(key);
        return this;
    }

    public TagSelectorEpoxyModel withHidden() {
        super.h();
        return this;
    }

    public TagSelectorEpoxyModel withShow(boolean show) {
        super.a(show);
        return this;
    }

    public TagSelectorEpoxyModel withVisible() {
        super.i();
        return this;
    }

    protected TagSelectorHolder createHolder() {
        return new TagSelectorHolder();
    }

    /**
     * This model always inflates holder_tag_selector.
     */
    @Override
    protected int d() {
        return R.layout.holder_tag_selector;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TagSelectorEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        TagSelectorEpoxyModel that = (TagSelectorEpoxyModel) o;
        // Only the presence of each listener is compared, never the instance.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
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
