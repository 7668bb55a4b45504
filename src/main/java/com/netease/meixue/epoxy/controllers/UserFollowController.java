/*
 * Lists users with their follow state in an Epoxy adapter with diffing enabled, appending each
 * page after the rows already shown. The event bus and the EndlessScrollController must be set
 * before setUsers. setUsers removes the loading row, adds one OverseaUserModel per user, marks the
 * new final user row and adds the loading row back when more pages exist. setFollowed and
 * indexOfUser look up rows by user id.
 */
package com.netease.meixue.epoxy.controllers;

import com.netease.meixue.data.model.User;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.OverseaUserModel;
import com.netease.meixue.utils.RxBus;

import java.util.Collection;

import javax.inject.Inject;

public class UserFollowController extends com.airbnb.epoxy.EpoxyAdapter {

  @Inject
  UserFollowController() {
    enableDiffing();
  }

  private RxBus eventHandler;

  private EndlessScrollController controller;

  public void setEventHandler(RxBus eventHandler) {
    this.eventHandler = eventHandler;
  }

  public void setController(EndlessScrollController controller) {
    this.controller = controller;
  }

  public void setUsers(Collection<User> users, boolean hasNext) {

    // Without setController, this call throws NullPointerException, and users must also be
    // non-null. Each user's id becomes the row id.
    controller.removeLoadingModel(models);
    // The flag is cleared on the previous final user row before new rows are added and set on the
    // new final one afterwards, so it ends on the last user row only.
    updateLastFollow(false);
    for (final User user : users) {
      models.add(new OverseaUserModel()
          .setUser(user)
          .setFollowed(user.followed)
          .setBus(eventHandler)
          .id(user.id)
      );
    }
    updateLastFollow(true);
    if (hasNext) {
      controller.appendLoadingModel(models);
    }
    notifyModelsChanged();
  }

  private void updateLastFollow(boolean isLastOne) {
    for (int i = models.size() - 1; i >= 0; i--) {
      com.airbnb.epoxy.EpoxyModel model = models.get(i);
      if (model instanceof OverseaUserModel) {
        ((OverseaUserModel) model).setLastOne(isLastOne);
        break;
      }
    }
  }

  public void clearUsers() {
    models.clear();
    notifyModelsChanged();
  }

  public void setFollowed(String userId, boolean followed) {
    for (com.airbnb.epoxy.EpoxyModel model : models) {
      if (model instanceof OverseaUserModel) {
        OverseaUserModel overseaUserFollowModel = (OverseaUserModel) model;
        User u = overseaUserFollowModel.getUser();
        if (u != null && u.id != null && u.id.equals(userId)) {
          u.followed = followed;
          // Every row with a matching id is updated, not just the first. The shared User object is
          // changed, and followed is sent as the payload.
          notifyModelChanged(model, followed);
        }
      }
    }
  }

  /**
   * The position counts every entry in models, not only user models. Returns -1 for a null id or no
   * match.
   */
  public int indexOfUser(String userId) {
    if (userId == null) {
      return -1;
    }

    int position = 0;

    for (com.airbnb.epoxy.EpoxyModel model : models) {
      if (model instanceof OverseaUserModel) {
        User u = ((OverseaUserModel) model).getUser();
        if (userId.equals(u.id)) {
          return position;
        }
      }
      position++;
    }

    return -1;
  }
}
