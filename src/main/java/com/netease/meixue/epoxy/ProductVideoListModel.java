/*
 * Gives ProductVideoListModelBase its layout and holder and adds chained setters for rxBus,
 * position and video, which the base passes to bindVideo. Epoxy checks run around each bind.
 * equals and hashCode compare position and video by value, but rxBus and the two lifecycle
 * listeners only by whether they are set. The fields are package-visible, so a direct write that
 * skips onMutation is still caught by the pre-bind and post-bind checks, which compare against the
 * state recorded at addTo.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.utils.RxBus;

public class ProductVideoListModel extends ProductVideoListModelBase
        implements GeneratedModel<ProductVideoListHolder> {
    /**
     * equals and hashCode see only whether this listener is set.
     */
    private OnModelBoundListener<ProductVideoListModel, ProductVideoListHolder> onModelBoundListener;
    private OnModelUnboundListener<ProductVideoListModel, ProductVideoListHolder> onModelUnboundListener;

    @Override
    protected ProductVideoListHolder createNewHolder() {
        // A new holder is built on every call.
        return new ProductVideoListHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_product_video_list;
    }

    @Override
    public void addTo(EpoxyController callbacks) {
        super.addTo(callbacks);
        // addWithDebugValidation runs after the model is added and records the state that the
        // validate calls compare against.
        addWithDebugValidation(callbacks);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, ProductVideoListHolder object, int position) {
        // Catches a field changed after addTo before bindVideo receives it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional and is invoked before validateStateHasNotChangedSinceAdded(...) receives the bind-time message.
     */
    @Override
    public void handlePostBind(ProductVideoListHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ProductVideoListHolder object) {
        // The inherited unbind finishes before the unbound callback runs.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Every setter calls onMutation() before writing its field and returns this for chaining.
     */
    public ProductVideoListModel setRxBus(RxBus rxBus) {
        // rxBus is compared only by whether it is set, so another non-null bus keeps the model
        // equal.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    /**
     * position takes part in equals and hashCode, so the same video at another position makes the
     * model differ.
     */
    public ProductVideoListModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public ProductVideoListModel setVideo(VideoSimple video) {
        onMutation();
        this.video = video;
        return this;
    }

    /**
     * Calls super.id, not id. id(long) here forwards back to this method, so an unqualified call
     * would recurse.
     */
    public ProductVideoListModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Forwards the key to the inherited id(CharSequence) and returns this class for chaining.
     */
    public ProductVideoListModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public ProductVideoListModel show() {
        super.show();
        return this;
    }

    public ProductVideoListModel show(boolean show) {
        super.show(show);
        return this;
    }

    public ProductVideoListModel hide() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductVideoListModel)) return false;
        if (!super.equals(o)) return false;
        ProductVideoListModel that = (ProductVideoListModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        // rxBus counts only as set or unset.
        if ((rxBus == null) != (that.rxBus == null)) return false;
        if (position != that.position) return false;
        // video is compared with its own equals. Two nulls are equal.
        return video != null ? video.equals(that.video) : that.video == null;
    }

    @Override
    public int hashCode() {
        // Example with super hash h, no listeners, rxBus null, position 5 and video null: 29791h
        // after the first three steps, then 923521h+5, then 28629151h+155. Overflow wraps.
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
        // The inherited model description follows the closing brace.
        return "ProductVideoListModel_{" +
                "rxBus=" + rxBus +
                ", position=" + position +
                ", video=" + video +
                "}" + super.toString();
    }
}
