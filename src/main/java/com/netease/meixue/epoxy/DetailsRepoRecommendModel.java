/*
 * An Epoxy model for a row that pairs a left and a right repo, built on
 * DetailsRepoRecommendModelBase. The base fixes two string keys at construction and binds the
 * repos, index and bus. Setters write fields after onMutation, and addTo records the hash later
 * checked by the bind hooks. equals and hashCode decide when diffing keeps an existing row.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.utils.RxBus;

public class DetailsRepoRecommendModel extends DetailsRepoRecommendModelBase
        implements GeneratedModel<DetailsRepoRecommendHolder> {
    /**
     * Optional callback run after bind. Null skips it, and only its presence counts in equals and
     * hashCode.
     */
    private OnModelBoundListener<DetailsRepoRecommendModel, DetailsRepoRecommendHolder> boundListener;
    /**
     * Optional callback run after unbind, with the same null and equality rules as boundListener.
     */
    private OnModelUnboundListener<DetailsRepoRecommendModel, DetailsRepoRecommendHolder> unboundListener;

    @Override
    public DetailsRepoRecommendModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DetailsRepoRecommendModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The two keys go to the base, which passes them to every holder it creates. They have no
     * setter, and this class's equals and hashCode do not read them.
     */
    public DetailsRepoRecommendModel(String leftKey, String rightKey) {
        super(leftKey, rightKey);
    }

    @Override
    public DetailsRepoRecommendModel show() {
        super.show();
        return this;
    }

    @Override
    public DetailsRepoRecommendModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DetailsRepoRecommendModel hide() {
        super.hide();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DetailsRepoRecommendHolder holder, int position) {
        // Fails if a setter ran after addTo, because the recorded hash no longer matches.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailsRepoRecommendHolder holder, int position) {
        // The listener fires before the check, so a listener that mutates the model makes it fail.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DetailsRepoRecommendHolder holder) {
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers the model, then records the hash that both bind-time checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public DetailsRepoRecommendModel setLeftRepo(Repo leftRepo) {
        // Runs before the write, so a model already added can be rejected with its field
        // unchanged.
        onMutation();
        this.leftRepo = leftRepo;
        return this;
    }

    public DetailsRepoRecommendModel setRightRepo(Repo rightRepo) {
        onMutation();
        this.rightRepo = rightRepo;
        return this;
    }

    public DetailsRepoRecommendModel setIndex(int index) {
        onMutation();
        this.index = index;
        return this;
    }

    public DetailsRepoRecommendModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof DetailsRepoRecommendModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            DetailsRepoRecommendModel that = (DetailsRepoRecommendModel)object;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else {
                if (this.leftRepo != null) {
                    if (!this.leftRepo.equals(that.leftRepo)) {
                        return false;
                    }
                } else if (that.leftRepo != null) {
                    return false;
                }

                if (this.rightRepo != null) {
                    if (!this.rightRepo.equals(that.rightRepo)) {
                        return false;
                    }
                } else if (that.rightRepo != null) {
                    return false;
                }

                // index is compared by value, while bus counts only by whether it is set.
                if (this.index != that.index) {
                    return false;
                } else {
                    return (this.bus == null) == (that.bus == null);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.leftRepo != null ? this.leftRepo.hashCode() : 0);
        result = 31 * result + (this.rightRepo != null ? this.rightRepo.hashCode() : 0);
        // index is added raw with one step after it. If all else matches, models whose index
        // differs by 1 differ by 31 in hash, for example index 3 versus 4.
        result = 31 * result + this.index;
        result = 31 * result + (this.bus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DetailsRepoRecommendModel_{leftRepo=" + this.leftRepo + ", rightRepo=" + this.rightRepo + ", index=" + this.index + ", bus=" + this.bus + "}" + super.toString();
    }
}
