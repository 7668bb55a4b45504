/*
 * Adds chained setters, optional bound and unbound listeners, and value equality to the home
 * hot-activity card model so Epoxy can diff and bind it. The setters change bus, activity and
 * position, which HomeActivityModel.bind later hands to HomeActivityHolder.bindData. Around each
 * bind, the model's state is checked against the state recorded when it was added to a controller,
 * and the listeners run around those steps. equals and hashCode decide whether Epoxy sees two
 * versions of the card as different.
 */
package com.netease.meixue.epoxy.activities;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.R;
import com.netease.meixue.data.model.HomeHotActivity;
import com.netease.meixue.utils.RxBus;

public class HomeActivityEpoxyModel extends HomeActivityModel implements GeneratedModel<HomeActivityHolder> {
  private OnModelBoundListener<HomeActivityEpoxyModel, HomeActivityHolder> boundListener;

  private OnModelUnboundListener<HomeActivityEpoxyModel, HomeActivityHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the debug check starts from the state the model had when it was
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, HomeActivityHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HomeActivityHolder object, int position) {
    // The bound listener runs before the post-bind check, so any change it makes to the model is
    // caught by that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(HomeActivityHolder object) {
    // The unbound listener is notified only after the superclass unbind has returned.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Every setter follows the same order: onMutation() first, then the assignment, then return this for
   * chaining.
   */
  public HomeActivityEpoxyModel setBus(RxBus bus) {
    onMutation();
    this.bus = bus;
    return this;
  }

  public HomeActivityEpoxyModel setActivity(HomeHotActivity activity) {
    onMutation();
    this.activity = activity;
    return this;
  }

  public HomeActivityEpoxyModel setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }

  public HomeActivityEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public HomeActivityEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public HomeActivityEpoxyModel show() {
    super.show();
    return this;
  }

  public HomeActivityEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  public HomeActivityEpoxyModel hide() {
    super.hide();
    return this;
  }

  protected HomeActivityHolder createNewHolder() {
    return new HomeActivityHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this card; it must contain the five view ids that
    // HomeActivityHolder_ViewBinding looks up, or binding throws.
    return R.layout.vh_home_activity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeActivityEpoxyModel)) return false;
    if (!super.equals(o)) return false;

    HomeActivityEpoxyModel that = (HomeActivityEpoxyModel) o;

    // Listeners and bus count only as null or non-null, so swapping one non-null bus for another
    // leaves two models equal and is not a change when Epoxy diffs them.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((bus == null) != (that.bus == null)) return false;
    // activity is compared with its own equals, and position by value.
    if (activity != null ? !activity.equals(that.activity) : that.activity != null) return false;
    if (position != that.position) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields as equals with the multiply-by-31 step; the null-only fields add 1 or
    // 0, so models that are equal get the same hash.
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
    // Prints bus, activity and position but not the listeners, then appends the superclass text.
    return "HomeActivityModel_{"
        + "bus=" + bus
        + ", activity=" + activity
        + ", position=" + position
        + "}"
        + super.toString();
  }
}
