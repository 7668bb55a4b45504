package com.netease.meixue.search.holder;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;
import com.netease.meixue.data.model.SearchBestMatch;

/**
 * Epoxy model for the best-match row. Setters and with-methods return this, so calls can be
 * chained.
 */
public class BestMatchModel extends BaseBestMatchModel implements s<BestMatchHolder> {
  private aa<BestMatchModel, BestMatchHolder> boundListener_0;
  private ab<BestMatchModel, BestMatchHolder> unboundListener_1;

  /**
   * The overrides that return o delegate to the typed with-methods, so chained calls keep the
   * BestMatchModel type.
   */
  @Override
  public o a(long id) {
    return withId(id);
  }

  @Override
  public o a(CharSequence key) {
    return withIdText(key);
  }

  @Override
  public o a(boolean show) {
    return withShow(show);
  }

  @Override
  public o h() {
    return withHidden();
  }

  @Override
  public o i() {
    return withVisible();
  }

  @Override
  protected m l() {
    return createHolder();
  }

  @Override
  public void a(j modelCollector) {
    super.a(modelCollector);
    b(modelCollector);
  }

  @Override
  public void a(r epoxyModel, BestMatchHolder view, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(final BestMatchHolder view, final int position) {
    if (boundListener_0 != null) {
      boundListener_0.a(this, view, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void b(final BestMatchHolder view) {
    super.b(view);
    if (unboundListener_1 != null) {
      unboundListener_1.a(this, view);
    }
  }

  /**
   * g() runs before the field is written. Keep that order in any new setter.
   */
  public BestMatchModel setBestMatch(SearchBestMatch bestMatch) {
    g();

    this.bestMatch = bestMatch;

    return this;
  }

  public BestMatchModel withId(long id) {
    super.a(id);
    return this;
  }

  public BestMatchModel withIdText(CharSequence key) {
    super.a(key);
    return this;
  }

  public BestMatchModel withHidden() {
    super.h();
    return this;
  }

  public BestMatchModel withShow(boolean show) {
    super.a(show);
    return this;
  }

  public BestMatchModel withVisible() {
    super.i();
    return this;
  }

  protected BestMatchHolder createHolder() {
    return new BestMatchHolder();
  }

  @Override
  protected int d() {
    return R.layout.holder_search_best_match;
  }

  /**
   * Listeners count only by presence. Two models with different non-null listeners are equal.
   * bestMatch uses its own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BestMatchModel)) return false;
    if (!super.equals(o)) return false;
    BestMatchModel that = (BestMatchModel) o;
    if ((boundListener_0 == null) != (that.boundListener_0 == null)) return false;
    if ((unboundListener_1 == null) != (that.unboundListener_1 == null)) return false;
    if (bestMatch != null ? !bestMatch.equals(that.bestMatch) : that.bestMatch != null) return false;
    return true;
  }

  /**
   * This mirrors equals: each listener adds 1 or 0 and bestMatch adds its own hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_0 != null ? 1 : 0);
    result = 31 * result + (unboundListener_1 != null ? 1 : 0);
    result = 31 * result + (bestMatch != null ? bestMatch.hashCode() : 0);
    return result;
  }

  /**
   * bestMatch is printed under the label "data".
   */
  @Override
  public String toString() {
    return "BestMatchModel_{"
        + "data=" + bestMatch
        + "}"
        + super.toString();
  }
}
