/*
 * Turns received-comment entities into one of three comment models, and maps comment sources. A
 * feed JSON object holding a nested feed key produces a dynamic comment, and any other feed
 * produces a feed comment. With no feed, a reply comment is built when a reply is present;
 * otherwise the result is null. User parts go through UserEntityDataMapper, feed trees through
 * FeedEntityDataMapper, and reply JSON through a private Gson instance.
 */
package com.netease.meixue.data.entity.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.meixue.data.entity.CommentsSourceEntity;
import com.netease.meixue.data.entity.ReceivedCommentEntity;
import com.netease.meixue.data.model.CommentsSource;
import com.netease.meixue.data.model.ReceivedComment;
import com.netease.meixue.data.model.ReceivedDynamicComment;
import com.netease.meixue.data.model.ReceivedFeedComment;
import com.netease.meixue.data.model.ReceivedReplyComment;
import com.netease.meixue.data.model.feed.ReplyFeed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class CommentEntityDataMapper {

    /**
     * Marks a dynamic feed: the outer feed object carries the original feed under this key.
     */
    private static final String KEY_FEED  = "feed";
    /**
     * Built once in the constructor and reused for every reply comment parse.
     */
    private final Gson mGson;

    private final UserEntityDataMapper mUserEntityDataMapper;
    private final FeedEntityDataMapper mFeedEntityDataMapper;

    @Inject
    public CommentEntityDataMapper(UserEntityDataMapper userEntityDataMapper, FeedEntityDataMapper feedEntityDataMapper) {
        mUserEntityDataMapper = userEntityDataMapper;
        mFeedEntityDataMapper = feedEntityDataMapper;
        mGson = new Gson();
    }

    /**
     * Reached from transform only when feed is null and replyComment is set. Gson binds the reply
     * JSON tree straight to ReplyFeed, so the feed mapper is not involved.
     */
    private ReceivedReplyComment transformReply(ReceivedCommentEntity entity) {
        ReceivedReplyComment receivedReplyComment = new ReceivedReplyComment();
        receivedReplyComment.setId(entity.id);
        receivedReplyComment.setContent(entity.content);
        receivedReplyComment.setCreatTime(entity.createTime);
        receivedReplyComment.setImages(entity.images);
        receivedReplyComment.setUser(mUserEntityDataMapper.transform(entity.user));
        receivedReplyComment.setReplyComment(mGson.fromJson(entity.replyComment, ReplyFeed.class));
        return receivedReplyComment;
    }

    /**
     * Used for a feed object without the nested feed key; the whole feed tree goes to the feed
     * mapper as one item.
     */
    private ReceivedFeedComment transformFeed(ReceivedCommentEntity entity) {
        ReceivedFeedComment receivedFeedComment = new ReceivedFeedComment();
        receivedFeedComment.setId(entity.id);
        receivedFeedComment.setContent(entity.content);
        receivedFeedComment.setCreatTime(entity.createTime);
        receivedFeedComment.setUser(mUserEntityDataMapper.transform(entity.user));
        receivedFeedComment.setFeed(mFeedEntityDataMapper.transform(entity.feed));
        receivedFeedComment.setImages(entity.images);
        return receivedFeedComment;
    }

    /**
     * Returns null when feed is null. Otherwise the inner element under KEY_FEED becomes the
     * original feed, and the whole outer object, inner part included, becomes the dynamic feed.
     */
    private ReceivedDynamicComment transformDynamicFeed(ReceivedCommentEntity receivedCommentEntity) {
        ReceivedDynamicComment receivedDynamicComment = null;

        if (receivedCommentEntity.feed != null) {
            receivedDynamicComment = new ReceivedDynamicComment();
            receivedDynamicComment.setId(receivedCommentEntity.id);
            receivedDynamicComment.setImages(receivedCommentEntity.images);
            receivedDynamicComment.setContent(receivedCommentEntity.content);
            receivedDynamicComment.setCreatTime(receivedCommentEntity.createTime);
            receivedDynamicComment.setUser(mUserEntityDataMapper.transform(receivedCommentEntity.user));

            // the dynamic feed may wrap the original feed under KEY_FEED
            JsonObject dynamicFeedJsonObject = receivedCommentEntity.feed.getAsJsonObject();
            // Checked again here so the method does not depend on its caller; without the key,
            // only the dynamic feed is set.
            if (dynamicFeedJsonObject.has(KEY_FEED)) {
                JsonElement oriFeedEntityJson = dynamicFeedJsonObject.get(KEY_FEED);
                receivedDynamicComment.setOriFeed(mFeedEntityDataMapper.transform(oriFeedEntityJson));
            }

            receivedDynamicComment.setDynFeed(mFeedEntityDataMapper.transform(receivedCommentEntity.feed));
        }

        return receivedDynamicComment;
    }

    /**
     * Feed takes priority over replyComment. For example, a feed object that contains a feed key
     * goes to transformDynamicFeed, and a feed object with only an id goes to transformFeed. No
     * feed but a replyComment goes to transformReply. Neither, or a null entity, returns null.
     */
    public ReceivedComment transform(ReceivedCommentEntity receivedCommentEntity) {
        if (receivedCommentEntity != null) {
            if (receivedCommentEntity.feed != null) {
                boolean jsonObjectType = true;
                // getAsJsonObject throws IllegalStateException when feed is a JSON array or
                // primitive, so such a feed stops here instead of reaching transformFeed.
                JsonObject dynamicFeedJsonObject = receivedCommentEntity.feed.getAsJsonObject();
                jsonObjectType &= dynamicFeedJsonObject != null;
                jsonObjectType &= dynamicFeedJsonObject.has(KEY_FEED);
                if (jsonObjectType) {
                    return transformDynamicFeed(receivedCommentEntity);
                } else {
                    return transformFeed(receivedCommentEntity);
                }
            } else if (receivedCommentEntity.replyComment != null) {
                return transformReply(receivedCommentEntity);
            }
        }
        return null;
    }

    /**
     * Never returns null: a null entity gives an empty CommentsSource whose fields keep their
     * defaults.
     */
    public CommentsSource transform(CommentsSourceEntity commentsSourceEntity) {
        CommentsSource commentsSource = new CommentsSource();
        if (commentsSourceEntity != null) {
            commentsSource.id = commentsSourceEntity.id;
            commentsSource.resType = commentsSourceEntity.resType;
            commentsSource.title = commentsSourceEntity.title;
            commentsSource.author = mUserEntityDataMapper.transform(commentsSourceEntity.author);
        }
        return commentsSource;
    }

    /**
     * A null collection gives an empty list. Entries that map to null are dropped, and the rest
     * keep their order.
     */
    public List<ReceivedComment> transform(Collection<ReceivedCommentEntity> collection) {
        List<ReceivedComment> list = new ArrayList<>();
        if (collection != null) {
            ReceivedComment receivedComment;
            for (ReceivedCommentEntity receivedCommentEntity : collection) {
                receivedComment = transform(receivedCommentEntity);
                if (receivedComment != null) {
                    list.add(receivedComment);
                }
            }
        }
        return list;
    }

}
