/*
 * Turns NotePurchasewayRecommendModel into an Epoxy model whose four inherited fields,
 * purchaseWay, onClickListener, position and hasNext, are set through chained setters. equals and
 * hashCode combine those fields with whether each lifecycle listener is set. The checks at
 * pre-bind and post-bind compare the current state with the state recorded when the model was
 * added, so a field left out of hashCode would not be watched. Binding itself is inherited, and
 * this class only wraps the optional listener callbacks and the checks around it.
 */
package com.netease.meixue.epoxy;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.data.model.PurchaseWay;

public class NotePurchasewayRecommendModel2 extends NotePurchasewayRecommendModel
        implements GeneratedModel<NotePurchasewayRecommendHolder> {
    /**
     * equals and hashCode see only whether this listener is set, not which instance it is, so
     * swapping one listener for another keeps two models equal.
     */
    private OnModelBoundListener<NotePurchasewayRecommendModel2, NotePurchasewayRecommendHolder> onModelBoundListener;
    private OnModelUnboundListener<NotePurchasewayRecommendModel2, NotePurchasewayRecommendHolder> onModelUnboundListener;

    @Override
    public void addTo(EpoxyController callbacks) {
        // super.addTo puts the model in the controller first. addWithDebugValidation then lets
        // Epoxy record the state that the two validate calls later compare against.
        super.addTo(callbacks);
        addWithDebugValidation(callbacks);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, NotePurchasewayRecommendHolder object, int position) {
        // Runs before the inherited bind, so a change made after addTo is caught here instead of
        // surfacing as a wrong row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional and runs before validateStateHasNotChangedSinceAdded(...) gets the bind-time message. When it is
     * null, only the callback is skipped.
     */
    @Override
    public void handlePostBind(NotePurchasewayRecommendHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * super.unbind runs first, so the unbound listener sees the holder after the inherited unbind.
     */
    @Override
    public void unbind(NotePurchasewayRecommendHolder object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Every setter here calls onMutation() before writing its field and returns this for chaining. New
     * setters should keep that order.
     */
    public NotePurchasewayRecommendModel2 setPurchaseWay(PurchaseWay purchaseWay) {
        onMutation();
        this.purchaseWay = purchaseWay;
        return this;
    }

    public NotePurchasewayRecommendModel2 setOnClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * position takes part in equals and hashCode, so two models that differ only in position
     * compare unequal.
     */
    public NotePurchasewayRecommendModel2 setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public NotePurchasewayRecommendModel2 setHasNext(boolean hasNext) {
        onMutation();
        this.hasNext = hasNext;
        return this;
    }

    /**
     * This must call super.id, not id. id(long) in this class forwards back to this method, so an
     * unqualified call would recurse without end.
     */
    public NotePurchasewayRecommendModel2 id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Forwards the key to the inherited id(CharSequence) and narrows only the return type, so a
     * chain keeps this class's setters.
     */
    public NotePurchasewayRecommendModel2 id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * show(), show(boolean) and hide() only forward to EpoxyModel and return this, keeping the
     * builder-style chain intact.
     */
    public NotePurchasewayRecommendModel2 show() {
        super.show();
        return this;
    }

    public NotePurchasewayRecommendModel2 show(boolean show) {
        super.show(show);
        return this;
    }

    public NotePurchasewayRecommendModel2 hide() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof also admits subclasses. super.equals then checks the inherited model state
        // before the fields declared here.
        if (!(o instanceof NotePurchasewayRecommendModel2)) return false;
        if (!super.equals(o)) return false;
        NotePurchasewayRecommendModel2 that = (NotePurchasewayRecommendModel2) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        // purchaseWay is compared with its own equals. Two nulls count as equal, and a null
        // against a non-null does not.
        if (purchaseWay != null ? !purchaseWay.equals(that.purchaseWay) : that.purchaseWay != null)
            return false;
        // onClickListener counts only as set or unset, so replacing it with another instance
        // leaves the models equal.
        if ((onClickListener == null) != (that.onClickListener == null)) return false;
        if (position != that.position) return false;
        return hasNext == that.hasNext;
    }

    @Override
    public int hashCode() {
        // Example with super hash h, no listeners, purchaseWay null, onClickListener set, position
        // 4 and hasNext true: 31h, 961h, 29791h, then 923521h+1, then 28629151h+35, then
        // 887503681h+1086. int arithmetic wraps silently on overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (purchaseWay != null ? purchaseWay.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (hasNext ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // super.toString() is appended after the closing brace, so the inherited model description
        // follows this class's fields.
        return "NotePurchaseWayRecommendModel_{" +
                "purchaseWay=" + purchaseWay +
                ", onClickListener=" + onClickListener +
                ", position=" + position +
                ", hasNext=" + hasNext +
                "}" + super.toString();
    }
}
