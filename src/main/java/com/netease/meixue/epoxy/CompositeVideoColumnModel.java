package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.utils.RxBus;

import java.util.List;

/**
 * Concrete model for the video column row; it adds the holder and layout the abstract base leaves
 * out.
 */
public class CompositeVideoColumnModel extends CompositeVideoColumnModelBase
        implements s<CompositeVideoColumnHolder> {

    private aa<CompositeVideoColumnModel, CompositeVideoColumnHolder> onModelBoundListener_epoxyGeneratedModel;
    private ab<CompositeVideoColumnModel, CompositeVideoColumnHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * The a, h and i overrides forward to the typed methods, so callers chaining off them keep
     * CompositeVideoColumnModel.
     */
    @Override
    public o a(long id) {
        return withId(id);
    }

    @Override
    public o a(CharSequence key) {
        return withId(key);
    }

    @Override
    public o a(boolean show) {
        return shown(show);
    }

    @Override
    public o h() {
        return hidden();
    }

    @Override
    public o i() {
        return shown();
    }

    @Override
    protected CompositeVideoColumnHolder l() {
        return createHolder();
    }

    @Override
    public void a(j holder) {
        super.a(holder);
        b(holder);
    }

    @Override
    public void a(r model, CompositeVideoColumnHolder object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(CompositeVideoColumnHolder object, int position) {
        // The bound listener runs before the check with the "during the bind call" message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(CompositeVideoColumnHolder object) {
        super.b(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.a(this, object);
        }
    }

    public CompositeVideoColumnModel setRxBus(RxBus rxBus) {
        // g() is called before the field is written, in this and the next setter.
        g();
        this.rxBus = rxBus;
        return this;
    }

    public CompositeVideoColumnModel setTags(List<Tag> tags) {
        g();
        this.tags = tags;
        return this;
    }

    public CompositeVideoColumnModel withId(long id) {
        super.a(id);
        return this;
    }

    public CompositeVideoColumnModel withId(CharSequence key) {
        super.a(key);
        return this;
    }

    public CompositeVideoColumnModel hidden() {
        super.h();
        return this;
    }

    public CompositeVideoColumnModel shown(boolean show) {
        super.a(show);
        return this;
    }

    public CompositeVideoColumnModel shown() {
        super.i();
        return this;
    }

    protected CompositeVideoColumnHolder createHolder() {
        return new CompositeVideoColumnHolder();
    }

    @Override
    protected int d() {
        return R.layout.vh_composite_video_column;
    }

    @Override
    public String toString() {
        return "CompositeVideoColumnModel_{"
                + "rxBus=" + rxBus
                + ", tags=" + tags
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CompositeVideoColumnModel)) return false;
        if (!super.equals(o)) return false;

        CompositeVideoColumnModel that = (CompositeVideoColumnModel) o;

        // Listeners and rxBus are compared only by whether they are set, so swapping one bus for
        // another does not make two models differ.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((rxBus == null) != (that.rxBus == null)) return false;
        // tags uses List.equals, which compares elements in order: the same tags in another order
        // are not equal.
        return tags != null ? tags.equals(that.tags) : that.tags == null;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals. With super hash 0, no listeners, rxBus set and tags null: 0,
        // 0, 1, then 31.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        return result;
    }
}
