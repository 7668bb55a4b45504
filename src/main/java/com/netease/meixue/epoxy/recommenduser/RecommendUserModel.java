/*
 * Concrete Epoxy model for a recommended-user row. Callers fill the inherited user, position, bus,
 * deleteSubject and canClosed fields through chained setters and add the model to an
 * EpoxyController. Epoxy then creates a RecommendUserHolder for vh_recommend_user and binds it
 * through the inherited bind. handlePreBind and handlePostBind check that the state has not
 * changed since the model was added, and optional bound and unbound listeners are called around
 * the bind.
 */
package com.netease.meixue.epoxy.recommenduser;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.RxBus;

/**
 * Each setter calls onMutation() before writing its field. equals and hashCode cover every field, so two
 * models compare equal only when their bound state matches.
 */
public class RecommendUserModel extends BaseRecommendUserModel implements GeneratedModel<RecommendUserHolder> {
    /**
     * Runs in handlePostBind before the post-bind state check; only whether it is null enters
     * equals and hashCode.
     */
    private OnModelBoundListener<RecommendUserModel, RecommendUserHolder> onBoundListener_epoxyGeneratedModel;
    /**
     * Runs in unbind, after the superclass unbind.
     */
    private OnModelUnboundListener<RecommendUserModel, RecommendUserHolder> onUnbindListener_epoxyGeneratedModel;

    /**
     * The id and visibility *2 methods call the superclass and
     * return this type so calls chain.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RecommendUserHolder object,
            int position) {
        // Compares the current state with what was recorded when the model was added, and fails
        // with this message if they differ, for example when setUser was called after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(RecommendUserHolder object, int position) {
        if (onBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the second check, so a listener that changes the model is
            // reported with the "during the bind call" message.
            onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(RecommendUserHolder object) {
        // The superclass unbind runs first, so the listener sees the holder after Epoxy's own
        // unbind work.
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public RecommendUserModel setUser(User user) {
        // Calling onMutation before the write lets a model that was already added be flagged
        // before its state changes.
        onMutation();
        this.user = user;
        return this;
    }

    public User getUser() {
        return this.user;
    }

    public RecommendUserModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public RecommendUserModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    public RecommendUserModel setDeleteSubject(rx.subjects.PublishSubject<User> deleteSubject) {
        onMutation();
        this.deleteSubject = deleteSubject;
        return this;
    }

    public RecommendUserModel setCanClosed(boolean canClosed) {
        onMutation();
        this.canClosed = canClosed;
        return this;
    }

    public RecommendUserModel id2(long id) {
        super.id(id);
        return this;
    }

    public RecommendUserModel id2(CharSequence id) {
        super.id(id);
        return this;
    }

    public RecommendUserModel show2() {
        super.show();
        return this;
    }

    public RecommendUserModel show2(boolean show) {
        super.show(show);
        return this;
    }

    public RecommendUserModel hide2() {
        super.hide();
        return this;
    }

    @Override
    protected RecommendUserHolder createNewHolder() {
        return new RecommendUserHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_recommend_user;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecommendUserModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RecommendUserModel that = (RecommendUserModel) o;
        // Listeners, bus and deleteSubject are compared only by whether they are null, so two
        // models holding different non-null buses still count as equal; user goes through
        // User.equals, and two null users match.
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (user != null ? !user.equals(that.user) : that.user != null) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if ((bus == null) != (that.bus == null)) {
            return false;
        }
        if ((deleteSubject == null) != (that.deleteSubject == null)) {
            return false;
        }
        return canClosed == that.canClosed;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        // Three more steps multiply by 31 after this one, so position weighs 31^3 = 29791. Moving
        // from position 2 to 3 with nothing else changed shifts the hash by 29791, modulo int
        // overflow.
        result = 31 * result + position;
        result = 31 * result + (bus != null ? 1 : 0);
        result = 31 * result + (deleteSubject != null ? 1 : 0);
        result = 31 * result + (canClosed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints bus and deleteSubject through their own toString, while equals looks only at
        // whether they are null.
        return "RecommendUserModel_{" +
                "user=" + user +
                ", position=" + position +
                ", bus=" + bus +
                ", deleteSubject=" + deleteSubject +
                ", canClosed=" + canClosed +
                "}" + super.toString();
    }
}
