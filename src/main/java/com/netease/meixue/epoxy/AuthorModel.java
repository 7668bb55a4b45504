/*
 * Renders one author row in the holder_author layout by handing the user, a derived flag and the
 * event bus to AuthorHolder.bindUser on each bind.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.RxBus;

public class AuthorModel extends EpoxyModelWithHolder<AuthorHolder> {
  User author;

  boolean showAction;

  String currentUserId;

  RxBus bus;

  @Override
  protected AuthorHolder createNewHolder() {
    return new AuthorHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.holder_author;
  }

  @Override
  public void bind(AuthorHolder holder) {
    // The flag is true only when a current user id is set and differs from the author's id, so a
    // null currentUserId gives false; a null author throws here.
    holder.bindUser(author, currentUserId != null && !currentUserId.equals(author.id), bus);
  }
}
