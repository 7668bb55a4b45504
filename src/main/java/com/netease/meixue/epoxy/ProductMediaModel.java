/*
 * Turns ProductMediaModelBase into an Epoxy model carrying product, position, requestFocus and
 * bus, which the base hands to bindProduct on each bind. equals and hashCode compare product,
 * position and requestFocus by value, but bus and the two lifecycle listeners only by whether they
 * are set. The fields are package-visible and can be written without a setter, so the pre-bind and
 * post-bind checks matter. They compare the current hashCode-based state with the state recorded
 * at addTo and still catch such a write.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.utils.RxBus;

public class ProductMediaModel extends ProductMediaModelBase
        implements GeneratedModel<ProductMediaHolder> {
    /**
     * equals and hashCode see only whether this listener is set.
     */
    private OnModelBoundListener<ProductMediaModel, ProductMediaHolder> onModelBoundListener;
    private OnModelUnboundListener<ProductMediaModel, ProductMediaHolder> onModelUnboundListener;

    @Override
    public void addTo(EpoxyController callbacks) {
        super.addTo(callbacks);
        // addWithDebugValidation runs after the model is added and records the state that the
        // validate calls compare against.
        addWithDebugValidation(callbacks);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, ProductMediaHolder object, int position) {
        // Catches a field changed after addTo before bindProduct receives it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional and is called before validateStateHasNotChangedSinceAdded(...) receives the bind-time message.
     */
    @Override
    public void handlePostBind(ProductMediaHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ProductMediaHolder object) {
        // The inherited unbind finishes before the unbound callback runs.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Every setter calls onMutation() before writing its field and returns this for chaining. New setters
     * should keep that order.
     */
    public ProductMediaModel setProduct(Product product) {
        onMutation();
        this.product = product;
        return this;
    }

    public ProductMediaModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    /**
     * requestFocus takes part in equals and hashCode, so flipping it alone makes the model unequal
     * to its previous version.
     */
    public ProductMediaModel setRequestFocus(boolean requestFocus) {
        onMutation();
        this.requestFocus = requestFocus;
        return this;
    }

    /**
     * bus is compared only by whether it is set, so another non-null bus keeps the model equal.
     */
    public ProductMediaModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    /**
     * Calls super.id, not id. id(long) here forwards back to this method and would recurse.
     */
    public ProductMediaModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Forwards the key to the inherited id(CharSequence) and returns this class for chaining.
     */
    public ProductMediaModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public ProductMediaModel show() {
        super.show();
        return this;
    }

    public ProductMediaModel show(boolean show) {
        super.show(show);
        return this;
    }

    public ProductMediaModel hide() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductMediaModel)) return false;
        if (!super.equals(o)) return false;
        ProductMediaModel that = (ProductMediaModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        // product is compared with its own equals. Two nulls are equal.
        if (product != null ? !product.equals(that.product) : that.product != null) return false;
        if (position != that.position) return false;
        if (requestFocus != that.requestFocus) return false;
        // The expression is true when both buses are null or both are non-null.
        return !((bus == null) != (that.bus == null));
    }

    @Override
    public int hashCode() {
        // Example with super hash h, no listeners, product null, position 2, requestFocus true and
        // bus null: 29791h after the first three steps, then 923521h+2, then 28629151h+63, then
        // 887503681h+1953. Overflow wraps.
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
        // The inherited model description is appended after the closing brace.
        return "ProductMediaModel_{" +
                "product=" + product +
                ", position=" + position +
                ", requestFocus=" + requestFocus +
                ", bus=" + bus +
                "}" + super.toString();
    }
}
