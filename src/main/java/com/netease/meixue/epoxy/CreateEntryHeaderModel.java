package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.utils.RxBus;

/**
 * Header model for the create entry screen, with chained setters and equality over rxBus and
 * titleRes.
 */
public class CreateEntryHeaderModel extends CreateEntryHeaderModelBase
        implements s<CreateEntryHeaderHolder> {

    private aa<CreateEntryHeaderModel, CreateEntryHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
    private ab<CreateEntryHeaderModel, CreateEntryHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * These overrides forward to the typed methods so chained calls keep CreateEntryHeaderModel as
     * the return type.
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
    public void a(j holder) {
        super.a(holder);
        b(holder);
    }

    @Override
    public void a(r model, CreateEntryHeaderHolder object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(CreateEntryHeaderHolder object, int position) {
        // The bound listener runs before the "during the bind call" check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(CreateEntryHeaderHolder object) {
        super.b(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.a(this, object);
        }
    }

    public CreateEntryHeaderModel setRxBus(RxBus rxBus) {
        // g() runs before the field is written, as in setTitleRes.
        g();
        this.rxBus = rxBus;
        return this;
    }

    public CreateEntryHeaderModel setTitleRes(int titleRes) {
        g();
        this.titleRes = titleRes;
        return this;
    }

    public CreateEntryHeaderModel withId(long id) {
        super.a(id);
        return this;
    }

    public CreateEntryHeaderModel withId(CharSequence key) {
        super.a(key);
        return this;
    }

    public CreateEntryHeaderModel hidden() {
        super.h();
        return this;
    }

    public CreateEntryHeaderModel shown(boolean show) {
        super.a(show);
        return this;
    }

    public CreateEntryHeaderModel shown() {
        super.i();
        return this;
    }

    @Override
    public String toString() {
        return "CreateEntryHeaderModel_{"
                + "rxBus=" + rxBus
                + ", titleRes=" + titleRes
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateEntryHeaderModel)) return false;
        if (!super.equals(o)) return false;

        CreateEntryHeaderModel that = (CreateEntryHeaderModel) o;

        // Listeners and rxBus count only by null-ness; titleRes is compared by value.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((rxBus == null) != (that.rxBus == null)) return false;
        return titleRes == that.titleRes;
    }

    @Override
    public int hashCode() {
        // With super hash 0, no listeners, rxBus set and titleRes 5, the steps give 0, 0, 1, then
        // 31 * 1 + 5 = 36.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + titleRes;
        return result;
    }
}
