package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

/**
 * Epoxy-style model for the unknown-media row; each setter calls g() before it changes state.
 */
public class RepoDetailsUnknownMediaModel extends BaseUnknownMediaModel implements s<UnknownMediaHolder> {
  private aa<RepoDetailsUnknownMediaModel, UnknownMediaHolder> onModelBoundListener_epoxyGeneratedModel;
  private ab<RepoDetailsUnknownMediaModel, UnknownMediaHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * These a(...) overrides forward to the typed id/show/hide methods so chained calls keep this
   * class's type.
   */
  @Override
  public o a(long id) {
    return id(id);
  }

  @Override
  public o a(CharSequence key) {
    return id(key);
  }

  @Override
  public o a(boolean show) {
    return show(show);
  }

  @Override
  public o h() {
    return hide();
  }

  @Override
  public o i() {
    return show();
  }

  @Override
  protected m l() {
    return createHolder();
  }

  @Override
  public void a(j controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(r modelCache, UnknownMediaHolder holder, int position) {
    // Only reports this message with the position; this model has nothing of its own to check
    // here.
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(final UnknownMediaHolder holder, int position) {
    // The bound listener, if set, runs before a(...) with the bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void b(UnknownMediaHolder holder) {
    // The superclass step runs before the unbound listener.
    super.b(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  /**
   * g() runs before the field is written; keep that order when adding setters.
   */
  public RepoDetailsUnknownMediaModel rxBus(RxBus rxBus) {
    g();
    this.rxBus = rxBus;
    return this;
  }

  public RepoDetailsUnknownMediaModel id(long id) {
    super.a(id);
    return this;
  }

  public RepoDetailsUnknownMediaModel id(CharSequence key) {
    super.a(key);
    return this;
  }

  public RepoDetailsUnknownMediaModel hide() {
    super.h();
    return this;
  }

  public RepoDetailsUnknownMediaModel show(boolean show) {
    super.a(show);
    return this;
  }

  public RepoDetailsUnknownMediaModel show() {
    super.i();
    return this;
  }

  protected UnknownMediaHolder createHolder() {
    return new UnknownMediaHolder();
  }

  @Override
  protected int d() {
    return R.layout.holder_repo_unknown_media;
  }

  /**
   * Listeners and rxBus are compared only by whether they are null, so two models holding
   * different buses are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RepoDetailsUnknownMediaModel)) return false;
    if (!super.equals(o)) return false;
    RepoDetailsUnknownMediaModel that = (RepoDetailsUnknownMediaModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each reference field adds only 1 or 0, so equal models always hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RepoDetailsUnknownMediaModel_{"
        + "bus=" + rxBus
        + "}"
        + super.toString();
  }
}
