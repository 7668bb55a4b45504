/*
 * Concrete Epoxy model for a two-card row of the skincare guide. Callers set the inherited cards,
 * group id, bus, line color and position through chained setters and add the model to an
 * EpoxyController. Epoxy then creates a SkincareGuideChildHolder for vh_skincare_child_item and
 * binds it through the inherited bind. The pre-bind and post-bind hooks check that nothing changed
 * since adding, with optional bound and unbound listeners called around the bind.
 */
package com.netease.meixue.epoxy.skincare;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.R;
import com.netease.meixue.data.model.skincare.SkincareCard;
import com.netease.meixue.data.model.skincare.SkincareLineColor;
import com.netease.meixue.utils.RxBus;

/**
 * Each setter calls onMutation() before writing its field. equals and hashCode cover every field, so a
 * change to any card, colour or position makes the models differ.
 */
public class SkincareGuideChildModel extends BaseSkincareGuideChildModel implements GeneratedModel<SkincareGuideChildHolder> {
    /**
     * Runs in handlePostBind before the post-bind state check; only whether it is null counts in
     * equals and hashCode.
     */
    private OnModelBoundListener<SkincareGuideChildModel, SkincareGuideChildHolder> onBoundListener_epoxyGeneratedModel;
    /**
     * Runs in unbind, after the superclass unbind.
     */
    private OnModelUnboundListener<SkincareGuideChildModel, SkincareGuideChildHolder> onUnbindListener_epoxyGeneratedModel;

    /**
     * The id and visibility *2 methods call the superclass and
     * return this type for chaining.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SkincareGuideChildHolder object,
            int position) {
        // Fails with this message when a setter such as setLeftItem ran after the model was added,
        // because the state no longer matches what was recorded then.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SkincareGuideChildHolder object, int position) {
        if (onBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the second check, so if it changes the model, the failure
            // reads "during the bind call".
            onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(SkincareGuideChildHolder object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * groupId reaches the holder as its categoryId argument and ends up in each SkincareCardEntry
     * posted on click.
     */
    public SkincareGuideChildModel setGroupId(String groupId) {
        onMutation();
        this.groupId = groupId;
        return this;
    }

    public SkincareGuideChildModel setLeftItem(SkincareCard leftItem) {
        onMutation();
        this.leftItem = leftItem;
        return this;
    }

    /**
     * A null right card leaves the right half of the row invisible.
     */
    public SkincareGuideChildModel setRightItem(SkincareCard rightItem) {
        onMutation();
        this.rightItem = rightItem;
        return this;
    }

    public SkincareGuideChildModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    /**
     * A null line color makes the holder draw the line white at both ends.
     */
    public SkincareGuideChildModel setLineColor(SkincareLineColor lineColor) {
        onMutation();
        this.lineColor = lineColor;
        return this;
    }

    /**
     * The left card is bound with this position and the right card with position + 1.
     */
    public SkincareGuideChildModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public SkincareGuideChildModel id2(long id) {
        super.id(id);
        return this;
    }

    public SkincareGuideChildModel id2(CharSequence id) {
        super.id(id);
        return this;
    }

    public SkincareGuideChildModel show2() {
        super.show();
        return this;
    }

    public SkincareGuideChildModel show2(boolean show) {
        super.show(show);
        return this;
    }

    public SkincareGuideChildModel hide2() {
        super.hide();
        return this;
    }

    @Override
    protected SkincareGuideChildHolder createNewHolder() {
        return new SkincareGuideChildHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_skincare_child_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SkincareGuideChildModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SkincareGuideChildModel that = (SkincareGuideChildModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Group id, cards and line color go through their own equals, with two nulls counting as
        // equal; the bus counts only by whether it is null.
        if (groupId != null ? !groupId.equals(that.groupId) : that.groupId != null) {
            return false;
        }
        if (leftItem != null ? !leftItem.equals(that.leftItem) : that.leftItem != null) {
            return false;
        }
        if (rightItem != null ? !rightItem.equals(that.rightItem) : that.rightItem != null) {
            return false;
        }
        if ((bus == null) != (that.bus == null)) {
            return false;
        }
        if (lineColor != null ? !lineColor.equals(that.lineColor) : that.lineColor != null) {
            return false;
        }
        return position == that.position;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        result = 31 * result + (leftItem != null ? leftItem.hashCode() : 0);
        result = 31 * result + (rightItem != null ? rightItem.hashCode() : 0);
        result = 31 * result + (bus != null ? 1 : 0);
        result = 31 * result + (lineColor != null ? lineColor.hashCode() : 0);
        // position is the last term and is added without a multiplier, so two models differing
        // only in position 4 versus 5 have hashes exactly one apart.
        result = 31 * result + position;
        return result;
    }

    @Override
    public String toString() {
        return "SkincareGuideChildModel_{" +
                "groupId=" + groupId +
                ", leftItem=" + leftItem +
                ", rightItem=" + rightItem +
                ", bus=" + bus +
                ", lineColor=" + lineColor +
                ", position=" + position +
                "}" + super.toString();
    }
}
