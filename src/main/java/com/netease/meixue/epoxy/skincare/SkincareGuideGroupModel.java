/*
 * Concrete Epoxy model for one skincare guide group row, whose bind logic lives in
 * SkincareGuideGroupModelBase. The chained setters fill the base class's package-private fields
 * and call onMutation first. Epoxy's debug validation then compares the state captured in addTo
 * against the state at pre-bind and post-bind, and throws if the model changed in between. equals
 * and hashCode cover the data fields so Epoxy's diffing can tell when a row must rebind. The
 * optional bound and unbound listeners fire after a bind and after an unbind.
 */
package com.netease.meixue.epoxy.skincare;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.R;
import com.netease.meixue.data.model.skincare.SkincareItemGroup;
import com.netease.meixue.data.model.skincare.SkincareLineColor;
import com.netease.meixue.utils.RxBus;

/**
 * Epoxy model for {@link SkincareGuideGroupHolder}, built on {@link SkincareGuideGroupModelBase}.
 */
public class SkincareGuideGroupModel extends SkincareGuideGroupModelBase
        implements GeneratedModel<SkincareGuideGroupHolder> {

  /**
   * Called from handlePostBind with the bound holder and its adapter position; null means no
   * callback.
   */
  private OnModelBoundListener<SkincareGuideGroupModel, SkincareGuideGroupHolder> onModelBoundListener;
  /**
   * Called from unbind after the base class has unbound the holder; null means no callback.
   */
  private OnModelUnboundListener<SkincareGuideGroupModel, SkincareGuideGroupHolder> onModelUnboundListener;

  /**
   * The withId, setShown, showChained and hideChained variants return this model for chaining.
   */
  @Override
  protected SkincareGuideGroupHolder createNewHolder() {
    // Delegates to newHolder, so a subclass can supply a different holder by overriding that
    // single protected method.
    return newHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state captured as the baseline for the later
    // validateStateHasNotChangedSinceAdded checks is the state at the moment of adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      SkincareGuideGroupHolder holder, int position) {
    // Fails here, before any view is touched, if a setter ran after the model was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(SkincareGuideGroupHolder holder, int position) {

    // The listener runs before the post-bind check, so a listener that calls a setter on this
    // model will trip that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SkincareGuideGroupHolder holder) {
    // The base unbind runs first, so the listener sees the holder after the model has finished
    // with it.
    super.unbind(holder);

    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Every setter calls onMutation() before writing its field. Keep that order when adding properties.
   */
  public SkincareGuideGroupModel setEventBus(RxBus eventBus) {
    onMutation();
    this.eventBus = eventBus;
    return this;
  }

  /**
   * The group is compared with equals in equals, so a new group object with equal contents does
   * not count as a change and causes no rebind.
   */
  public SkincareGuideGroupModel setSkincareItemGroup(SkincareItemGroup skincareItemGroup) {
    onMutation();
    this.skincareItemGroup = skincareItemGroup;
    return this;
  }

  public SkincareItemGroup getSkincareItemGroup() {
    return this.skincareItemGroup;
  }

  /**
   * Position and totalCount both reach the holder's bind and both take part in equals. If
   * totalCount goes from 3 to 4, every row built with the new count differs from its old model and
   * is rebound.
   */
  public SkincareGuideGroupModel setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public SkincareGuideGroupModel setTotalCount(int totalCount) {
    onMutation();
    this.totalCount = totalCount;
    return this;
  }

  public SkincareGuideGroupModel setExpandedLineColor(SkincareLineColor expandedLineColor) {
    onMutation();
    this.expandedLineColor = expandedLineColor;
    return this;
  }

  public SkincareGuideGroupModel setCollapsedLineColor(SkincareLineColor collapsedLineColor) {
    onMutation();
    this.collapsedLineColor = collapsedLineColor;
    return this;
  }

  /**
   * The id is what Epoxy uses to match this model with its previous version when diffing, so it
   * must stay stable for the same group.
   */
  public SkincareGuideGroupModel withId(long id) {
    super.id(id);
    return this;
  }

  public SkincareGuideGroupModel withId(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Chained forms of show and hide, so visibility can be set inside a setter chain.
   */
  public SkincareGuideGroupModel showChained() {
    super.show();
    return this;
  }

  public SkincareGuideGroupModel setShown(boolean shown) {
    super.show(shown);
    return this;
  }

  public SkincareGuideGroupModel hideChained() {
    super.hide();
    return this;
  }

  protected SkincareGuideGroupHolder newHolder() {
    return new SkincareGuideGroupHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row unless a different layout is set on the model.
    return R.layout.vh_skincare_group_item;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SkincareGuideGroupModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    SkincareGuideGroupModel that = (SkincareGuideGroupModel) o;
    // Listeners are compared only by whether they are null. Swapping one non-null listener for
    // another leaves the models equal, so Epoxy does not rebind for that alone.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    // The event bus is also compared only by presence, so replacing one bus instance with another
    // is not a visible change.
    if ((eventBus == null) != (that.eventBus == null)) {
      return false;
    }
    if (skincareItemGroup != null ? !skincareItemGroup.equals(that.skincareItemGroup) : that.skincareItemGroup != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    if (totalCount != that.totalCount) {
      return false;
    }
    if (expandedLineColor != null ? !expandedLineColor.equals(that.expandedLineColor) : that.expandedLineColor != null) {
      return false;
    }
    return collapsedLineColor != null ? collapsedLineColor.equals(that.collapsedLineColor) : that.collapsedLineColor == null;

  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence-only fields add 1 or 0, matching how equals treats them, so equal models always
    // give equal hash codes.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (eventBus != null ? 1 : 0);
    result = 31 * result + (skincareItemGroup != null ? skincareItemGroup.hashCode() : 0);
    result = 31 * result + position;
    result = 31 * result + totalCount;
    result = 31 * result + (expandedLineColor != null ? expandedLineColor.hashCode() : 0);
    result = 31 * result + (collapsedLineColor != null ? collapsedLineColor.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the event bus is printed under the label "bus".
    return "SkincareGuideGroupModel_{"
        + "bus=" + eventBus
        + ", skincareItemGroup=" + skincareItemGroup
        + ", position=" + position
        + ", totalCount=" + totalCount
        + ", expandedLineColor=" + expandedLineColor
        + ", collapsedLineColor=" + collapsedLineColor
        + "}"
        + super.toString();
  }
}
