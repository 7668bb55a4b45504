/*
 * Supplies chainable setters for the SKU row's lists, bus and section, and wires Epoxy's add, bind
 * and unbind hooks around DetailsProductSkuBaseModel. Every setter calls onMutation before
 * writing, so the model must be fully configured before addTo. equals and hashCode compare the SKU
 * and image lists by content and the bus and listeners only by nullness. These two methods decide
 * whether the controller rebinds the row.
 */
package com.netease.meixue.epoxy.product;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class DetailsProductSkuModel extends DetailsProductSkuBaseModel implements
        GeneratedModel<DetailsProductSkuHolder> {
  private OnModelBoundListener<DetailsProductSkuModel, DetailsProductSkuHolder> onModelBoundListener;
  private OnModelUnboundListener<DetailsProductSkuModel, DetailsProductSkuHolder> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time. The two validateStateHasNotChangedSinceAdded calls compare
    // against this record.
    addWithDebugValidation(controller);
  }

  public DetailsProductSkuModel setSkus(List<SkuDetail> skus) {
    onMutation();
    // Stores the caller's list itself. Mutating that list after add changes equals and hashCode
    // without going through onMutation.
    this.skus = skus;
    return this;
  }

  public DetailsProductSkuModel setProductImages(List<ImageAttributes> productImages) {
    onMutation();
    this.productImages = productImages;
    return this;
  }

  public DetailsProductSkuModel setBus(RxBus bus) {
    onMutation();
    this.bus = bus;
    return this;
  }

  public DetailsProductSkuModel setSection(int section) {
    onMutation();
    this.section = section;
    return this;
  }

  public DetailsProductSkuModel setId(long id) {
    // Delegates to Epoxy's id(long). setIdText below uses the CharSequence form of id().
    super.id(id);
    return this;
  }

  public DetailsProductSkuModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public DetailsProductSkuModel showModel() {
    super.show();
    return this;
  }

  public DetailsProductSkuModel setShown(boolean show) {
    super.show(show);
    return this;
  }

  public DetailsProductSkuModel hideModel() {
    super.hide();
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DetailsProductSkuHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DetailsProductSkuHolder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the listener so a listener that changes the model is detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DetailsProductSkuHolder object) {
    // Base unbind clears the holder first, then the optional listener is told.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailsProductSkuModel)) return false;
    if (!super.equals(o)) return false;
    DetailsProductSkuModel that = (DetailsProductSkuModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    // List.equals compares element by element, so two models with equal SKUs in the same order
    // match even when the lists are different instances. Either list being null matches only a
    // null list.
    if (skus != null ? !skus.equals(that.skus) : that.skus != null) return false;
    if (productImages != null ? !productImages.equals(that.productImages) : that.productImages != null)
      return false;
    // Only whether a bus is present matters, not which bus.
    if ((bus == null) != (that.bus == null)) return false;
    if (section != that.section) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    // Mirrors equals: lists hash by content, and the bus and listeners add only a 1 or 0 for
    // presence.
    result = 31 * result + (skus != null ? skus.hashCode() : 0);
    result = 31 * result + (productImages != null ? productImages.hashCode() : 0);
    result = 31 * result + (bus != null ? 1 : 0);
    result = 31 * result + section;
    return result;
  }

  @Override
  public String toString() {
    return "DetailsProductSkuModel_{"
        + "skus=" + skus
        + ", productImages=" + productImages
        + ", bus=" + bus
        + ", section=" + section
        + "}"
        + super.toString();
  }
}
