/*
 * Assigns DaToastConfigActivity's eight Switch fields from the source by id; each view is required
 * and must be a Switch. unbind nulls all eight fields and works only once.
 */
package com.netease.meixue.view.activity;

import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DaToastConfigActivity_ViewBinding<T extends DaToastConfigActivity> implements Unbinder {
  protected T target;

  public DaToastConfigActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.switchAll = finder.findRequiredViewAsType(source, R.id.switch_all, "field 'switchAll'", Switch.class);
    target.switchPage = finder.findRequiredViewAsType(source, R.id.switch_page, "field 'switchPage'", Switch.class);
    target.switchClick = finder.findRequiredViewAsType(source, R.id.switch_click, "field 'switchClick'", Switch.class);
    target.switchPtr = finder.findRequiredViewAsType(source, R.id.switch_ptr, "field 'switchPtr'", Switch.class);
    target.switchOther = finder.findRequiredViewAsType(source, R.id.switch_other, "field 'switchOther'", Switch.class);
    target.switchExpose = finder.findRequiredViewAsType(source, R.id.switch_expose, "field 'switchExpose'", Switch.class);
    target.switchPlay = finder.findRequiredViewAsType(source, R.id.switch_play, "field 'switchPlay'", Switch.class);
    target.switchDebug = finder.findRequiredViewAsType(source, R.id.switch_debug, "field 'switchDebug'", Switch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeating unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchAll = null;
    target.switchPage = null;
    target.switchClick = null;
    target.switchPtr = null;
    target.switchOther = null;
    target.switchExpose = null;
    target.switchPlay = null;
    target.switchDebug = null;

    this.target = null;
  }
}
