/*
 * Renders recommended users as Epoxy models, optionally followed by a see-more entry, with diffing
 * enabled so that a new user list updates only the rows that changed. updateUser refreshes a
 * single user's row with a payload instead of rebuilding the list.
 */
package com.netease.meixue.adapter;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.data.model.User;
import com.netease.meixue.epoxy.flag.FlagTag;
import com.netease.meixue.epoxy.recommenduser.RecommendUserModel;
import com.netease.meixue.epoxy.recommenduser.RecommendUserMoreModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class RecommendUserAdapter extends EpoxyAdapter {
    public RecommendUserAdapter() {
        // Diffing matches models by id, so each model below is given one.
        enableDiffing();
    }

    public void setUsers(List<User> users, boolean canShowUserMore, boolean hasDeleteUser, RxBus rxBus, rx.subjects.PublishSubject<User> deleteUserSubject) {
        models.clear();
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                User user = users.get(i);
                // The model id is the user's id, so rows are matched across calls by user; i
                // records the user's index in this list.
                models.add(new RecommendUserModel()
                        .id2(user.id)
                        .setUser(user)
                        .setPosition(i)
                        .setDeleteSubject(deleteUserSubject)
                        .setCanClosed(hasDeleteUser)
                        .setBus(rxBus));

            }
            if (canShowUserMore) {
                models.add(new RecommendUserMoreModel()
                        .id2(1000L)
                        .setBus(rxBus));
            }
        }
        // A null user list still clears the old models and notifies, leaving an empty list.
        notifyModelsChanged();
    }

    public void updateUser(FlagTag flagTag) {
        for (EpoxyModel<?> model : models) {
            if (model instanceof RecommendUserModel) {
                User user = ((RecommendUserModel) model).getUser();
                // Stops at the first model whose user id equals the tag and passes the FlagTag as
                // the payload, so the row can apply a partial update.
                if ((user != null) && (flagTag != null) && user.id.equals(flagTag.tag)) {
                    notifyModelChanged(model, flagTag);
                    return;
                }
            }
        }
    }
}
