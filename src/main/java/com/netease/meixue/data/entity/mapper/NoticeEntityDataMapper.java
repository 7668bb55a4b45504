/*
 * Converts system notice entities into SystemNotice models. The nested user and feed are passed on
 * to their own mappers, which Dagger injects. The single-entity transform copies the fields one at
 * a time, and the collection form calls it for each entry in iteration order.
 */
package com.netease.meixue.data.entity.mapper;

import com.netease.meixue.data.entity.SystemNoticeEntity;
import com.netease.meixue.data.model.SystemNotice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class NoticeEntityDataMapper {

    private final UserEntityDataMapper mUserEntityDataMapper;
    private final FeedEntityDataMapper mFeedEntityDataMapper;

    @Inject
    public NoticeEntityDataMapper(UserEntityDataMapper userEntityDataMapper, FeedEntityDataMapper feedEntityDataMapper) {
        mUserEntityDataMapper = userEntityDataMapper;
        mFeedEntityDataMapper = feedEntityDataMapper;
    }

    /**
     * A null entity gives an empty SystemNotice with default fields, not null.
     */
    public SystemNotice transform(SystemNoticeEntity entity) {
        SystemNotice notice = new SystemNotice();
        if (entity != null) {
            notice.setId(entity.id);
            notice.setContent(entity.content);
            notice.setCreateTime(entity.createTime);
            notice.setUser(mUserEntityDataMapper.transform(entity.user));
            notice.setActionType(entity.actionType);
            notice.setNameMap(entity.nameMap);
            notice.setFeed(mFeedEntityDataMapper.transform(entity.feed));
            notice.setPushId(entity.pushId);
        }
        return notice;
    }

    /**
     * A null collection gives an empty list. The 20 is only the list's starting capacity and does
     * not cap its size.
     */
    public List<SystemNotice> transform(Collection<SystemNoticeEntity> entities) {
        List<SystemNotice> notices = new ArrayList<>(20);
        SystemNotice notice;
        if (entities != null) {
            for (SystemNoticeEntity entity : entities) {
                // A null element in the collection becomes an empty SystemNotice rather than being
                // skipped.
                notice = transform(entity);
                if (notice != null) {
                    notices.add(notice);
                }
            }
        }
        return notices;
    }
}
