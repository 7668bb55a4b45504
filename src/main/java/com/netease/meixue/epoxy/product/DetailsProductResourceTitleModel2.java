/*
 * Adds chainable setters for the resource-title fields (type, count, user rating, bus, section) to
 * DetailsProductResourceTitleModel, and wires in Epoxy's bind and unbind hooks. Each setter calls
 * onMutation before writing so Epoxy can reject changes to a model that is already added. The same
 * field values feed equals and hashCode, which the controller uses to tell whether a row must be
 * rebound. The bus and the listeners count there only by whether they are null.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.utils.RxBus;

public class DetailsProductResourceTitleModel2 extends DetailsProductResourceTitleModel implements
        GeneratedModel<DetailsProductResourceTitleHolder> {
  /**
   * Optional callback run after each bind. Only whether it is set takes part in equals and
   * hashCode.
   */
  private OnModelBoundListener<DetailsProductResourceTitleModel2, DetailsProductResourceTitleHolder> onModelBoundListener;
  private OnModelUnboundListener<DetailsProductResourceTitleModel2, DetailsProductResourceTitleHolder> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller so the later validateStateHasNotChangedSinceAdded
    // checks have a recorded state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DetailsProductResourceTitleHolder object, int position) {
    // Fails the bind if any field was mutated after addTo, using the state recorded when the model
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DetailsProductResourceTitleHolder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // The listener runs before this check, so a listener that mutates the model during bind is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DetailsProductResourceTitleHolder object) {
    // The base unbind runs first, so the unbound listener sees an already unbound holder.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  public DetailsProductResourceTitleModel2 setResType(int resType) {
    // Must precede the write. Calling a setter after the model is added to a controller is meant
    // to be rejected here.
    onMutation();
    this.resType = resType;

    return this;
  }

  public int getResType() {
    return this.resType;
  }

  public DetailsProductResourceTitleModel2 setResCount(int resCount) {
    onMutation();
    this.resCount = resCount;

    return this;
  }

  public DetailsProductResourceTitleModel2 setUserRating(float userRating) {
    onMutation();
    this.userRating = userRating;

    return this;
  }

  public DetailsProductResourceTitleModel2 setBus(RxBus bus) {
    onMutation();
    this.bus = bus;

    return this;
  }

  public DetailsProductResourceTitleModel2 setSection(int section) {
    onMutation();
    this.section = section;

    return this;
  }

  public DetailsProductResourceTitleModel2 setModelId(long id) {
    // Routes to Epoxy's id(long). The id, not equals, decides which row this model updates.
    super.id(id);

    return this;
  }

  public DetailsProductResourceTitleModel2 setModelKey(CharSequence key) {
    super.id(key);

    return this;
  }

  public DetailsProductResourceTitleModel2 showModel() {
    super.show();

    return this;
  }

  public DetailsProductResourceTitleModel2 setModelVisible(boolean show) {
    super.show(show);

    return this;
  }

  public DetailsProductResourceTitleModel2 hideModel() {
    super.hide();

    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailsProductResourceTitleModel2)) return false;
    // Base fields, including the id, must match before the subclass fields are checked.
    if (!super.equals(o)) return false;
    DetailsProductResourceTitleModel2 that = (DetailsProductResourceTitleModel2) o;
    // Only nullness is compared for both listeners and the bus. Two models holding different
    // non-null bus instances still count as equal, so swapping the bus alone does not trigger a
    // rebind.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if (resType != that.resType) return false;
    if (resCount != that.resCount) return false;
    // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
    if (Float.compare(that.userRating, userRating) != 0) return false;
    if ((bus == null) != (that.bus == null)) return false;
    if (section != that.section) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + resType;
    result = 31 * result + resCount;
    // Both 0.0f and -0.0f compare equal to +0.0f here and hash to 0. Any other rating, such as
    // 4.5f, contributes its raw IEEE bits.
    result = 31 * result + (userRating != +0.0f ? Float.floatToIntBits(userRating) : 0);
    result = 31 * result + (bus != null ? 1 : 0);
    result = 31 * result + section;
    return result;
  }

  @Override
  public String toString() {
    return "DetailsProductResourceTitleModel_{"
        + "resType=" + resType
        + ", resCount=" + resCount
        + ", userRating=" + userRating
        + ", bus=" + bus
        + ", section=" + section
        + "}"
        + super.toString();
  }
}
