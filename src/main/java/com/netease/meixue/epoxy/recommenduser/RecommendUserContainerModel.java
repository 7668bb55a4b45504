/*
 * Builds the recommended-user row for an Epoxy list: chained setters fill the list, flags,
 * background, padding, title and bus held in RecommendUserContainerModelBase, and the base bind
 * passes them to RecommendUserContainerHolder. This class also supplies the holder factory and the
 * layout. addTo turns on validation; the pre- and post-bind hooks check that the fields match what
 * was recorded when the model was added and are not changed during bind, with any bound listener
 * run between bind and the final check. equals and hashCode compare the users list by content and
 * the ints and booleans by value, while the bus and listeners count only by being null or not.
 */
package com.netease.meixue.epoxy.recommenduser;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class RecommendUserContainerModel extends RecommendUserContainerModelBase
        implements GeneratedModel<RecommendUserContainerHolder> {
    /**
     * Run by handlePostBind after each bind, when set.
     */
    private OnModelBoundListener<RecommendUserContainerModel, RecommendUserContainerHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Run by unbind after the superclass call, when set.
     */
    private OnModelUnboundListener<RecommendUserContainerModel, RecommendUserContainerHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Returns a bare holder; Epoxy attaches its views later through bindView.
     */
    @Override
    protected RecommendUserContainerHolder createNewHolder() {
        return createHolder();
    }

    /**
     * The superclass call runs first, then addWithDebugValidation gets the same controller.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelToBind, RecommendUserContainerHolder object, int position) {
        // Runs before Epoxy binds the holder, comparing the fields with the state recorded when
        // the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(RecommendUserContainerHolder object, int position) {
        // The listener runs before the final check, so a field it changes on this model makes that
        // check fail.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(RecommendUserContainerHolder object) {
        // The superclass unbinds first, then the listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public RecommendUserContainerModel setUsers(List<User> users) {
        // onMutation() runs before every field write in these setters; keep that order.
        onMutation();
        // The list is stored, not copied; the holder later removes closed users from this same
        // list.
        this.users = users;
        return this;
    }

    public RecommendUserContainerModel setShowMoreButton(boolean showMoreButton) {
        onMutation();
        this.showMoreButton = showMoreButton;
        return this;
    }

    public RecommendUserContainerModel setCanClosed(boolean canClosed) {
        onMutation();
        this.canClosed = canClosed;
        return this;
    }

    /**
     * 0 leaves the layout's background in place, because the holder skips setBackgroundResource
     * for 0.
     */
    public RecommendUserContainerModel setBackgroundRes(int backgroundRes) {
        onMutation();
        this.backgroundRes = backgroundRes;
        return this;
    }

    /**
     * Passed on to setPadding, so the value is in pixels.
     */
    public RecommendUserContainerModel setPaddingTop(int paddingTop) {
        onMutation();
        this.paddingTop = paddingTop;
        return this;
    }

    public RecommendUserContainerModel setPaddingBottom(int paddingBottom) {
        onMutation();
        this.paddingBottom = paddingBottom;
        return this;
    }

    /**
     * Used as a string resource id by TextView.setText in the holder.
     */
    public RecommendUserContainerModel setTitleRes(int titleRes) {
        onMutation();
        this.titleRes = titleRes;
        return this;
    }

    public RecommendUserContainerModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    /**
     * The id and visibility setters return this type for chaining.
     */
    public RecommendUserContainerModel setId(long id) {
        super.id(id);
        return this;
    }

    public RecommendUserContainerModel setStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    public RecommendUserContainerModel setShownNow() {
        super.show();
        return this;
    }

    public RecommendUserContainerModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    public RecommendUserContainerModel setHidden() {
        super.hide();
        return this;
    }

    protected RecommendUserContainerHolder createHolder() {
        return new RecommendUserContainerHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Inflated for each new holder of this model.
        return R.layout.vh_recommend_user_container;
    }

    /**
     * Field order matches hashCode. Two models whose users lists hold equal elements in the same
     * order are equal even when the lists are different objects.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecommendUserContainerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RecommendUserContainerModel that = (RecommendUserContainerModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Uses List.equals, so order matters: users [a, b] and [b, a] make the models differ.
        if (users != null ? !users.equals(that.users) : that.users != null) {
            return false;
        }
        if (showMoreButton != that.showMoreButton) {
            return false;
        }
        if (canClosed != that.canClosed) {
            return false;
        }
        if (backgroundRes != that.backgroundRes) {
            return false;
        }
        if (paddingTop != that.paddingTop) {
            return false;
        }
        if (paddingBottom != that.paddingBottom) {
            return false;
        }
        if (titleRes != that.titleRes) {
            return false;
        }
        if (titleTypeface != that.titleTypeface) {
            return false;
        }
        // A different non-null bus alone does not make the models differ.
        if ((bus == null) != (that.bus == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // With super.hashCode() at 0, no listeners, users null and showMoreButton true, the
        // running result after those four steps is 0, 0, 0, 1; canClosed false then makes it 31.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (users != null ? users.hashCode() : 0);
        result = 31 * result + (showMoreButton ? 1 : 0);
        result = 31 * result + (canClosed ? 1 : 0);
        result = 31 * result + backgroundRes;
        result = 31 * result + paddingTop;
        result = 31 * result + paddingBottom;
        result = 31 * result + titleRes;
        result = 31 * result + titleTypeface;
        result = 31 * result + (bus != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out; users and bus print through their own toString.
        return "RecommendUserContainerModel_{" +
                "users=" + users +
                ", showMoreButton=" + showMoreButton +
                ", canClosed=" + canClosed +
                ", backgroundRes=" + backgroundRes +
                ", paddingTop=" + paddingTop +
                ", paddingBottom=" + paddingBottom +
                ", titleRes=" + titleRes +
                ", titleTypeface=" + titleTypeface +
                ", bus=" + bus +
                "}" + super.toString();
    }
}
