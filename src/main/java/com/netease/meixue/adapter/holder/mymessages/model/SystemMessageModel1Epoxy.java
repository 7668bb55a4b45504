/*
 * Builder-style subclass of the row model that an Epoxy controller works with: each setter records
 * a mutation and stores a value that the base class reads in bind. equals and hashCode define what
 * counts as the same state, and the pre- and post-bind hooks use that to check the model was not
 * changed after it was added to a controller. The two listener fields, when set, are told after
 * each bind and each unbind.
 */
package com.netease.meixue.adapter.holder.mymessages.model;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.adapter.MyMessagesAdapter;
import com.netease.meixue.data.entity.SystemMessageEntity;

public class SystemMessageModel1Epoxy extends SystemMessageModel1 implements GeneratedModel<View> {
  /**
   * Despite its name, this is the listener told on unbind.
   */
  private OnModelUnboundListener<SystemMessageModel1Epoxy, View> boundListener;
  /**
   * Despite its name, this is the listener told after each bind.
   */
  private OnModelBoundListener<SystemMessageModel1Epoxy, View> visibilityStateListener;

  public SystemMessageModel1Epoxy setItem(SystemMessageEntity item) {
    // Called before the write so Epoxy can detect a change to a model already added to a
    // controller.
    onMutation();
    this.item = item;
    return this;
  }

  public SystemMessageModel1Epoxy setOnItemClickListener(
      MyMessagesAdapter.MessageActionListener onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public SystemMessageModel1Epoxy setCurrentPage(Object currentPage) {
    onMutation();
    this.currentPage = currentPage;
    return this;
  }


  /**
   * These wrappers only narrow the return type of super's methods so chained calls keep this type.
   */
  public SystemMessageModel1Epoxy withId(long id) {
    super.id(id);
    return this;
  }


  public SystemMessageModel1Epoxy withIdText(CharSequence key) {
    super.id(key);
    return this;
  }


  public SystemMessageModel1Epoxy showModel() {
    super.show();
    return this;
  }


  public SystemMessageModel1Epoxy withShown(boolean show) {
    super.show(show);
    return this;
  }


  public SystemMessageModel1Epoxy hideModel() {
    super.hide();
    return this;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Records the model's state at add time; the bind hooks compare against it.
    addWithDebugValidation(holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    // Fails if the state no longer matches what was recorded when added; the message names the
    // step.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(View object, int position) {
    if (visibilityStateListener != null) {
      // Told before the check below, so the check also covers changes this listener makes.
      visibilityStateListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * super.unbind runs before the bound listener is told.
   */
  @Override
  public void unbind(View object) {
    super.unbind(object);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SystemMessageModel1Epoxy)) {
      return false;
    }
    if (!super.equals(o))  {
      return false;
    }
    SystemMessageModel1Epoxy that = (SystemMessageModel1Epoxy) o;
    // Listeners and currentPage count only by presence, while item and onItemClickListener are
    // compared with equals; two models with equal items and listeners but different non-null
    // currentPage objects are equal.
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (onItemClickListener != null ? !onItemClickListener.equals(that.onItemClickListener) : that.onItemClickListener != null) {
      return false;
    }
    if ((currentPage == null) != (that.currentPage == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: presence flags add 1 or 0, object fields add their hashCode. With every
    // field null the result is super.hashCode() times 31 to the fifth power (28629151), wrapping
    // on int overflow.
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
    result = 31 * result + (currentPage != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three model fields, then appends the base model's own string.
    return "SystemMessageModel1_{" +
        "item=" + item +
        ", onItemClickListener=" + onItemClickListener +
        ", currentPage=" + currentPage +
        "}" + super.toString();
  }
}
