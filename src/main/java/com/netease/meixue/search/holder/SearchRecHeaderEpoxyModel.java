package com.netease.meixue.search.holder;

import android.view.View;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;

/**
 * Epoxy model for the header above the search recommendations. Its only data is the hint text.
 */
public class SearchRecHeaderEpoxyModel extends SearchRecHeaderModel implements s<View> {
  private aa<SearchRecHeaderEpoxyModel, View> boundListener_0;
  private ab<SearchRecHeaderEpoxyModel, View> unboundListener_1;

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
  public void a(j modelCollector) {
    super.a(modelCollector);
    b(modelCollector);
  }

  @Override
  public void a(r epoxyModel, View view, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(final View view, final int position) {
    if (boundListener_0 != null) {
      boundListener_0.a(this, view, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void b(final View view) {
    super.b(view);
    if (unboundListener_1 != null) {
      unboundListener_1.a(this, view);
    }
  }

  /**
   * g() runs before text is written, as in the other setters.
   */
  public SearchRecHeaderEpoxyModel bindHint(CharSequence text) {
    g();

    this.text = text;

    return this;
  }

  public SearchRecHeaderEpoxyModel withId(long id) {
    super.a(id);
    return this;
  }

  public SearchRecHeaderEpoxyModel withIdText(CharSequence key) {
    super.a(key);
    return this;
  }

  public SearchRecHeaderEpoxyModel withHidden() {
    super.h();
    return this;
  }

  public SearchRecHeaderEpoxyModel withShow(boolean show) {
    super.a(show);
    return this;
  }

  public SearchRecHeaderEpoxyModel withVisible() {
    super.i();
    return this;
  }

  /**
   * text is compared with CharSequence equals. A String and a non-String with the same characters
   * are not equal, so such a swap counts as a change.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchRecHeaderEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    SearchRecHeaderEpoxyModel that = (SearchRecHeaderEpoxyModel) o;
    if ((boundListener_0 == null) != (that.boundListener_0 == null)) return false;
    if ((unboundListener_1 == null) != (that.unboundListener_1 == null)) return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  /**
   * This mirrors equals: text adds its hash, and the bound and unbound listeners add 1 or 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_0 != null ? 1 : 0);
    result = 31 * result + (unboundListener_1 != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchRecHeaderModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }
}
