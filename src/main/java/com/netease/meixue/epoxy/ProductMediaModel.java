package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.utils.RxBus;

/**
 * Adds optional listeners, chained setters and value equality to ProductMediaModelBase.
 */
public class ProductMediaModel extends ProductMediaModelBase
        implements s<ProductMediaHolder> {
    private aa<ProductMediaModel, ProductMediaHolder> onModelBoundListener;
    private ab<ProductMediaModel, ProductMediaHolder> onModelUnboundListener;

    /**
     * These forward to the typed id, show and hide below, so either path returns this same
     * instance.
     */
    @Override
    public o a(long id) {
        return id(id);
    }

    @Override
    public o a(CharSequence key) {
        return id(key);
    }

    @Override
    public o a(boolean show) {
        return show(show);
    }

    @Override
    public o h() {
        return show();
    }

    @Override
    public o i() {
        return hide();
    }

    @Override
    public void a(j callbacks) {
        super.a(callbacks);
        b(callbacks);
    }

    @Override
    public void a(r model, ProductMediaHolder object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional and is called before a() receives the bind-time message.
     */
    @Override
    public void a(ProductMediaHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(ProductMediaHolder object) {
        super.b(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.a(this, object);
        }
    }

    /**
     * Every setter calls g() before writing its field and returns this for chaining. New setters
     * should keep that order.
     */
    public ProductMediaModel setProduct(Product product) {
        g();
        this.product = product;
        return this;
    }

    public ProductMediaModel setPosition(int position) {
        g();
        this.position = position;
        return this;
    }

    public ProductMediaModel setRequestFocus(boolean requestFocus) {
        g();
        this.requestFocus = requestFocus;
        return this;
    }

    public ProductMediaModel setBus(RxBus bus) {
        g();
        this.bus = bus;
        return this;
    }

    /**
     * Calls super.a, not a. a(long) here forwards back to this method and would recurse.
     */
    public ProductMediaModel id(long id) {
        super.a(id);
        return this;
    }

    public ProductMediaModel id(CharSequence key) {
        super.a(key);
        return this;
    }

    public ProductMediaModel show() {
        super.h();
        return this;
    }

    public ProductMediaModel show(boolean show) {
        super.a(show);
        return this;
    }

    public ProductMediaModel hide() {
        super.i();
        return this;
    }

    /**
     * bus and the listeners match by presence only, so any two non-null buses count as equal.
     * product uses its own equals. position and requestFocus compare by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductMediaModel)) return false;
        if (!super.equals(o)) return false;
        ProductMediaModel that = (ProductMediaModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        if (product != null ? !product.equals(that.product) : that.product != null) return false;
        if (position != that.position) return false;
        if (requestFocus != that.requestFocus) return false;
        return !((bus == null) != (that.bus == null));
    }

    /**
     * Mirrors equals. With position 2 and every other field null or false, the result is 887503681
     * times the superclass hash plus 1922 (2 × 961), wrapping as int.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (product != null ? product.hashCode() : 0);
        result = 31 * result + position;
        result = 31 * result + (requestFocus ? 1 : 0);
        result = 31 * result + (bus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductMediaModel_{" +
                "product=" + product +
                ", position=" + position +
                ", requestFocus=" + requestFocus +
                ", bus=" + bus +
                "}" + super.toString();
    }
}
