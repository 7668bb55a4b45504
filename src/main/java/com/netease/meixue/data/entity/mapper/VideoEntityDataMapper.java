/*
 * Converts video entities from the server into video models, passing authors to the user mapper,
 * social stats to the social mapper and attached media to the media mapper. The conversions nest:
 * detail calls the content conversion, and pagination calls the simple one for each item. Loosely
 * typed compose-feed JSON is dispatched on its resType member and deserialized with Gson into one
 * of two ComposeVideoData subtypes. Which constructor built the instance matters, because only the
 * three-argument one sets the media mapper.
 */
package com.netease.meixue.data.entity.mapper;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.meixue.data.entity.MediaEntity;
import com.netease.meixue.data.entity.PaginationVideoSimpleEntity;
import com.netease.meixue.data.entity.TransformUtils;
import com.netease.meixue.data.entity.VideoContentEntity;
import com.netease.meixue.data.entity.VideoDetailEntity;
import com.netease.meixue.data.entity.VideoSimpleEntity;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.ComposeVideoData;
import com.netease.meixue.data.model.ComposeVideoFixed;
import com.netease.meixue.data.model.PaginationVideoSimple;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.VideoContent;
import com.netease.meixue.data.model.VideoDetail;
import com.netease.meixue.data.model.VideoSimple;

import java.util.ArrayList;

import javax.inject.Inject;

public class VideoEntityDataMapper {

    private UserEntityDataMapper mUserMapper;
    private SocialEntityDataMapper mSocialMapper;
    /**
     * Null when the two-argument constructor was used; transform(VideoDetailEntity) checks for
     * that before converting medias.
     */
    private MediaEntityDataMapper mMediaMapper;

    /**
     * Leaves mMediaMapper null, so detail conversions done by this instance never fill medias.
     */
    public VideoEntityDataMapper(UserEntityDataMapper userMapper, SocialEntityDataMapper socialMapper) {
        mUserMapper = userMapper;
        mSocialMapper = socialMapper;
    }

    /**
     * Injected constructor, called by VideoEntityDataMapper_Factory; sets all three mappers.
     */
    @Inject
    public VideoEntityDataMapper(UserEntityDataMapper userMapper, SocialEntityDataMapper socialMapper, MediaEntityDataMapper mediaEntityDataMapper) {
        mMediaMapper = mediaEntityDataMapper;
        mUserMapper = userMapper;
        mSocialMapper = socialMapper;
    }

    /**
     * Null in gives null out. Otherwise it copies name, status, timing and type data, plus the
     * URL, download URL and size for the original file and for MP4, FLV and HLS at three quality
     * levels each, all unchanged.
     */
    public VideoContent transform(VideoContentEntity entity) {
        VideoContent video = null;
        if (entity != null) {
            video = new VideoContent();
            video.videoName = entity.videoName;
            video.status = entity.status;
            video.description = entity.description;
            video.completeTime = entity.completeTime;
            video.duration = entity.duration;
            video.typeId = entity.typeId;
            video.typeName = entity.typeName;
            video.snapshotUrl = entity.snapshotUrl;
            video.origUrl = entity.origUrl;
            video.downloadOrigUrl = entity.downloadOrigUrl;
            video.initialSize = entity.initialSize;
            video.sdMp4Url = entity.sdMp4Url;
            video.downloadSdMp4Url = entity.downloadSdMp4Url;
            video.sdMp4Size = entity.sdMp4Size;
            video.hdMp4Url = entity.hdMp4Url;
            video.downloadHdMp4Url = entity.downloadHdMp4Url;
            video.hdMp4Size = entity.hdMp4Size;
            video.shdMp4Url = entity.shdMp4Url;
            video.downloadShdMp4Url = entity.downloadShdMp4Url;
            video.shdMp4Size = entity.shdMp4Size;
            video.sdFlvUrl = entity.sdFlvUrl;
            video.downloadSdFlvUrl = entity.downloadSdFlvUrl;
            video.sdFlvSize = entity.sdFlvSize;
            video.hdFlvUrl = entity.hdFlvUrl;
            video.downloadHdFlvUrl = entity.downloadHdFlvUrl;
            video.hdFlvSize = entity.hdFlvSize;
            video.shdFlvUrl = entity.shdFlvUrl;
            video.downloadShdFlvUrl = entity.downloadShdFlvUrl;
            video.shdFlvSize = entity.shdFlvSize;
            video.sdHlsUrl = entity.sdHlsUrl;
            video.downloadSdHlsUrl = entity.downloadSdHlsUrl;
            video.sdHlsSize = entity.sdHlsSize;
            video.hdHlsUrl = entity.hdHlsUrl;
            video.downloadHdHlsUrl = entity.downloadHdHlsUrl;
            video.hdHlsSize = entity.hdHlsSize;
            video.shdHlsUrl = entity.shdHlsUrl;
            video.downloadShdHlsUrl = entity.downloadShdHlsUrl;
            video.shdHlsSize = entity.shdHlsSize;
            video.createTime = entity.createTime;
            video.updateTime = entity.updateTime;
        }
        return video;
    }

    /**
     * Null in gives null out. Author and social stats go through the injected mappers, so their
     * null handling follows those mappers. The remaining fields, including pvid, abtest and read
     * count, are copied.
     */
    public VideoSimple transform(VideoSimpleEntity entity) {
        VideoSimple video = null;
        if (entity != null) {
            video = new VideoSimple();
            video.id = entity.id;
            video.vid = entity.vid;
            video.name = entity.name;
            video.title = entity.title;
            video.format = entity.format;
            video.cover = entity.cover;
            video.mode = entity.mode;
            video.size = entity.size;
            video.author = mUserMapper.transform(entity.author);
            video.description = entity.description;
            video.socialStat = mSocialMapper.transform(entity.socialStat);
            video.duration = entity.duration;
            video.abtest = entity.abtest;
            video.pvid = entity.pvid;
            video.readCount = entity.readCount;
        }

        return video;
    }

    /**
     * Null in gives null out. Builds the full detail, converting the nested content with
     * transform(VideoContentEntity) and shareInfoMap with TransformUtils.getModel.
     */
    public VideoDetail transform(VideoDetailEntity entity) {
        VideoDetail videoDetail = null;
        if (entity != null) {
            videoDetail = new VideoDetail();
            videoDetail.id = entity.id;
            videoDetail.vid = entity.vid;
            videoDetail.vcontent = transform(entity.vcontent);
            videoDetail.name = entity.name;
            videoDetail.format = entity.format;
            videoDetail.cover = entity.cover;
            videoDetail.mode = entity.mode;
            videoDetail.status = entity.status;
            videoDetail.transcode = entity.transcode;
            videoDetail.size = entity.size;
            videoDetail.createTime = entity.createTime;
            videoDetail.updateTime = entity.updateTime;
            videoDetail.author = mUserMapper.transform(entity.author);
            videoDetail.socialStat = mSocialMapper.transform(entity.socialStat);
            videoDetail.title = entity.title;
            videoDetail.collected = entity.collected;
            videoDetail.praised = entity.praised;
            videoDetail.description = entity.description;
            videoDetail.shareInfoMap = TransformUtils.getModel(entity.shareInfoMap);

            // medias is a non-null list for any non-null entity. It stays empty when the entity
            // has no medias or no media mapper was given; otherwise it holds one converted item
            // per entity media, in order.
            videoDetail.medias = Lists.newArrayList();
            if (entity.medias != null && mMediaMapper != null) {
                for (MediaEntity mediaEntity : entity.medias) {
                    videoDetail.medias.add(mMediaMapper.transform(mediaEntity));
                }
            }
        }
        return videoDetail;
    }

    /**
     * Null in gives null out, and hasNext and total are copied. A null entity list leaves list
     * unassigned rather than empty. Each item goes through transform(VideoSimpleEntity), so a null
     * item stays a null element.
     */
    public PaginationVideoSimple transform(PaginationVideoSimpleEntity entity) {
        PaginationVideoSimple paginationPost = null;

        if (entity != null) {
            paginationPost = new PaginationVideoSimple();
            paginationPost.hasNext = entity.hasNext;
            paginationPost.total = entity.total;
            if (entity.list != null) {
                paginationPost.list = new ArrayList<>();
                for (VideoSimpleEntity p : entity.list) {
                    paginationPost.list.add(transform(p));
                }
            }
        }

        return paginationPost;
    }

    /**
     * Anything other than a JSON object, including null, maps to null. A missing resType member is
     * read as 0, and any type not handled below also returns null.
     */
    public ComposeVideoData transform(JsonElement element) {
        if (element != null && element instanceof JsonObject) {
            JsonElement resTypeElement = ((JsonObject) element).get("resType");
            int resType = resTypeElement == null ? 0 : resTypeElement.getAsInt();
            // resType 20 is a video, 11 a fixed item; anything else maps to null
            if (resType == ResourceType.VIDEO) {
                return transformToVideo(element);
            } else if (resType == ResourceType.URL_SCHEME) {
                return transformToFixed(element);
            }
        }
        return null;
    }

    /**
     * Deserializes the whole object into ComposeVideoFixed with a new Gson instance; members are
     * matched to fields by name, and Gson's defaults ignore members with no matching field.
     */
    private ComposeVideoData transformToFixed(JsonElement element) {
        Gson ge = new Gson();
        return ge.fromJson(element, ComposeVideoFixed.class);
    }

    /**
     * Same as transformToFixed but targets ComposeVideo; the result is returned as the shared
     * ComposeVideoData type.
     */
    private ComposeVideoData transformToVideo(JsonElement element) {
        Gson ge = new Gson();
        ComposeVideo video  = ge.fromJson(element, ComposeVideo.class);
        return video;
    }
}
