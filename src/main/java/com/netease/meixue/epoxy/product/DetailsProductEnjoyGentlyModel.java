package com.netease.meixue.epoxy.product;

import com.netease.meixue.data.model.product.EnjoyGently;
import com.netease.meixue.utils.RxBus;

/**
 * Row model holding enjoyGently and the bus on top of the base class. enjoyGently takes part in
 * equality by value.
 */
public class DetailsProductEnjoyGentlyModel
        extends DetailsProductEnjoyGentlyBaseModel
        implements
        com.airbnb.epoxy.s<DetailsProductEnjoyGentlyHolder> {
    private com.airbnb.epoxy.aa<DetailsProductEnjoyGentlyModel, DetailsProductEnjoyGentlyHolder> bindListener;
    private com.airbnb.epoxy.ab<DetailsProductEnjoyGentlyModel, DetailsProductEnjoyGentlyHolder> unbindListener;

    public DetailsProductEnjoyGentlyModel() {
        super();
    }

    /**
     * These untyped overrides forward to the typed setters below, so both entry points store the
     * value along one path.
     */
    @Override
    public com.airbnb.epoxy.o a(long id) {
        return this.setId(id);
    }

    @Override
    public com.airbnb.epoxy.o a(CharSequence idText) {
        return this.setIdText(idText);
    }

    @Override
    public com.airbnb.epoxy.o a(boolean shown) {
        return this.setShown(shown);
    }

    @Override
    public com.airbnb.epoxy.o h() {
        return this.hideSelf();
    }

    @Override
    public com.airbnb.epoxy.o i() {
        return this.showSelf();
    }

    @Override
    public void a(com.airbnb.epoxy.j modelView) {
        super.a(modelView);
        b(modelView);
    }

    @Override
    public void a(com.airbnb.epoxy.r diffHelper, DetailsProductEnjoyGentlyHolder holderToUpdate, int position) {
        this.a("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bind listener, if set, runs before the second call, so that call comes after anything
     * the listener does.
     */
    @Override
    public void a(DetailsProductEnjoyGentlyHolder object, int position) {
        if (this.bindListener != null) {
            this.bindListener.a(this, object, position);
        }
        this.a("The model was changed during the bind call.", position);
    }

    /**
     * The parent's unbind runs before the unbind listener.
     */
    @Override
    public void b(DetailsProductEnjoyGentlyHolder object) {
        super.b(object);
        if (this.unbindListener != null) {
            this.unbindListener.a(this, object);
        }
    }

    /**
     * Each setter calls g() before assigning; keep that order in any setter added here.
     */
    public DetailsProductEnjoyGentlyModel setEnjoyGently(EnjoyGently enjoyGently) {
        this.g();
        this.enjoyGently = enjoyGently;
        return this;
    }

    public DetailsProductEnjoyGentlyModel setBus(RxBus bus) {
        this.g();
        this.bus = bus;
        return this;
    }

    public DetailsProductEnjoyGentlyModel setId(long id) {
        super.a(id);
        return this;
    }

    public DetailsProductEnjoyGentlyModel setIdText(CharSequence idText) {
        super.a(idText);
        return this;
    }

    public DetailsProductEnjoyGentlyModel hideSelf() {
        super.h();
        return this;
    }

    public DetailsProductEnjoyGentlyModel setShown(boolean shown) {
        super.a(shown);
        return this;
    }

    public DetailsProductEnjoyGentlyModel showSelf() {
        super.i();
        return this;
    }

    // Listeners and the bus are compared only by whether they are set.
    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o == this) {
            equal = true;
        } else if (o instanceof DetailsProductEnjoyGentlyModel && super.equals(o)) {
            DetailsProductEnjoyGentlyModel that = (DetailsProductEnjoyGentlyModel) o;
            // enjoyGently compares through its own equals, and a null matches only null.
            if ((this.bindListener == null) == (that.bindListener == null) && (this.unbindListener == null) == (that.unbindListener == null) && (this.enjoyGently != null ? this.enjoyGently.equals(that.enjoyGently) : that.enjoyGently == null) && (this.bus == null) == (that.bus == null) && this.section == that.section) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // This follows equals field by field. Because the bus adds only 1 or 0, replacing one
        // non-null bus with another leaves the hash unchanged.
        int result = super.hashCode();
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.enjoyGently != null ? this.enjoyGently.hashCode() : 0);
        result = 31 * result + (this.bus != null ? 1 : 0);
        result = 31 * result + this.section;
        return result;
    }

    @Override
    public String toString() {
        // The bus is printed in full here, even though equality only checks whether it is set.
        return "DetailsProductEnjoyGentlyModel_{enjoyGently=" + this.enjoyGently + ", bus=" + this.bus + ", section=" + this.section + "}" + super.toString();
    }
}
