/*
 * Builds a skincare guide in an Epoxy adapter with diffing enabled. Each group gets a header row,
 * and an expanded group also gets its cards laid out two per child row. A bottom spacer and an
 * optional recommended-user block follow. setSkincareGroups rebuilds every row, while
 * setRecommendFollowed and setGroupChecked send a payload to one existing row through
 * notifyModelChanged.
 */
package com.netease.meixue.epoxy.controllers;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.skincare.SkincareCard;
import com.netease.meixue.data.model.skincare.SkincareItemGroup;
import com.netease.meixue.data.model.skincare.SkincareLineGroupColor;
import com.netease.meixue.epoxy.SpaceModel;
import com.netease.meixue.epoxy.flag.FlagLabel;
import com.netease.meixue.epoxy.flag.FlagTag;
import com.netease.meixue.epoxy.recommenduser.RecommendUserContainerModel;
import com.netease.meixue.epoxy.skincare.SkincareGuideChildModel;
import com.netease.meixue.epoxy.skincare.SkincareGuideGroupModel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;

import java.util.List;

public class SkincareController extends com.airbnb.epoxy.EpoxyAdapter {

  private RxBus eventHandler;

  public SkincareController(RxBus eventHandler) {
    enableDiffing();
    this.eventHandler = eventHandler;
  }

  /**
   * colors is read with the same index as groups, so it must hold an entry for every index that
   * has a non-null group. The spacer is added whenever groups is non-null, even if it is empty.
   */
  public void setSkincareGroups(List<SkincareItemGroup> groups, List<User> recommendUsers, List<SkincareLineGroupColor> colors) {
    models.clear();
    if (groups != null) {
      for (int i = 0; i < groups.size(); i++) {
        SkincareItemGroup g = groups.get(i);
        if (g == null || g.group == null) {
          continue;
        }

        // Skipped null groups still advance i, so colors, positions and the last-group check stay
        // matched to indexes in the groups list.
        SkincareLineGroupColor color = colors.get(i);
        models.add(new SkincareGuideGroupModel().withId(g.group.id)
                .setSkincareItemGroup(g).setExpandedLineColor(color.expandedGroupColor).setCollapsedLineColor(color.collapsedGroupColor)
                .setPosition(i).setTotalCount(groups.size()).setEventBus(eventHandler));

        if (!g.expanded || g.group == null || g.group.skinCareCardList == null) {
          continue;
        }
        // j steps by two to pair cards. Five cards give rows (0,1), (2,3) and (4,null).
        for (int j = 0; j < g.group.skinCareCardList.size(); j += 2) {
          final SkincareCard left = g.group.skinCareCardList.get(j);
          final SkincareCard right = j + 1 < g.group.skinCareCardList.size() ? g.group.skinCareCardList.get(j + 1) : null;

          // The id joins the group id and the left card id, so child rows stay distinct across
          // groups.
          models.add(new SkincareGuideChildModel().id2(g.group.id + "&" + left.id)
                  .setLeftItem(left).setRightItem(right).setPosition(j).setGroupId(g.group.id)
                  .setLineColor(i == groups.size() - 1 ? null : color.childColors.get((j + 1) / 2))
                  .setBus(eventHandler));
        }
      }
      // The 30dp spacer height is converted to pixels through the application-wide context.
      models.add(new SpaceModel().id(10000).backgroundRes(R.color.white).height(DeviceUtils.dpToPx(AndroidApplication.me, 30)));
    }

    if (StringUtils2.isNotEmpty(recommendUsers)) {
      models.add(new RecommendUserContainerModel()
              .setId(10001)
              .setBus(eventHandler)
              .setUsers(recommendUsers)
              .setCanClosed(false)
              .setPaddingTop(DeviceUtils.dpToPx(AndroidApplication.me, 20))
              .setPaddingBottom(DeviceUtils.dpToPx(AndroidApplication.me, 11))
              .setBackgroundRes(R.color.skincare_recommend_user_bg)
              .setTitleRes(R.string.skincare_recommend_user)
              .setShowMoreButton(false));
    }

    notifyModelsChanged();
  }

  public void setRecommendFollowed(String userId, boolean followed) {
    for (com.airbnb.epoxy.EpoxyModel o : models) {
      if (o instanceof RecommendUserContainerModel) {
        // Only the first recommended-user block receives the FlagTag payload, which carries the
        // followed state and the user id.
        notifyModelChanged(o, new FlagTag(followed, userId));
        break;
      }
    }
  }

  public void setGroupChecked(String groupId, boolean checked) {
    // A groupId that StringUtils2.isNotEmpty rejects returns without notifying anything.
    if (!StringUtils2.isNotEmpty(groupId)) {
      return;
    }
    for (com.airbnb.epoxy.EpoxyModel o : models) {
      if (o instanceof SkincareGuideGroupModel) {
        SkincareGuideGroupModel model = (SkincareGuideGroupModel) o;
        if (model.getSkincareItemGroup() != null && model.getSkincareItemGroup().group != null && groupId.equals(model.getSkincareItemGroup().group.id)) {
          // Only the first header row of the matching group gets the FlagLabel payload. Its child
          // rows are not notified.
          notifyModelChanged(model, new FlagLabel(checked, groupId));
          break;
        }
      }
    }
  }

}
