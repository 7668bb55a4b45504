/*
 * Builds the Epoxy footer row for a Repo, which also carries an RxBus. The chained setters fill
 * the fields of DetailsRepoFooterModelBase, and that base's bind gives both values to the holder;
 * this class provides the layout and a new holder. addTo records the model's hash, and the bind
 * hooks check that the hash has not changed since then. equals and hashCode compare repo by value
 * and the bus only by whether it is set.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.utils.RxBus;

public class DetailsRepoFooterModel extends DetailsRepoFooterModelBase
        implements GeneratedModel<DetailsRepoFooterHolder> {

    /**
     * Optional post-bind callback; only its presence affects equals and hashCode.
     */
    private OnModelBoundListener<DetailsRepoFooterModel, DetailsRepoFooterHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DetailsRepoFooterModel, DetailsRepoFooterHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * The typed id and visibility methods below return this, so chained calls keep
     * DetailsRepoFooterModel.
     */
    @Override
    protected DetailsRepoFooterHolder createNewHolder() {
        // Delegates to createHolder below, so overriding that one method changes the holder.
        return createHolder();
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // Records the model's hash for the bind checks once the model is in the controller.
        addWithDebugValidation(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, DetailsRepoFooterHolder object, int position) {
        // Fails if repo or the bus presence changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailsRepoFooterHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the check, so any change it makes is caught too.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DetailsRepoFooterHolder object) {
        // The base unbind runs first, then the optional unbound listener.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public DetailsRepoFooterModel setRepo(Repo repo) {
        // onMutation() runs before the field is written, here and in setBus.
        onMutation();
        // repo is compared with Repo.equals, so an equal Repo does not count as a change.
        this.repo = repo;
        return this;
    }

    public DetailsRepoFooterModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    public DetailsRepoFooterModel withId(long id) {
        super.id(id);
        return this;
    }

    public DetailsRepoFooterModel withId(CharSequence key) {
        super.id(key);
        return this;
    }

    public DetailsRepoFooterModel shown() {
        super.show();
        return this;
    }

    /**
     * show(false) hides the footer just as hidden() does.
     */
    public DetailsRepoFooterModel shown(boolean show) {
        super.show(show);
        return this;
    }

    public DetailsRepoFooterModel hidden() {
        super.hide();
        return this;
    }

    protected DetailsRepoFooterHolder createHolder() {
        return new DetailsRepoFooterHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_repo_details_time;
    }

    @Override
    public String toString() {
        return "DetailsRepoFooterModel_{"
                + "repo=" + repo
                + ", bus=" + bus
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailsRepoFooterModel)) return false;
        if (!super.equals(o)) return false;

        DetailsRepoFooterModel that = (DetailsRepoFooterModel) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        // A null repo matches only another null repo.
        if (repo != null ? !repo.equals(that.repo) : that.repo != null) return false;
        // Any two non-null buses count as equal.
        return (bus == null) == (that.bus == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (repo != null ? repo.hashCode() : 0);
        // The repo's own hashCode feeds in, while the bus adds only 1 or 0, as in equals.
        result = 31 * result + (bus != null ? 1 : 0);
        return result;
    }
}
