/*
 * Chainable Epoxy model that creates a UserVideoHolder from the vh_user_video layout and fills the
 * video, bus, position and author-clickable flag that UserVideoBaseModel.bind passes on. The
 * setters are for use before addTo. After that, handlePreBind and handlePostBind compare hashCode
 * with the value recorded when the model was added. equals and hashCode compare the video by value
 * and the position and flag directly. They compare the bus and listeners only by whether they are
 * set.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.utils.RxBus;

public class UserVideoModel extends UserVideoBaseModel implements com.airbnb.epoxy.GeneratedModel<UserVideoHolder>{

    /**
     * Called with the model, holder and position after each bind when non-null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<UserVideoModel, UserVideoHolder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<UserVideoModel, UserVideoHolder> unboundListener;

    /**
     * Narrows the return type to UserVideoModel, so a chain such as id(...).setVideo(...) still
     * compiles. show and hide below do the same.
     */
    @Override
    public UserVideoModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UserVideoModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UserVideoModel show() {
        super.show();
        return this;
    }

    @Override
    public UserVideoModel show(boolean hasStableIds) {
        super.show(hasStableIds);
        return this;
    }

    @Override
    public UserVideoModel hide() {
        super.hide();
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder diffableModel, UserVideoHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(UserVideoHolder object, int position) {
        // Listener first, check second: a listener that edits the model during bind still trips
        // the validation.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(UserVideoHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    public UserVideoModel setRxBus(RxBus rxBus) {
        // onMutation() runs before the assignment, while the old value is still in place. The other setters
        // keep this order.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    public UserVideoModel setVideo(VideoSimple video) {
        onMutation();
        this.video = video;
        return this;
    }

    public UserVideoModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    /**
     * The flag is stored as given and reaches UserVideoHolder.bind as its fourth argument.
     */
    public UserVideoModel setAuthorClickable(boolean isAuthorClicable) {
        onMutation();
        this.isAuthorClickable = isAuthorClicable;
        return this;
    }

    /**
     * Epoxy calls this to make a fresh holder for a view inflated from getDefaultLayout.
     */
    protected UserVideoHolder createNewHolder() {
        return new UserVideoHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_user_video;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserVideoModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserVideoModel that = (UserVideoModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        // Only the null-ness of the bus counts, so replacing one RxBus with another does not make
        // the model look changed to the diff.
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if (video != null ? !video.equals(that.video) : that.video != null) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if (isAuthorClickable != that.isAuthorClickable) {
            return false;
        }
        return true;
    }

    /**
     * Example with a super hash of 0, no listeners, bus set, video null, position 2 and flag true:
     * 0, 0, 1, 31, 963, then 963*31+1 = 29854.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + position;
        result = 31 * result + (isAuthorClickable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserVideoModel_{" +
                "rxBus=" + rxBus +
                ", video=" + video +
                ", position=" + position +
                ", isAuthorClickable=" + isAuthorClickable +
                "}" + super.toString();
    }
}
