/*
 * Concrete trial row model. Chained setters fill the trial string, end time, bus and section that
 * the trial model hands to its holder on bind. addTo records the model's state so that Epoxy's
 * pre-bind and post-bind checks can catch changes made after adding or during bind, and optional
 * listeners are told about bind and unbind. equals and hashCode compare trialUrl by value, endTime
 * and section numerically, and the bus and listeners only by whether they are null.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.utils.RxBus;

public class DetailsProductTrialEpoxyModel extends DetailsProductTrialModel implements
        GeneratedModel<DetailsProductTrialHolder> {
  private OnModelBoundListener<DetailsProductTrialEpoxyModel, DetailsProductTrialHolder> onBoundListener;

  private OnModelUnboundListener<DetailsProductTrialEpoxyModel, DetailsProductTrialHolder> onUnboundListener;

  /**
   * The typed id and visibility setters below call super.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DetailsProductTrialHolder holder, int adapterPosition) {
    // This check fails if any setter ran between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
  }

  @Override
  public void handlePostBind(DetailsProductTrialHolder holder, int adapterPosition) {
    // The bound listener runs before the post-bind check, so changes it makes to the model are
    // reported.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, adapterPosition);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
  }

  @Override
  public void unbind(DetailsProductTrialHolder holder) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Each setter calls onMutation() before writing its field. New setters should keep that order.
   */
  public DetailsProductTrialEpoxyModel setTrialUrl(String trialUrl) {
    onMutation();
    this.trialUrl = trialUrl;
    return this;
  }

  /**
   * endTime is passed unchanged to TimeUtils.formatRemainingTime in the holder.
   */
  public DetailsProductTrialEpoxyModel setEndTime(long endTime) {
    onMutation();
    this.endTime = endTime;
    return this;
  }

  public DetailsProductTrialEpoxyModel setBus(RxBus bus) {
    onMutation();
    this.bus = bus;
    return this;
  }

  public DetailsProductTrialEpoxyModel setSection(int section) {
    onMutation();
    this.section = section;
    return this;
  }

  public DetailsProductTrialEpoxyModel setId(long id) {
    super.id(id);
    return this;
  }

  public DetailsProductTrialEpoxyModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public DetailsProductTrialEpoxyModel showModel() {
    super.show();
    return this;
  }

  public DetailsProductTrialEpoxyModel setShown(boolean show) {
    super.show(show);
    return this;
  }

  public DetailsProductTrialEpoxyModel hideModel() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DetailsProductTrialEpoxyModel && super.equals(o)) {
      DetailsProductTrialEpoxyModel that = (DetailsProductTrialEpoxyModel) o;
      if ((onBoundListener == null) != (that.onBoundListener == null)) {
        return false;
      }
      if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
        return false;
      }
      if (trialUrl != null ? !trialUrl.equals(that.trialUrl) : that.trialUrl != null) {
        return false;
      }
      // endTime is compared as a primitive long, so any difference, even a tiny one, makes the
      // models unequal.
      if (endTime != that.endTime) {
        return false;
      }
      if ((bus == null) != (that.bus == null)) {
        return false;
      }
      if (section != that.section) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 31;
    result += (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (trialUrl != null ? trialUrl.hashCode() : 0);
    // The long is folded into an int by XORing its high and low halves. For example,
    // 0x0000000100000002 gives 1 ^ 2 = 3.
    result = 31 * result + (int) (endTime ^ (endTime >>> 32));
    // The bus contributes only 0 or 1, which matches equals checking nothing but its null-ness.
    result = 31 * result + (bus == null ? 0 : 1);
    result = 31 * result + section;
    return result;
  }

  @Override
  public String toString() {
    // The text covers the four data fields, leaves out the listeners and appends the base model's
    // string.
    return "DetailsProductTrialModel_{"
        + "trialUrl=" + trialUrl
        + ", endTime=" + endTime
        + ", bus=" + bus
        + ", section=" + section
        + "}"
        + super.toString();
  }
}
