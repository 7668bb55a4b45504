/*
 * Converts follow-feed entities, both HomeFollowEntity and UserDynamicEntity, into HomeFollow
 * models using the same field mapping. Scalars are copied, the poster goes through the user
 * mapper, the comment payload is parsed with Gson and then mapped by the comment mapper, the name
 * map goes through the product mapper and the feed through FeedEntityDataMapper. Entities whose
 * activityType lies outside 1 to 13 map to null, and the list methods drop those nulls.
 */
package com.netease.meixue.data.entity.mapper;

import com.google.gson.Gson;
import com.netease.meixue.data.entity.CommentListEntity;
import com.netease.meixue.data.entity.HomeFollowEntity;
import com.netease.meixue.data.entity.UserDynamicEntity;
import com.netease.meixue.data.model.HomeFollow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class HomeFollowEntityDataMapper {


  private UserEntityDataMapper mUserEntityDataMapper;
  private ProductEntityDataMapper mProductEntityDataMapper;
  private CommentListItemEntity2CommentMapper mCommentListItemEntity2CommentMapper;
  private Gson mGson;
  private FeedEntityDataMapper mFeedEntityDataMapper;

  @Inject
  public HomeFollowEntityDataMapper(UserEntityDataMapper userEntityDataMapper,
      ProductEntityDataMapper productEntityDataMapper, CommentListItemEntity2CommentMapper commentListItemEntity2CommentMapper,
      FeedEntityDataMapper feedEntityDataMapper) {
    mUserEntityDataMapper = userEntityDataMapper;
    mProductEntityDataMapper = productEntityDataMapper;
    mCommentListItemEntity2CommentMapper = commentListItemEntity2CommentMapper;
    mGson = new Gson();
    mFeedEntityDataMapper = feedEntityDataMapper;
  }

  /**
   * A null list gives an empty list. Entries rejected by transformUserDynamic are skipped, and the
   * remaining entries keep their input order.
   */
  public List<HomeFollow> transformUserDynamicList(List<UserDynamicEntity> collection) {
    Collection<HomeFollow> result = new ArrayList<>();
    if (collection != null) {
      for (UserDynamicEntity entity : collection) {
        HomeFollow model = transformUserDynamic(entity);
        if (model != null) {
          result.add(model);
        }
      }
    }
    return (List) result;
  }

  /**
   * A null entity yields an empty HomeFollow rather than null, while an activityType outside the
   * range yields null. So a null entry in a list survives as an empty model, but an entry with
   * type 0 or 14 is dropped.
   */
  public HomeFollow transformUserDynamic(UserDynamicEntity entity) {
    HomeFollow model = new HomeFollow();
    if (entity != null) {
      model.setId(entity.id);
      model.setTime(entity.time);
      model.setCreateTime(entity.createTime);
      // The id and times set just above are discarded along with the model when this check returns
      // null.
      if (entity.activityType < 1 || entity.activityType > 13) {
        return null;
      }


      model.setActivityType(entity.activityType);
      model.setContent(entity.content);
      // The poster stays unset when absent instead of being passed to the user mapper as null.
      if (entity.poster != null) {
        model.setPoster(mUserEntityDataMapper.transform(entity.poster));
      }
      model.setPraiseCount(entity.praiseCount);
      model.setCommentCount(entity.commentCount);
      // Comments are set only when the payload parses and carries a non-null list; otherwise the
      // model's comment list stays at its default.
      CommentListEntity commentListEntity = mGson.fromJson(entity.comments, CommentListEntity.class);

      if (commentListEntity != null && commentListEntity.list != null) {
        model.setCommentModelList(mCommentListItemEntity2CommentMapper.transform(commentListEntity.list));
      }

      model.setHasPraised(entity.hasPraised);
      model.setNameMap(mProductEntityDataMapper.transform(entity.nameMap));
      model.setFeed(mFeedEntityDataMapper.transform(entity.feed));
    }


    return model;
  }

  /**
   * Behaves like transformUserDynamicList: a null list gives an empty list, and entries that map
   * to null are left out.
   */
  public List<HomeFollow> transform(List<HomeFollowEntity> collection) {
    Collection<HomeFollow> result = new ArrayList<>();
    if (collection != null) {
      for (HomeFollowEntity activityEntity : collection) {
        HomeFollow model = transform(activityEntity);
        if (model != null) {
          result.add(model);
        }
      }
    }
    return (List) result;
  }

  /**
   * Applies the same rules as transformUserDynamic: a null entity gives an empty model, and an
   * activityType outside 1 to 13 gives null.
   */
  public HomeFollow transform(HomeFollowEntity entity) {

    HomeFollow model = new HomeFollow();
    if (entity != null) {
      model.setId(entity.id);
      model.setTime(entity.time);
      model.setCreateTime(entity.createTime);
      if (entity.activityType < 1 || entity.activityType > 13) {
        return null;
      }

      model.setActivityType(entity.activityType);
      if (entity.poster != null) {
        model.setPoster(mUserEntityDataMapper.transform(entity.poster));
      }
      model.setContent(entity.content);
      model.setPraiseCount(entity.praiseCount);
      model.setCommentCount(entity.commentCount);
      // As in the user-dynamic path, comments are set only when the parsed payload and its list
      // are both non-null.
      CommentListEntity commentListEntity = mGson.fromJson(entity.comments, CommentListEntity.class);
      if (commentListEntity != null && commentListEntity.list != null) {
        model.setCommentModelList(mCommentListItemEntity2CommentMapper.transform(commentListEntity.list));
      }
      model.setHasPraised(entity.hasPraised);
      model.setNameMap(mProductEntityDataMapper.transform(entity.nameMap));
      model.setFeed(mFeedEntityDataMapper.transform(entity.feed));
    }

    return model;
  }

}
