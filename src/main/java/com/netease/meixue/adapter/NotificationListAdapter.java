/*
 * Shows SystemNoticeEntity2 notices in a list, one NotificationHolder per row, and gives each bind
 * the notice and the shared action listener. The view type comes from each notice's feed resource
 * type, but the same holder class is built for every type.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.common.collect.Lists;
import com.netease.meixue.adapter.holder.notification.NotificationHolder;
import com.netease.meixue.data.entity.SystemNoticeEntity2;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationHolder> {

    private NotificationActionListener listener;
    private List<SystemNoticeEntity2> notifications;

    @Inject
    public NotificationListAdapter() {
        notifications = Lists.newArrayList();
    }

    /**
     * Appends without sending a change notification, so the caller must refresh the view; a null
     * collection throws from addAll.
     */
    public void addNotifications(Collection<SystemNoticeEntity2> notifications) {
        this.notifications.addAll(notifications);
    }

    public void setListener(NotificationActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int i) {
        // Reads resType directly, so every notice needs a non-null feed.
        return notifications.get(i).feed.resType;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup viewGroup, int res) {
        return new NotificationHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int i) {
        holder.bind(notifications.get(i), listener);
    }

    public interface NotificationActionListener {
        void onNotificationAction(SystemNoticeEntity2 notice, boolean isPositive);
    }
}
