/*
 * Converts system notices and mentions from their entities into models, mapping the user through
 * UserEntityDataMapper and the attached feed through FeedEntityDataMapper. The feed decides
 * whether an item survives: when it can't be mapped, the single-item transform returns null and
 * the list methods skip it.
 */
package com.netease.meixue.data.entity.mapper;

import com.netease.meixue.data.entity.MentionEntity;
import com.netease.meixue.data.entity.SystemNoticeEntity;
import com.netease.meixue.data.model.SystemNotice;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.data.model.my.Mention;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class NotificationEntityDataMapper {

    private final UserEntityDataMapper mUserEntityDataMapper;

    private final FeedEntityDataMapper mFeedEntityDataMapper;

    @Inject
    public NotificationEntityDataMapper(UserEntityDataMapper userEntityDataMapper,
                                        FeedEntityDataMapper feedEntityDataMapper ){
        mUserEntityDataMapper = userEntityDataMapper;
        mFeedEntityDataMapper = feedEntityDataMapper;
    }

    /**
     * A null entity gives an empty SystemNotice, not null; only a non-null entity whose feed maps
     * to null yields null.
     */
    public SystemNotice transform(SystemNoticeEntity model) {
        SystemNotice notification = new SystemNotice();
        if (model != null) {
            notification.setId(model.id);
            notification.setContent(model.content);
            notification.setCreateTime(model.createTime);
            notification.setUser(mUserEntityDataMapper.transform(model.user));
            notification.setActionType(model.actionType);
            notification.setNameMap(model.nameMap);
            // a notice whose feed can't be mapped is dropped
            Feed feed = mFeedEntityDataMapper.transformNotificationFeed(model.feed);
            if (feed != null) {
                notification.setFeed(feed);
            } else {
                notification = null;
            }
        }
        return notification;
    }

    /**
     * Null input gives an empty list; notices dropped by transform are left out, so the result may
     * be shorter than the input.
     */
    public List<SystemNotice> transform(Collection<SystemNoticeEntity> modelList) {
        List<SystemNotice> list = new ArrayList<>(20);
        if (modelList != null) {
            for (SystemNoticeEntity model : modelList) {
                SystemNotice notice = transform(model);
                if (notice != null) {
                    list.add(notice);
                }
            }
        }
        return list;
    }

    /**
     * Same filtering as the system-notice list, applied to mentions.
     */
    public List<Mention>  transformMention(Collection<MentionEntity> modelList) {
        List<Mention> list = new ArrayList<>(20);
        if (modelList != null) {
            for (MentionEntity model : modelList) {
                Mention notification = transform(model);
                if (notification != null) {
                    list.add(notification);
                }
            }
        }
        return list;
    }

    /**
     * Mirrors the system-notice transform: null input gives an empty Mention, and an unmappable
     * feed gives null, which transformMention filters out.
     */
    public Mention transform(MentionEntity model) {
        Mention mention = new Mention();
        if (model != null) {
            mention.id = model.id;
            mention.content = model.content;
            mention.createTime = model.createTime;
            mention.user = mUserEntityDataMapper.transform(model.user);
            Feed feed = mFeedEntityDataMapper.transformNotificationFeed(model.feed);
            if (feed != null) {
                mention.feed = feed;
            } else {
                mention = null;
            }
        }
        return mention;
    }

}
