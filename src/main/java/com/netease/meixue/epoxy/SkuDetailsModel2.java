/*
 * Builder-style SKU details model on top of SkuDetailsModel, shaped like an Epoxy generated model.
 * Setters record each change through onMutation, addTo stores the hash code for debug validation,
 * and the pre- and post-bind hooks check it has not moved since. equals and hashCode decide what
 * Epoxy treats as a changed row when diffing.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.SkuControlInfo;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class SkuDetailsModel2 extends SkuDetailsModel
    implements com.airbnb.epoxy.GeneratedModel<SkuDetailsHolder> {
  /**
   * Only whether each listener is set takes part in equals and hashCode, not which listener it is.
   */
  private com.airbnb.epoxy.OnModelBoundListener<SkuDetailsModel2, SkuDetailsHolder> onBindListener;
  private com.airbnb.epoxy.OnModelUnboundListener<SkuDetailsModel2, SkuDetailsHolder> onUnbindListener;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCache) {
    super.addTo(modelCache);
    // Records this model's hash code with the controller so the validate calls below can detect
    // later changes.
    addWithDebugValidation(modelCache);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder data, SkuDetailsHolder holder, int position) {
    // Runs before the bind and fails if the hash code no longer matches the one recorded in addTo,
    // for example after a field was changed on an added model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SkuDetailsHolder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    // Runs after the listener so that a change made inside the bind or the listener is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SkuDetailsHolder holder) {
    // The listener is told only after the base unbind work has finished.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Each setter calls onMutation() before writing its field and returns this for chaining. Keep that order
   * in any new setter.
   */
  public SkuDetailsModel2 sku(SkuDetail sku) {
    // onMutation comes first so a change to an already added model is rejected before any field is
    // overwritten.
    onMutation();
    this.sku = sku;
    return this;
  }

  public SkuDetailsModel2 productImages(List<ImageAttributes> productImages) {
    onMutation();
    this.productImages = productImages;
    return this;
  }

  public SkuDetailsModel2 rxBus(RxBus bus) {
    onMutation();
    this.rxBus = bus;
    return this;
  }

  public SkuDetailsModel2 totalSize(int totalSize) {
    onMutation();
    this.totalSize = totalSize;
    return this;
  }

  public SkuDetailsModel2 skuControlInfo(SkuControlInfo skuControlInfo) {
    onMutation();
    this.skuControlInfo = skuControlInfo;
    return this;
  }

  /**
   * The id and visibility overrides only narrow the return type to this class so calls chain with
   * the setters.
   */
  @Override
  public SkuDetailsModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SkuDetailsModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SkuDetailsModel2 show() {
    super.show();
    return this;
  }

  @Override
  public SkuDetailsModel2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SkuDetailsModel2 hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SkuDetailsModel2)) return false;
    // super.equals compares the base model state, such as id and layout, before the fields here
    // are checked.
    if (!super.equals(o)) return false;
    SkuDetailsModel2 that = (SkuDetailsModel2) o;
    if ((onBindListener == null) != (that.onBindListener == null)) return false;
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
    if (sku != null ? !sku.equals(that.sku) : that.sku != null) return false;
    if (productImages != null ? !productImages.equals(that.productImages) : that.productImages != null) return false;
    // The bus is compared only by presence, so models holding different bus instances still count
    // as unchanged in a diff.
    if ((rxBus == null) != (that.rxBus == null)) return false;
    if (totalSize != that.totalSize) return false;
    if (skuControlInfo != null ? !skuControlInfo.equals(that.skuControlInfo) : that.skuControlInfo != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes fields in the same order as equals; with super hash h, totalSize 3 and every other
    // field null, the result is 31^7*h + 3*31, wrapping in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (sku != null ? sku.hashCode() : 0);
    result = 31 * result + (productImages != null ? productImages.hashCode() : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + totalSize;
    result = 31 * result + (skuControlInfo != null ? skuControlInfo.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SkuDetailsModel_{"
        + "sku=" + sku
        + ", productImages=" + productImages
        + ", bus=" + rxBus
        + ", totalSize=" + totalSize
        + ", skuControlInfo=" + skuControlInfo
        + "}"
        + super.toString();
  }
}
