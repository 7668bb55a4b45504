/*
 * Concrete title row model. Chained setters fill the product, bus, selected SKU and section that
 * the title model passes to its holder on bind. Epoxy lifecycle hooks wrap the bind with optional
 * bound and unbound listeners and with debug checks. addTo registers the model and records its
 * state, so the pre-bind and post-bind checks can detect setters run after adding or during bind.
 * equals and hashCode cover the same fields, but the bus and the listeners count only as null or
 * non-null.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.utils.RxBus;

public class DetailsProductTitleEpoxyModel extends DetailsProductTitleModel implements
        GeneratedModel<DetailsProductTitleHolder> {
  /**
   * Optional callback, compared in equals and hashCode only by whether it is set.
   */
  private OnModelBoundListener<DetailsProductTitleEpoxyModel, DetailsProductTitleHolder> onBoundListener;

  private OnModelUnboundListener<DetailsProductTitleEpoxyModel, DetailsProductTitleHolder> onUnboundListener;

  /**
   * The typed id and visibility setters below call super.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo, and the state it records is the baseline that handlePreBind and
    // handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DetailsProductTitleHolder holder, int adapterPosition) {
    // This check fails when a setter changed the model after it was added and before Epoxy bound
    // it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
  }

  @Override
  public void handlePostBind(DetailsProductTitleHolder holder, int adapterPosition) {
    if (onBoundListener != null) {
      // The listener runs before the post-bind check, so a listener that changes the model is
      // reported as a change made during bind.
      onBoundListener.onModelBound(this, holder, adapterPosition);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
  }

  @Override
  public void unbind(DetailsProductTitleHolder holder) {
    // The base unbind runs first, and only then is the unbound listener told.
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Every setter calls onMutation() before writing its field. New setters should keep that order.
   */
  public DetailsProductTitleEpoxyModel setProduct(ProductV2 product) {
    onMutation();
    this.product = product;
    return this;
  }

  public DetailsProductTitleEpoxyModel setBus(RxBus bus) {
    onMutation();
    this.bus = bus;
    return this;
  }

  public DetailsProductTitleEpoxyModel setSelectedSku(SkuDetail selectedSku) {
    onMutation();
    this.selectedSku = selectedSku;
    return this;
  }

  public DetailsProductTitleEpoxyModel setSection(int section) {
    onMutation();
    this.section = section;
    return this;
  }

  /**
   * The id lets Epoxy match this row across rebuilds. setIdText hashes its text key into the same
   * kind of id.
   */
  public DetailsProductTitleEpoxyModel setId(long id) {
    super.id(id);
    return this;
  }

  public DetailsProductTitleEpoxyModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public DetailsProductTitleEpoxyModel showModel() {
    super.show();
    return this;
  }

  /**
   * setShown(false) behaves like hideModel: a hidden model keeps its place in the controller but
   * renders no content.
   */
  public DetailsProductTitleEpoxyModel setShown(boolean show) {
    super.show(show);
    return this;
  }

  public DetailsProductTitleEpoxyModel hideModel() {
    super.hide();
    return this;
  }

  /**
   * A match needs the same class and equal base state. product and selectedSku use their own
   * equals and section is compared by value, while bus and listeners only have to agree on being
   * null or set. Replacing one non-null bus with another therefore counts as no change in Epoxy's
   * diff.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DetailsProductTitleEpoxyModel && super.equals(o)) {
      DetailsProductTitleEpoxyModel that = (DetailsProductTitleEpoxyModel) o;
      if ((onBoundListener == null) != (that.onBoundListener == null)) {
        return false;
      }
      if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
        return false;
      }
      if (product != null ? !product.equals(that.product) : that.product != null) {
        return false;
      }
      if ((bus == null) != (that.bus == null)) {
        return false;
      }
      if (selectedSku != null ? !selectedSku.equals(that.selectedSku) : that.selectedSku != null) {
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
    // Each field folds in as 31 * result + term. For example, two models that differ only in
    // section, 2 versus 3, get hashes exactly one apart, because section is the last term added.
    int result = super.hashCode() * 31;
    // This step uses += rather than the 31 * form, because the line above already applied the
    // factor 31 to the base hash.
    result += (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (product != null ? product.hashCode() : 0);
    result = 31 * result + (bus == null ? 0 : 1);
    result = 31 * result + (selectedSku != null ? selectedSku.hashCode() : 0);
    result = 31 * result + section;
    return result;
  }

  @Override
  public String toString() {
    // The text is labelled with the DetailsProductTitleModel_ name, leaves out the listeners and
    // ends with the base model's string.
    return "DetailsProductTitleModel_{"
        + "product=" + product
        + ", bus=" + bus
        + ", selectedSku=" + selectedSku
        + ", section=" + section
        + "}"
        + super.toString();
  }
}
