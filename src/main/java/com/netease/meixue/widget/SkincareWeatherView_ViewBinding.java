/*
 * Assigns SkincareWeatherView's five TextView fields from the source by id when constructed, and
 * clears them in unbind. It installs no listeners.
 */
package com.netease.meixue.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SkincareWeatherView_ViewBinding<T extends SkincareWeatherView> implements Unbinder {
  protected T target;

  public SkincareWeatherView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view that is not a TextView throws an
    // exception naming the field.
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvUltravioletLevel = finder.findRequiredViewAsType(source, R.id.tv_ultraviolet_level, "field 'tvUltravioletLevel'", TextView.class);
    target.tvHumidityLevel = finder.findRequiredViewAsType(source, R.id.tv_humidity_level, "field 'tvHumidityLevel'", TextView.class);
    target.tvSuggestion = finder.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvDate = null;
    target.tvLocation = null;
    target.tvUltravioletLevel = null;
    target.tvHumidityLevel = null;
    target.tvSuggestion = null;

    this.target = null;
  }
}
