package com.netease.meixue.epoxy.activities;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;
import com.netease.meixue.data.model.HomeHotActivity;
import com.netease.meixue.utils.RxBus;

/**
 * Adds chainable setters and typed id/show/hide overloads on top of HomeActivityModel, plus
 * equals, hashCode and toString over its fields.
 */
public class HomeActivityEpoxyModel extends HomeActivityModel implements s<HomeActivityHolder> {
  private aa<HomeActivityEpoxyModel, HomeActivityHolder> boundListener;

  private ab<HomeActivityEpoxyModel, HomeActivityHolder> unboundListener;

  /**
   * These overrides keep the base return type and forward to the typed methods below.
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
  public void a(r diffInfo, HomeActivityHolder holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(HomeActivityHolder object, int position) {
    if (boundListener != null) {
      boundListener.a(this, object, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void b(HomeActivityHolder object) {
    // The base unbind runs first, then the unbound listener if one is set.
    super.b(object);
    if (unboundListener != null) {
      unboundListener.a(this, object);
    }
  }

  /**
   * Every setter follows the same order: g() first, then the assignment, then return this for
   * chaining.
   */
  public HomeActivityEpoxyModel setBus(RxBus bus) {
    g();
    this.bus = bus;
    return this;
  }

  public HomeActivityEpoxyModel setActivity(HomeHotActivity activity) {
    g();
    this.activity = activity;
    return this;
  }

  public HomeActivityEpoxyModel setPosition(int position) {
    g();
    this.position = position;
    return this;
  }

  public HomeActivityEpoxyModel id(long id) {
    super.a(id);
    return this;
  }

  public HomeActivityEpoxyModel id(CharSequence key) {
    super.a(key);
    return this;
  }

  public HomeActivityEpoxyModel hide() {
    super.h();
    return this;
  }

  public HomeActivityEpoxyModel show(boolean show) {
    super.a(show);
    return this;
  }

  public HomeActivityEpoxyModel show() {
    super.i();
    return this;
  }

  protected HomeActivityHolder createHolder() {
    return new HomeActivityHolder();
  }

  @Override
  protected int d() {
    return R.layout.vh_home_activity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeActivityEpoxyModel)) return false;
    if (!super.equals(o)) return false;

    HomeActivityEpoxyModel that = (HomeActivityEpoxyModel) o;

    // Listeners and bus count only as set or unset. Two models with different non-null buses are
    // still equal. activity uses its own equals.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((bus == null) != (that.bus == null)) return false;
    if (activity != null ? !activity.equals(that.activity) : that.activity != null) return false;
    if (position != that.position) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals, so equal models hash alike. For example, with nothing set and position
    // 2, the last step adds 2 to 31 times the running value.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (bus != null ? 1 : 0);
    result = 31 * result + (activity != null ? activity.hashCode() : 0);
    result = 31 * result + position;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out. super.toString is appended after the closing brace.
    return "HomeActivityModel_{"
        + "bus=" + bus
        + ", activity=" + activity
        + ", position=" + position
        + "}"
        + super.toString();
  }
}
