package com.netease.meixue.epoxy;

import android.view.View;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.data.model.PurchaseWay;

/**
 * Adds optional bound and unbound listeners, chained setters and value equality to
 * NotePurchasewayRecommendModel. The fields purchaseWay, onClickListener, position and hasNext
 * come from that class.
 */
public class NotePurchasewayRecommendModel2 extends NotePurchasewayRecommendModel
        implements s<NotePurchasewayRecommendHolder> {
    private aa<NotePurchasewayRecommendModel2, NotePurchasewayRecommendHolder> onModelBoundListener;
    private ab<NotePurchasewayRecommendModel2, NotePurchasewayRecommendHolder> onModelUnboundListener;

    /**
     * The o-typed overrides forward to the typed id, show and hide methods below. Both entry
     * points therefore return this same instance.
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
    public void a(r model, NotePurchasewayRecommendHolder object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional and runs before a() gets the bind-time message. When it is
     * null, only the callback is skipped.
     */
    @Override
    public void a(NotePurchasewayRecommendHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    /**
     * super.b runs first, so the unbound listener sees the holder after the inherited unbind.
     */
    @Override
    public void b(NotePurchasewayRecommendHolder object) {
        super.b(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.a(this, object);
        }
    }

    /**
     * Every setter here calls g() before writing its field and returns this for chaining. New
     * setters should keep that order.
     */
    public NotePurchasewayRecommendModel2 setPurchaseWay(PurchaseWay purchaseWay) {
        g();
        this.purchaseWay = purchaseWay;
        return this;
    }

    public NotePurchasewayRecommendModel2 setOnClickListener(View.OnClickListener onClickListener) {
        g();
        this.onClickListener = onClickListener;
        return this;
    }

    public NotePurchasewayRecommendModel2 setPosition(int position) {
        g();
        this.position = position;
        return this;
    }

    public NotePurchasewayRecommendModel2 setHasNext(boolean hasNext) {
        g();
        this.hasNext = hasNext;
        return this;
    }

    /**
     * This must call super.a, not a. a(long) in this class forwards back to this method, so an
     * unqualified call would recurse without end.
     */
    public NotePurchasewayRecommendModel2 id(long id) {
        super.a(id);
        return this;
    }

    public NotePurchasewayRecommendModel2 id(CharSequence key) {
        super.a(key);
        return this;
    }

    public NotePurchasewayRecommendModel2 show() {
        super.h();
        return this;
    }

    public NotePurchasewayRecommendModel2 show(boolean show) {
        super.a(show);
        return this;
    }

    public NotePurchasewayRecommendModel2 hide() {
        super.i();
        return this;
    }

    /**
     * Both listeners and onClickListener count only by presence. Two models with different
     * non-null click listeners are equal if the other fields match. purchaseWay uses its own
     * equals, and null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotePurchasewayRecommendModel2)) return false;
        if (!super.equals(o)) return false;
        NotePurchasewayRecommendModel2 that = (NotePurchasewayRecommendModel2) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        if (purchaseWay != null ? !purchaseWay.equals(that.purchaseWay) : that.purchaseWay != null)
            return false;
        if ((onClickListener == null) != (that.onClickListener == null)) return false;
        if (position != that.position) return false;
        return hasNext == that.hasNext;
    }

    /**
     * This stays in step with equals, so the listeners add 1 or 0 instead of their own hash. With
     * all six fields null, false or 0, the result is 31^6 = 887503681 times the superclass hash,
     * with int wraparound.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (purchaseWay != null ? purchaseWay.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (hasNext ? 1 : 0);
        return result;
    }

    /**
     * Logs show the label NotePurchaseWayRecommendModel_, not this class name.
     */
    @Override
    public String toString() {
        return "NotePurchaseWayRecommendModel_{" +
                "purchaseWay=" + purchaseWay +
                ", onClickListener=" + onClickListener +
                ", position=" + position +
                ", hasNext=" + hasNext +
                "}" + super.toString();
    }
}
