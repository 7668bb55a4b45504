/*
 * Makes the unknown-media row in repo details a concrete Epoxy model. It gives each view a new
 * UnknownMediaHolder and the holder_repo_unknown_media layout, and adds a chained rxBus setter
 * whose value the inherited bind passes to the holder. A controller adds it through addTo, after
 * which the pre- and post-bind hooks check that its state has not changed since then; the optional
 * listeners run after bind and after unbind. Beyond the base model, equals and hashCode look only
 * at whether the listeners and the bus are set, so rows holding different buses compare equal.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

/**
 * Epoxy-style model for the unknown-media row; each setter calls onMutation() before it changes state.
 */
public class RepoDetailsUnknownMediaModel extends BaseUnknownMediaModel implements GeneratedModel<UnknownMediaHolder> {
  /**
   * Compared and hashed by presence only, never by identity.
   */
  private OnModelBoundListener<RepoDetailsUnknownMediaModel, UnknownMediaHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RepoDetailsUnknownMediaModel, UnknownMediaHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * These id(...) and show(boolean) overrides forward to the typed id/show/hide methods so chained calls keep this
   * class's type.
   */
  @Override
  public void addTo(EpoxyController controller) {
    // Registration with the controller comes before addWithDebugValidation, so the later state
    // checks measure from the moment of adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelCache, UnknownMediaHolder holder, int position) {
    // Catches changes made after addTo but before the bind starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UnknownMediaHolder holder, int position) {
    // The bound listener, if set, runs before validateStateHasNotChangedSinceAdded(...) with the bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Placed after the listener, so changes the listener makes are caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(UnknownMediaHolder holder) {
    // The base unbind completes before the unbound listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * onMutation() runs before the field is written; keep that order when adding setters.
   */
  public RepoDetailsUnknownMediaModel rxBus(RxBus rxBus) {
    onMutation();
    this.rxBus = rxBus;
    return this;
  }

  /**
   * Narrows only the return type so chained calls can still reach rxBus(...).
   */
  public RepoDetailsUnknownMediaModel id(long id) {
    super.id(id);
    return this;
  }

  public RepoDetailsUnknownMediaModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public RepoDetailsUnknownMediaModel show() {
    super.show();
    return this;
  }

  public RepoDetailsUnknownMediaModel show(boolean show) {
    super.show(show);
    return this;
  }

  public RepoDetailsUnknownMediaModel hide() {
    super.hide();
    return this;
  }

  /**
   * A new holder for every view; its bindView stores the item view that bindBus later subscribes
   * to.
   */
  protected UnknownMediaHolder createNewHolder() {
    return new UnknownMediaHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_repo_unknown_media;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RepoDetailsUnknownMediaModel)) return false;
    // The base model's equality is checked before this class's own fields.
    if (!super.equals(o)) return false;
    RepoDetailsUnknownMediaModel that = (RepoDetailsUnknownMediaModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two different RxBus instances pass this test; only a null versus non-null bus makes models
    // differ.
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // A non-null bus adds 1 whatever the instance, consistent with equals.
    result = 31 * result + (rxBus != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The field is printed under the label bus.
    return "RepoDetailsUnknownMediaModel_{"
        + "bus=" + rxBus
        + "}"
        + super.toString();
  }
}
