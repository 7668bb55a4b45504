/*
 * Turns a raw JSON feed object into the matching Feed subclass with Gson, choosing the class from
 * an integer type code read out of the object. transform reads resType and falls back to
 * msgResType. transformNotificationFeed reads only msgResType, adds a comment case, and for an
 * activity parses the nested feed back through transform. Both return null for null input, and one
 * Gson instance serves every call.
 */
package com.netease.meixue.data.entity.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.feed.AnswerFeed;
import com.netease.meixue.data.model.feed.BrandFeed;
import com.netease.meixue.data.model.feed.CommentFeed;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.data.model.feed.NoteFeed;
import com.netease.meixue.data.model.feed.ProductFeed;
import com.netease.meixue.data.model.feed.QuestionFeed;
import com.netease.meixue.data.model.feed.RepoFeed;
import com.netease.meixue.data.model.feed.TagFeed;
import com.netease.meixue.data.model.feed.TrendFeed;
import com.netease.meixue.data.model.feed.UserFeed;
import com.netease.meixue.data.model.feed.VideoFeed;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedEntityDataMapper {
  final Gson gson;

  @Inject
  public FeedEntityDataMapper() {
    gson = new Gson();
  }

  /**
   * Scans the object's top-level keys in one pass and returns resType unless it is 0, else
   * msgResType. For example, {"resType":0,"msgResType":5} gives 5, and an object with neither key
   * gives 0. getAsJsonObject and getAsInt throw when the element is not an object or a matched
   * value is not a number.
   */
  public Integer getResType(JsonElement json) {

    int resType = 0;
    int msgResType = 0;

    for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
      if ("resType".equals(entry.getKey())) {
        resType = entry.getValue().getAsInt();
      } else if ("msgResType".equals(entry.getKey())) {
        msgResType = entry.getValue().getAsInt();
      }
    }

    return resType != 0 ? resType : msgResType;
  }

  /**
   * Unlike getResType, this ignores resType entirely and stops at the first msgResType key; when
   * the key is absent it returns 0.
   */
  public Integer getMsgResType(JsonElement json) {

    int msgResType = 0;

    for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
      if ("msgResType".equals(entry.getKey())) {
        msgResType = entry.getValue().getAsInt();
        break;
      }
    }

    return msgResType;
  }

  /**
   * SOLICITATION and PLAIN_TEXT both parse as the base Feed class. A null element, or any code
   * without a case, returns null.
   */
  public Feed transform(JsonElement json) {
    if (json != null) {
      switch (getResType(json)) {
        case ResourceType.USER:
          return gson.fromJson(json, UserFeed.class);
        case ResourceType.NOTE:
          return gson.fromJson(json, NoteFeed.class);
        case ResourceType.REPO:
          return gson.fromJson(json, RepoFeed.class);
        case ResourceType.PRODUCT:
          return gson.fromJson(json, ProductFeed.class);
        case ResourceType.BRAND:
          return gson.fromJson(json, BrandFeed.class);
        case ResourceType.TAG:
          return gson.fromJson(json, TagFeed.class);
        case ResourceType.ACTIVITY:
          return gson.fromJson(json, TrendFeed.class);
        case ResourceType.SOLICITATION:
          return gson.fromJson(json, Feed.class);
        case ResourceType.PLAIN_TEXT:
          return gson.fromJson(json, Feed.class);
        case ResourceType.VIDEO:
          return gson.fromJson(json, VideoFeed.class);
        case ResourceType.QUESTION:
          return gson.fromJson(json, QuestionFeed.class);
        case ResourceType.ANSWER:
          // The raw text is cut to its first 300 UTF-16 chars before newlines become spaces and
          // the ends are trimmed, so the result can be shorter than 300. For example, 350 chars
          // ending in spaces become 300 chars, then lose the trailing spaces.
          AnswerFeed answerFeed = gson.fromJson(json, AnswerFeed.class);
          if (answerFeed.text != null) {
            if (answerFeed.text.length() > 300) {
              answerFeed.text = answerFeed.text.substring(0, 300);
            }
            answerFeed.text = answerFeed.text.replaceAll("\n", " ").trim();
          }
          return answerFeed;
        // Unknown codes, including 0 from a missing key, fall out of the switch to the null return
        // below.
        default:
          if ("release".equals("debug")) {
            throw new IllegalArgumentException("not support type");
          }
          break;
      }
    }
    return null;
  }

  /**
   * Dispatches on msgResType only, so an object carrying just resType falls to the default branch.
   * QUESTION, ANSWER and SOLICITATION have no case here and are also parsed there as the base
   * Feed. Null input gives null.
   */
  public Feed transformNotificationFeed(JsonElement json) {
    Feed feed;

    if (json != null) {
      switch (getMsgResType(json)) {
        case ResourceType.USER:
          feed = gson.fromJson(json, UserFeed.class);
          break;
        case ResourceType.NOTE:
          feed = gson.fromJson(json, NoteFeed.class);
          break;
        case ResourceType.REPO:
          feed = gson.fromJson(json, RepoFeed.class);
          break;
        case ResourceType.PRODUCT:
          feed = gson.fromJson(json, ProductFeed.class);
          break;
        case ResourceType.BRAND:
          feed = gson.fromJson(json, BrandFeed.class);
          break;
        case ResourceType.TAG:
          feed = gson.fromJson(json, TagFeed.class);
          break;
        case ResourceType.ACTIVITY:
          // The nested feed is typed by its own resType, or msgResType, through transform and
          // stored as the sub-feed. A null nested feed yields a null sub-feed.
          TrendFeed trendFeed = gson.fromJson(json, TrendFeed.class);
          trendFeed.setSubFeed(transform(trendFeed.getFeed()));
          feed = trendFeed;
          break;
        case ResourceType.PLAIN_TEXT:
          feed = gson.fromJson(json, Feed.class);
          break;
        case ResourceType.COMMENT:
          feed = gson.fromJson(json, CommentFeed.class);
          break;
        case ResourceType.VIDEO:
          feed = gson.fromJson(json, VideoFeed.class);
          break;
        default:
          // Any other type is tried as a base Feed. An exception of type JsonSyntaxException there yields null
          // instead of propagating.
          try {
            feed = gson.fromJson(json, Feed.class);
          } catch (JsonSyntaxException ignore) {
            if ("release".equals("debug")) {
              throw new IllegalArgumentException("not support type");
            }
            feed = null;
          }
          break;
      }
    } else {
      feed = null;
    }

    return feed;
  }
}
