package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.utils.RxBus;

/**
 * Adds listeners, chained setters and value equality, and supplies the layout and holder that
 * ProductVideoListModelBase lacks.
 */
public class ProductVideoListModel extends ProductVideoListModelBase
        implements s<ProductVideoListHolder> {
    private aa<ProductVideoListModel, ProductVideoListHolder> onModelBoundListener;
    private ab<ProductVideoListModel, ProductVideoListHolder> onModelUnboundListener;

    /**
     * These forward to the typed id, show and hide below, so both paths return this same instance.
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
    protected ProductVideoListHolder l() {
        return new ProductVideoListHolder();
    }

    @Override
    protected int d() {
        return R.layout.vh_product_video_list;
    }

    @Override
    public void a(j callbacks) {
        super.a(callbacks);
        b(callbacks);
    }

    @Override
    public void a(r model, ProductVideoListHolder object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional and is invoked before a() receives the bind-time message.
     */
    @Override
    public void a(ProductVideoListHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(ProductVideoListHolder object) {
        super.b(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.a(this, object);
        }
    }

    /**
     * Every setter calls g() before writing its field and returns this for chaining.
     */
    public ProductVideoListModel setRxBus(RxBus rxBus) {
        g();
        this.rxBus = rxBus;
        return this;
    }

    public ProductVideoListModel setPosition(int position) {
        g();
        this.position = position;
        return this;
    }

    public ProductVideoListModel setVideo(VideoSimple video) {
        g();
        this.video = video;
        return this;
    }

    /**
     * Calls super.a, not a. a(long) here forwards back to this method, so an unqualified call
     * would recurse.
     */
    public ProductVideoListModel id(long id) {
        super.a(id);
        return this;
    }

    public ProductVideoListModel id(CharSequence key) {
        super.a(key);
        return this;
    }

    public ProductVideoListModel show() {
        super.h();
        return this;
    }

    public ProductVideoListModel show(boolean show) {
        super.a(show);
        return this;
    }

    public ProductVideoListModel hide() {
        super.i();
        return this;
    }

    /**
     * rxBus and the listeners count by presence only. position compares by value, and video uses
     * its own equals, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductVideoListModel)) return false;
        if (!super.equals(o)) return false;
        ProductVideoListModel that = (ProductVideoListModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        if ((rxBus == null) != (that.rxBus == null)) return false;
        if (position != that.position) return false;
        return video != null ? video.equals(that.video) : that.video == null;
    }

    /**
     * Mirrors equals over five fields. With position 3 and the rest null, the result is 28629151
     * (31^5) times the superclass hash plus 93 (3 × 31).
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (video != null ? video.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductVideoListModel_{" +
                "rxBus=" + rxBus +
                ", position=" + position +
                ", video=" + video +
                "}" + super.toString();
    }
}
