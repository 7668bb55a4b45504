/*
 * Builds the header row of a repo details list as an Epoxy model on top of DetailsRepoHeaderModel.
 * Chained setters fill the repo, a string kept in title, the bus and the repo content, and each
 * calls onMutation before writing so Epoxy can refuse a change once the model sits in a
 * controller. addTo registers the model and records its hash, and the pre- and post-bind hooks
 * compare against that hash. equals and hashCode walk the same fields in the same order, and
 * Epoxy's diffing relies on them to decide whether the header needs rebinding.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.utils.RxBus;

public class DetailsRepoHeaderModel2 extends DetailsRepoHeaderModel
        implements GeneratedModel<DetailsRepoHeaderHolder> {
    /**
     * Optional callback run after each bind with the model, holder and adapter position. A null
     * value skips it, and only whether it is set takes part in equals and hashCode.
     */
    private OnModelBoundListener<DetailsRepoHeaderModel2, DetailsRepoHeaderHolder> boundListener;
    /**
     * Optional callback run after unbind. As with boundListener, only whether it is set affects
     * equality.
     */
    private OnModelUnboundListener<DetailsRepoHeaderModel2, DetailsRepoHeaderHolder> unboundListener;

    @SuppressWarnings("unchecked")
    public DetailsRepoHeaderModel2 setRepo(Repo repo) {
        // Comes before the write, so a model rejected for being changed after it was added keeps
        // its old repo.
        onMutation();
        this.repo = repo;
        return this;
    }

    @SuppressWarnings("unchecked")
    public DetailsRepoHeaderModel2 setUserId(String userId) {
        onMutation();
        // The given user id is stored in the title field, which equals, hashCode and toString then
        // read under the userId label.
        this.title = userId;
        return this;
    }

    @SuppressWarnings("unchecked")
    public DetailsRepoHeaderModel2 setBus(RxBus bus) {
        onMutation();
        this.rxBus = bus;
        return this;
    }

    @SuppressWarnings("unchecked")
    public DetailsRepoHeaderModel2 setContent(RepoContent content) {
        onMutation();
        this.repoContent = content;
        return this;
    }

    /**
     * The listener fires before the hash check, so a listener that changes the model makes the
     * check fail.
     */
    public void handlePostBind(DetailsRepoHeaderHolder holder, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder viewHolder, DetailsRepoHeaderHolder holder, int position) {
        // Fails when any setter ran after addTo, because the current hash no longer matches the
        // one recorded there.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public DetailsRepoHeaderModel2 id(long id) {
        super.id(id);
        return this;
    }

    public DetailsRepoHeaderModel2 id(CharSequence key) {
        super.id(key);
        return this;
    }

    public DetailsRepoHeaderModel2 show() {
        super.show();
        return this;
    }

    public DetailsRepoHeaderModel2 show(boolean show) {
        super.show(show);
        return this;
    }

    public DetailsRepoHeaderModel2 hide() {
        super.hide();
        return this;
    }

    public void unbind(DetailsRepoHeaderHolder holder) {
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    /**
     * super.addTo hands the model to the controller, then addWithDebugValidation records the hash
     * that both bind-time checks use as their baseline.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof DetailsRepoHeaderModel2)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            DetailsRepoHeaderModel2 that = (DetailsRepoHeaderModel2) object;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else {
                if (this.repo != null) {
                    if (!this.repo.equals(that.repo)) {
                        return false;
                    }
                } else if (that.repo != null) {
                    return false;
                }

                if (this.title != null) {
                    if (!this.title.equals(that.title)) {
                        return false;
                    }
                } else if (that.title != null) {
                    return false;
                }

                // Only whether rxBus is set counts, so replacing one bus with another leaves two
                // models equal and does not by itself cause a rebind.
                if ((this.rxBus == null) != (that.rxBus == null)) {
                    return false;
                } else {
                    if (this.repoContent != null) {
                        if (!this.repoContent.equals(that.repoContent)) {
                            return false;
                        }
                    } else if (that.repoContent != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the next field's term, in the order equals checks
        // them. With a super hash of 2, no listeners, repo, title and content null and rxBus set,
        // the result runs 2, 62, 1922, 59582, 1847042, 57258303, 1775007393.
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.repo != null ? this.repo.hashCode() : 0);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.rxBus != null ? 1 : 0);
        result = 31 * result + (this.repoContent != null ? this.repoContent.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "DetailsRepoHeaderModel_{repo=" + this.repo + ", userId=" + this.title + ", bus=" + this.rxBus + ", content=" + this.repoContent + "}" + super.toString();
    }
}
