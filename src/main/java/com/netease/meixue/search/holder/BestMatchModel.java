/*
 * Wraps one SearchBestMatch as a list model that BaseBestMatchModel.bind hands to a
 * BestMatchHolder, inflated from holder_search_best_match. Callers set the data through
 * setBestMatch and set identity or visibility through the with-methods, each of which returns this
 * so calls chain. When the model is added to an EpoxyController its state is recorded, and
 * handlePreBind and handlePostBind check against that record. The data must therefore be in place
 * before addTo and left unchanged through binding. Optional bound and unbound listeners run after
 * bind and after unbind.
 */
package com.netease.meixue.search.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.SearchBestMatch;

public class BestMatchModel extends BaseBestMatchModel implements GeneratedModel<BestMatchHolder> {
  /**
   * Only whether this is null counts in equals and hashCode, so two models holding different
   * non-null listeners still compare equal.
   */
  private OnModelBoundListener<BestMatchModel, BestMatchHolder> boundListener_0;
  private OnModelUnboundListener<BestMatchModel, BestMatchHolder> unboundListener_1;

  /**
   * The overrides that return EpoxyModel delegate to the typed with-methods, so chained calls keep the
   * BestMatchModel type.
   */
  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withIdText(key);
  }

  @Override
  public EpoxyModel show(boolean show) {
    return withShow(show);
  }

  @Override
  public EpoxyModel show() {
    return withVisible();
  }

  @Override
  public EpoxyModel hide() {
    return withHidden();
  }

  @Override
  protected BestMatchHolder createNewHolder() {
    return createHolder();
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records this model's state as it joins the controller, so the validate calls in both bind
    // hooks have a reference to compare against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyModel, BestMatchHolder view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BestMatchHolder view, final int position) {
    if (boundListener_0 != null) {
      // The listener runs before the post-bind check, so a listener that changes the model also
      // fails that check.
      boundListener_0.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(final BestMatchHolder view) {
    super.unbind(view);
    if (unboundListener_1 != null) {
      unboundListener_1.onModelUnbound(this, view);
    }
  }

  /**
   * onMutation() runs before the field is written. Keep that order in any new setter.
   */
  public BestMatchModel setBestMatch(SearchBestMatch bestMatch) {
    onMutation();

    this.bestMatch = bestMatch;

    return this;
  }

  public BestMatchModel withId(long id) {
    super.id(id);
    return this;
  }

  public BestMatchModel withIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public BestMatchModel withVisible() {
    super.show();
    return this;
  }

  public BestMatchModel withShow(boolean show) {
    super.show(show);
    return this;
  }

  public BestMatchModel withHidden() {
    super.hide();
    return this;
  }

  protected BestMatchHolder createHolder() {
    return new BestMatchHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // createHolder builds the BestMatchHolder, and this layout supplies the view it is bound to.
    return R.layout.holder_search_best_match;
  }

  @Override
  public boolean equals(Object EpoxyModel) {
    if (EpoxyModel == this) return true;
    if (!(EpoxyModel instanceof BestMatchModel)) return false;
    if (!super.equals(EpoxyModel)) return false;
    BestMatchModel that = (BestMatchModel) EpoxyModel;
    if ((boundListener_0 == null) != (that.boundListener_0 == null)) return false;
    if ((unboundListener_1 == null) != (that.unboundListener_1 == null)) return false;
    // bestMatch is compared with its own equals, so a new but equal SearchBestMatch leaves the
    // model equal to the old one.
    if (bestMatch != null ? !bestMatch.equals(that.bestMatch) : that.bestMatch != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_0 != null ? 1 : 0);
    result = 31 * result + (unboundListener_1 != null ? 1 : 0);
    // Each step multiplies by 31 and adds a term, so with a super hash h, both listeners null and
    // bestMatch null the result is 31*(31*(31*h+0)+0)+0 = 29791*h.
    result = 31 * result + (bestMatch != null ? bestMatch.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BestMatchModel_{"
        + "data=" + bestMatch
        + "}"
        + super.toString();
  }
}
