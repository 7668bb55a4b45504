/*
 * Gives ProductRepoListModelBase its layout and holder and adds chained setters for rxBus,
 * position and repo, which the base passes to bindRepo. Epoxy checks run around each bind. equals
 * and hashCode compare position and repo by value, but rxBus and the two lifecycle listeners only
 * by whether they are set. The fields are package-visible, so a direct write that skips onMutation
 * is still caught by the pre-bind and post-bind checks, which compare against the state recorded
 * at addTo.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.utils.RxBus;

public class ProductRepoListModel extends ProductRepoListModelBase
        implements GeneratedModel<ProductRepoListHolder> {
    /**
     * equals and hashCode see only whether this listener is set.
     */
    private OnModelBoundListener<ProductRepoListModel, ProductRepoListHolder> onModelBoundListener;
    private OnModelUnboundListener<ProductRepoListModel, ProductRepoListHolder> onModelUnboundListener;

    @Override
    protected ProductRepoListHolder createNewHolder() {
        // A new holder is built on every call.
        return new ProductRepoListHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_product_repo_list;
    }

    @Override
    public void addTo(EpoxyController callbacks) {
        super.addTo(callbacks);
        // addWithDebugValidation runs after the model is added and records the state that the
        // validate calls compare against.
        addWithDebugValidation(callbacks);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, ProductRepoListHolder object, int position) {
        // Catches a field changed after addTo before bindRepo receives it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional and runs before validateStateHasNotChangedSinceAdded(...) gets the bind-time message.
     */
    @Override
    public void handlePostBind(ProductRepoListHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ProductRepoListHolder object) {
        // The inherited unbind finishes before the unbound callback runs.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Every setter calls onMutation() before writing its field and returns this, so calls can be chained.
     */
    public ProductRepoListModel setRxBus(RxBus rxBus) {
        // rxBus is compared only by whether it is set, so another non-null bus keeps the model
        // equal.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    /**
     * position takes part in equals and hashCode, so moving the same repo to another position
     * makes the model differ.
     */
    public ProductRepoListModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public ProductRepoListModel setRepo(RepoSimple repo) {
        onMutation();
        this.repo = repo;
        return this;
    }

    /**
     * Calls super.id, not id. id(long) here forwards back to this method, so an unqualified call
     * would recurse.
     */
    public ProductRepoListModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Forwards the key to the inherited id(CharSequence) and returns this class for chaining.
     */
    public ProductRepoListModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public ProductRepoListModel show() {
        super.show();
        return this;
    }

    public ProductRepoListModel show(boolean show) {
        super.show(show);
        return this;
    }

    public ProductRepoListModel hide() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductRepoListModel)) return false;
        if (!super.equals(o)) return false;
        ProductRepoListModel that = (ProductRepoListModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        // rxBus counts only as set or unset.
        if ((rxBus == null) != (that.rxBus == null)) return false;
        if (position != that.position) return false;
        // repo is compared with its own equals. Two nulls are equal.
        return repo != null ? repo.equals(that.repo) : that.repo == null;
    }

    @Override
    public int hashCode() {
        // Example with super hash h, no listeners, rxBus set, position 3 and repo null: 961h, then
        // 29791h+1, then 923521h+34, then 28629151h+1054. Overflow wraps.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (repo != null ? repo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The inherited model description follows the closing brace.
        return "ProductRepoListModel_{" +
                "rxBus=" + rxBus +
                ", position=" + position +
                ", repo=" + repo +
                "}" + super.toString();
    }
}
