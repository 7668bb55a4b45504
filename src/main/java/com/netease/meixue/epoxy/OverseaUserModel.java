/*
 * Gives OverseaUserModelBase its layout and holder and adds chained setters for user, followed,
 * lastOne and bus, plus a getter for user. It wraps the inherited bind with optional lifecycle
 * listeners and Epoxy's state checks. equals and hashCode compare user, followed and lastOne by
 * value, but bus and the two listeners only by whether they are set. The base full bind never
 * passes followed, yet followed still takes part in equals, so a change in followed alone makes
 * the new model differ from the old one.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.RxBus;

/**
 * Supplies its own layout and holder, since OverseaUserModelBase is abstract and defines neither
 * getDefaultLayout() nor createNewHolder().
 */
public class OverseaUserModel extends OverseaUserModelBase
        implements GeneratedModel<OverseaUserHolder> {
    /**
     * equals and hashCode see only whether this listener is set.
     */
    private OnModelBoundListener<OverseaUserModel, OverseaUserHolder> onModelBoundListener;
    private OnModelUnboundListener<OverseaUserModel, OverseaUserHolder> onModelUnboundListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_oversea_user;
    }

    @Override
    protected OverseaUserHolder createNewHolder() {
        // A new holder is built on every call, so holders do not share state between rows.
        return new OverseaUserHolder();
    }

    @Override
    public void addTo(EpoxyController callbacks) {
        super.addTo(callbacks);
        // addWithDebugValidation runs after the model is added and records the state that the
        // later validate calls compare against.
        addWithDebugValidation(callbacks);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, OverseaUserHolder object, int position) {
        // Catches a field changed after addTo before bindUser receives it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional and runs before validateStateHasNotChangedSinceAdded(...) gets the bind-time message.
     */
    @Override
    public void handlePostBind(OverseaUserHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(OverseaUserHolder object) {
        // The inherited unbind finishes before the unbound callback sees the holder.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * Every setter calls onMutation() before the write and returns this, so calls can be chained.
     */
    public OverseaUserModel setUser(User user) {
        onMutation();
        this.user = user;
        return this;
    }

    /**
     * Only reads the field, so it calls no onMutation and can be used after the model is added.
     */
    public User getUser() {
        return user;
    }

    /**
     * followed is not passed by the base full bind. It still feeds equals and hashCode, which is
     * what makes a follow-only change visible.
     */
    public OverseaUserModel setFollowed(boolean followed) {
        onMutation();
        this.followed = followed;
        return this;
    }

    public OverseaUserModel setLastOne(boolean lastOne) {
        onMutation();
        this.lastOne = lastOne;
        return this;
    }

    /**
     * bus is compared only by whether it is set, so passing another non-null bus keeps the model
     * equal.
     */
    public OverseaUserModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    /**
     * Use super.id, not id. id(long) here forwards back to this method, so an unqualified call would
     * recurse.
     */
    public OverseaUserModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Forwards the key to the inherited id(CharSequence) and returns this class for chaining.
     */
    public OverseaUserModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public OverseaUserModel show() {
        super.show();
        return this;
    }

    public OverseaUserModel show(boolean show) {
        super.show(show);
        return this;
    }

    public OverseaUserModel hide() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OverseaUserModel)) return false;
        if (!super.equals(o)) return false;
        OverseaUserModel that = (OverseaUserModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        // user is compared with its own equals. Two nulls are equal.
        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        if (followed != that.followed) return false;
        if (lastOne != that.lastOne) return false;
        // The expression is true exactly when both buses are null or both are non-null.
        return !((bus == null) != (that.bus == null));
    }

    @Override
    public int hashCode() {
        // Example with super hash h, no listeners, user null, followed true, lastOne false and bus
        // set: 31h, 961h, 29791h, then 923521h+1, then 28629151h+31, then 887503681h+962. Overflow
        // wraps.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (followed ? 1 : 0);
        result = 31 * result + (lastOne ? 1 : 0);
        result = 31 * result + (bus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The inherited model description follows the closing brace.
        return "OverseaUserModel_{" +
                "user=" + user +
                ", followed=" + followed +
                ", lastOne=" + lastOne +
                ", bus=" + bus +
                "}" + super.toString();
    }
}
