/*
 * Turns video and answer entities into ResourceContent models. Each public list method walks its
 * input, hands every element to the matching private transform, and keeps only non-null results. A
 * null input list therefore gives an empty list, and null elements give a shorter one, rather than
 * an error. The two transforms copy fields across, set a fixed resource type, and pass the author
 * to the injected user mapper and the social counts to the injected social mapper. The constructor
 * must receive both of those mappers.
 */
package com.netease.meixue.data.entity.mapper;

import com.google.common.collect.Lists;
import com.netease.meixue.data.entity.AnswerEntity;
import com.netease.meixue.data.entity.SocialStatEntity;
import com.netease.meixue.data.entity.VideoSimpleEntity;
import com.netease.meixue.data.model.SocialStat;
import com.netease.meixue.data.model.content.AnswerContent;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.VideoContent;

import java.util.List;

import javax.inject.Inject;

/**
 * Mapper for Video and Answer to resourceContent
 */
public class LegacyResourceContentEntityDataMapper {

    private final UserEntityDataMapper userEntityDataMapper;
    private final SocialEntityDataMapper socialEntityDataMapper;

    @Inject
    LegacyResourceContentEntityDataMapper(UserEntityDataMapper userEntityDataMapper,
            SocialEntityDataMapper socialEntityDataMapper) {
        this.userEntityDataMapper = userEntityDataMapper;
        this.socialEntityDataMapper = socialEntityDataMapper;
    }

    /**
     * Returns null for a null entity; otherwise returns a VideoContent whose socialStat is never
     * null.
     */
    private ResourceContent transform(VideoSimpleEntity videoSimpleEntity) {
        VideoContent videoContent = null;
        if (videoSimpleEntity != null) {
            videoContent = new VideoContent();
            videoContent.id = videoSimpleEntity.id;
            // resource type of a video
            videoContent.resType = 20;
            videoContent.name = videoSimpleEntity.name;
            videoContent.imageUrl = videoSimpleEntity.cover;
            videoContent.author = userEntityDataMapper.transform(videoSimpleEntity.author);

            videoContent.praised = videoSimpleEntity.praised;
            videoContent.mode = videoSimpleEntity.mode;
            // Starts from an empty SocialStat so code reading counts gets a non-null object even
            // when the entity carries no stats; it is replaced only when stats exist.
            videoContent.socialStat = new SocialStat();
            if (videoSimpleEntity.socialStat != null) {
                videoContent.socialStat = socialEntityDataMapper.transform(videoSimpleEntity.socialStat);
            }
        }
        return videoContent;
    }

    /**
     * Example: a list of [video, null, video] yields two contents in the same order, and a null
     * list yields a new empty list.
     */
    public List<ResourceContent> transformVideoList(List<VideoSimpleEntity> videoSimpleEntities) {
        List<ResourceContent> videoContents = Lists.newArrayList();
        ResourceContent videoContent;
        if (videoSimpleEntities != null) {
            for (VideoSimpleEntity videoSimpleEntity : videoSimpleEntities) {
                videoContent = transform(videoSimpleEntity);
                if (videoContent != null) {
                    videoContents.add(videoContent);
                }
            }
        }
        return videoContents;
    }

    /**
     * Returns null for a null entity. A missing question gives an empty title and a null
     * questionId, so title is never null while questionId may be.
     */
    private ResourceContent transform(AnswerEntity answerEntity) {
        AnswerContent answerContent = null;
        if (answerEntity != null) {
            answerContent = new AnswerContent();
            answerContent.id = answerEntity.id;
            // resource type of an answer
            answerContent.resType = 35;
            answerContent.author = userEntityDataMapper.transform(answerEntity.author);
            answerContent.title = answerEntity.question == null ? "" : answerEntity.question.title;
            answerContent.questionId = answerEntity.question == null ? null : answerEntity.question.id;
            answerContent.content = answerEntity.description;
            answerContent.praised = answerEntity.praised;

            SocialStatEntity socialStatEntity = answerEntity.socialStat;
            // Same default as for videos: answers without stats still get a non-null SocialStat.
            answerContent.socialStat = new SocialStat();
            if (socialStatEntity != null) {
                answerContent.socialStat = socialEntityDataMapper.transform(answerEntity.socialStat);
            }
            // Always a new list, filled from the entity's images when present, so adding to or
            // removing from it does not change the entity's list.
            answerContent.backgroundImgList = Lists.newArrayList();
            if (answerEntity.images != null) {
                answerContent.backgroundImgList.addAll(answerEntity.images);
            }
        }
        return answerContent;
    }

    /**
     * Same filtering as transformVideoList: a null list gives an empty list and null answers are
     * dropped.
     */
    public List<ResourceContent> transformAnswerList(List<AnswerEntity> answerEntities) {
        List<ResourceContent> answerContents = Lists.newArrayList();
        ResourceContent answerContent;
        if (answerEntities != null) {
            for (AnswerEntity answerEntity : answerEntities) {
                answerContent = transform(answerEntity);
                if (answerContent != null) {
                    answerContents.add(answerContent);
                }
            }
        }
        return answerContents;
    }
}
