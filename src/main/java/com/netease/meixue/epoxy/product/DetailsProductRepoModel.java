/*
 * Describes the repo row in the product details list. The setters store a RepoSimple, the bus and
 * the section, and DetailsProductRepoModelBase.bind forwards the first two to the holder. Each
 * write calls onMutation first, so Epoxy can refuse edits after the model has been added. addTo
 * records the hash, and the two bind hooks compare against it, throwing if state changed after
 * adding or during bind. equals and hashCode decide whether a rebuilt list rebinds this row.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.utils.RxBus;

public class DetailsProductRepoModel extends DetailsProductRepoModelBase
        implements GeneratedModel<DetailsProductRepoHolder> {
    private OnModelBoundListener<DetailsProductRepoModel, DetailsProductRepoHolder> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DetailsProductRepoModel, DetailsProductRepoHolder> onUnboundListener_epoxyGeneratedModel;

    public DetailsProductRepoModel() {
        super();
    }

    /**
     * super.addTo must run first; addWithDebugValidation then records the hash that the bind
     * checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Fails with this message if the repo, the section or the bus's presence changed after addTo.
     */
    @Override public void handlePreBind(final EpoxyViewHolder holder,
            final DetailsProductRepoHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Calls the bound listener, if present, and then rechecks the hash so that a bind which edits
     * the model is caught.
     */
    @Override
    public void handlePostBind(DetailsProductRepoHolder holder, int position) {
        if (onBoundListener_epoxyGeneratedModel != null) {
            onBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The unbound listener is called after the base unbind.
     */
    @Override
    public void unbind(DetailsProductRepoHolder holder) {
        super.unbind(holder);
        if (onUnboundListener_epoxyGeneratedModel != null) {
            onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * The repo compares through RepoSimple's own equals, so a new object equal to the old one does
     * not cause a rebind. Changing the stored object after adding can alter the hash and fail the
     * bind checks.
     */
    public DetailsProductRepoModel setRepo(RepoSimple repo) {
        onMutation();
        this.repo = repo;
        return this;
    }

    /**
     * Only whether the bus is set affects equality, so replacing one bus with another leaves the
     * model equal.
     */
    public DetailsProductRepoModel setRxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public DetailsProductRepoModel setSection(int section) {
        onMutation();
        this.section = section;
        return this;
    }

    /**
     * These overrides only narrow the return type so they can be chained with the setters.
     */
    @Override
    public DetailsProductRepoModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailsProductRepoModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DetailsProductRepoModel hide() {
        super.hide();
        return this;
    }

    @Override
    public DetailsProductRepoModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DetailsProductRepoModel show() {
        super.show();
        return this;
    }

    /**
     * A null repo matches only another null repo; section compares by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailsProductRepoModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailsProductRepoModel that = (DetailsProductRepoModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (repo != null ? !repo.equals(that.repo) : that.repo != null) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if (section != that.section) {
            return false;
        }
        return true;
    }

    /**
     * With base hash h, no listeners, a null repo, a bus and section 3, the steps give 31h, 961h,
     * 29791h, 923521h+1 and then 28629151h+34.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (repo != null ? repo.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + section;
        return result;
    }

    /**
     * Labels rxBus as bus in the output, and the listeners are left out.
     */
    @Override
    public String toString() {
        return "DetailsProductRepoModel_{" +
                "repo=" + repo +
                ", bus=" + rxBus +
                ", section=" + section +
                "}" + super.toString();
    }
}
