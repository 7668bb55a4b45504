/*
 * Epoxy model for a home banner row: setters store the banner, its position, a user id and an
 * event bus in the base fields, and bind passes them to the holder. Each setter calls onMutation()
 * first, so Epoxy can flag writes made after the model was added to a controller. addTo records
 * the model's hash when debug validation is on, and handlePreBind and handlePostBind compare the
 * current hashCode against it. So equals and hashCode decide which changes count as a mutation and
 * when a diff rebinds the row.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.R;
import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.utils.RxBus;

/**
 * Model for one home banner row. Setters return this so calls chain, and each id/show method
 * returns the typed variant.
 */
public class HomeBannerModel extends HomeBannerModelBase
        implements GeneratedModel<HomeBannerItemHolder> {
    /**
     * Both are private and no code in this class assigns them, so they stay null and the bind and
     * unbind hooks skip the callbacks; in equals only their presence counts.
     */
    private OnModelBoundListener<HomeBannerModel, HomeBannerItemHolder> boundListener;
    private OnModelUnboundListener<HomeBannerModel, HomeBannerItemHolder> unboundListener;

    public HomeBannerModel() {
        super();
    }

    /**
     * Epoxy asks for a holder through this method, which defers to createHolder below, so changing
     * the holder type needs only that method.
     */
    protected HomeBannerItemHolder createNewHolder() {
        return createHolder();
    }

    public void addTo(EpoxyController info) {
        super.addTo(info);
        addWithDebugValidation(info);
    }

    /**
     * Runs before bind; when debug validation is on, it fails if the hash differs from the one
     * taken in addTo, meaning a setter ran after the model was added.
     */
    public void handlePreBind(EpoxyViewHolder model, HomeBannerItemHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the second check, so a listener that writes to the model is
     * caught by it as well.
     */
    public void handlePostBind(HomeBannerItemHolder holder, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void unbind(HomeBannerItemHolder holder) {
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Every setter calls onMutation() before writing its field; a new setter should keep that order.
     */
    public HomeBannerModel setRxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public HomeBannerModel setBanner(HomeBanner banner) {
        onMutation();
        this.banner = banner;
        return this;
    }

    public HomeBannerModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public HomeBannerModel setUserId(String userId) {
        onMutation();
        this.userId = userId;
        return this;
    }

    public HomeBannerModel withId(long id) {
        super.id(id);
        return this;
    }

    public HomeBannerModel withIdText(CharSequence idText) {
        super.id(idText);
        return this;
    }

    public HomeBannerModel showModel() {
        super.show();
        return this;
    }

    public HomeBannerModel withShown(boolean show) {
        super.show(show);
        return this;
    }

    public HomeBannerModel hideModel() {
        super.hide();
        return this;
    }

    protected HomeBannerItemHolder createHolder() {
        return new HomeBannerItemHolder();
    }

    protected int getDefaultLayout() {
        return R.layout.holder_home_banner;
    }

    // Listeners, the bus and the user id are compared by presence only.
    public boolean equals(Object o) {
        boolean equals;
        if (o == this) {
            equals = true;
        } else if (!(o instanceof HomeBannerModel)) {
            equals = false;
        } else if (!super.equals(o)) {
            equals = false;
        } else {
            HomeBannerModel that = (HomeBannerModel) o;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                equals = false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                equals = false;
            } else if ((this.rxBus == null) != (that.rxBus == null)) {
                equals = false;
            } else if (this.banner != null ? !this.banner.equals(that.banner) : that.banner != null) {
                equals = false;
            } else if (this.position != that.position) {
                equals = false;
            } else {
                equals = (this.userId == null) == (that.userId == null);
            }
        }
        return equals;
    }

    public int hashCode() {
        // Each field's term is scaled by 31 once for every field after it. With super hash h and
        // everything else null or zero, the result is h times 31 to the sixth. Setting a bus where
        // there was none adds 31 cubed, 29791, while replacing one bus with another adds nothing,
        // so that swap is neither a diff change nor a detected mutation. Overflow wraps as int
        // arithmetic.
        return (((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.rxBus != null ? 1 : 0)) * 31) + (this.banner != null ? this.banner.hashCode() : 0)) * 31) + this.position) * 31) + (this.userId != null ? 1 : 0);
    }

    public String toString() {
        return "HomeBannerItemModel_{rxBus=" + this.rxBus + ", banner=" + this.banner + ", position=" + this.position + ", userId=" + this.userId + "}" + super.toString();
    }
}
