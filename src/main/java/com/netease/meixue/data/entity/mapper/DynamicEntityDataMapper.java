/*
 * Converts one ActivityEntity into an ActivityInfo model. Scalar fields are copied directly, the
 * poster goes through the user mapper and the embedded feed goes through the feed mapper. The
 * comments arrive as a serialized payload: Gson parses them first, then the comment mapper
 * converts them. The three collaborator mappers come in through the constructor, while the Gson
 * instance is created here and reused for every call.
 */
package com.netease.meixue.data.entity.mapper;

import com.google.gson.Gson;
import com.netease.meixue.data.entity.ActivityEntity;
import com.netease.meixue.data.entity.CommentListEntity;
import com.netease.meixue.data.model.ActivityInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DynamicEntityDataMapper {
  private CommentListItemEntity2CommentMapper mCommentListItemEntity2CommentMapper;
  private final UserEntityDataMapper mUserEntityDataMapper;
  private FeedEntityDataMapper mFeedEntityDataMapper;

  private Gson mGson;

  @Inject
  public DynamicEntityDataMapper(UserEntityDataMapper userEntityDataMapper, CommentListItemEntity2CommentMapper commentListItemEntity2CommentMapper, FeedEntityDataMapper feedEntityDataMapper) {
    mUserEntityDataMapper = userEntityDataMapper;
    mCommentListItemEntity2CommentMapper = commentListItemEntity2CommentMapper;
    mFeedEntityDataMapper = feedEntityDataMapper;
    mGson = new Gson();
  }

  /**
   * Returns null for a null entity. Otherwise every field is set except comments, which stay unset
   * when the comment payload parses to null.
   */
  public ActivityInfo transform(ActivityEntity activityEntity) {
    ActivityInfo activityInfo = null;
    if (activityEntity != null) {
      activityInfo = new ActivityInfo();

      activityInfo.setId(activityEntity.id);
      activityInfo.setTime(activityEntity.time);
      activityInfo.setActivityType(activityEntity.activityType);
      activityInfo.setPoster(mUserEntityDataMapper.transform(activityEntity.poster));
      activityInfo.setPraiseCount(activityEntity.praiseCount);
      activityInfo.setCommentCount(activityEntity.commentCount);
      activityInfo.setHasPraised(activityEntity.hasPraised);
      // Gson yields null when the payload is null, and the check below then leaves comments unset
      // instead of dereferencing the list.
      CommentListEntity commentListEntity = mGson.fromJson(activityEntity.comments, CommentListEntity.class);
      if (commentListEntity != null) {
        activityInfo.setComments(mCommentListItemEntity2CommentMapper.transform(commentListEntity.list));
      }
      activityInfo.setNameMap(activityEntity.nameMap);
      activityInfo.setCreateTime(activityEntity.createTime);
      // FeedEntityDataMapper picks the Feed subclass from the feed's resType or msgResType code,
      // and an unsupported code leaves the feed null here.
      activityInfo.setFeed(mFeedEntityDataMapper.transform(activityEntity.feed));
      activityInfo.setContent(activityEntity.content);
    }

    return activityInfo;
  }

}
