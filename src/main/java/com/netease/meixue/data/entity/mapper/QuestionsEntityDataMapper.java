/*
 * Converts question and answer entities into models, including paged lists, and converts an answer
 * model back into an entity for sending. Question and answer conversion call each other: a
 * question's answer goes through transform(AnswerEntity), which converts that answer's own
 * question through transform(QuestionEntity). Users, tags, social stats, media and author replies
 * are handed to the injected mappers. Every entity-to-model method returns null for null input.
 * The page methods keep null results in their lists rather than filtering them.
 */
package com.netease.meixue.data.entity.mapper;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.netease.meixue.data.entity.AnswerEntity;
import com.netease.meixue.data.entity.MediaEntity;
import com.netease.meixue.data.entity.PaginationAnswerEntity;
import com.netease.meixue.data.entity.QuestionEntity;
import com.netease.meixue.data.entity.TransformUtils;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PaginationAnswer;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.data.model.TextMedia;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class QuestionsEntityDataMapper {
    private final UserEntityDataMapper mUserMapper;
    private final SocialEntityDataMapper mSocialMapper;
    private final TagEntityDataMapper mTagMapper;
    private final MediaEntityDataMapper mMediaMapper;
    private final CommentListItemEntity2CommentMapper mCommentMapper;

    @Inject
    public QuestionsEntityDataMapper(UserEntityDataMapper userMapper, SocialEntityDataMapper socialMapper, TagEntityDataMapper tagMapper, MediaEntityDataMapper mediaMapper, CommentListItemEntity2CommentMapper commentMapper) {
        this.mUserMapper = userMapper;
        this.mSocialMapper = socialMapper;
        this.mTagMapper = tagMapper;
        this.mMediaMapper = mediaMapper;
        this.mCommentMapper = commentMapper;
    }

    /**
     * A null page gives null. hasNext and total are copied. A null entity list leaves the model
     * list at its default. Null elements become null entries, unlike the product list mappers,
     * which drop them.
     */
    public Pagination<Question> transformQuestionPagination(Pagination<QuestionEntity> p) {
        Pagination<Question> questionList = null;
        if (p != null) {
            questionList = new Pagination<>();
            questionList.hasNext = p.hasNext;
            questionList.total = p.total;

            if (p.list != null) {
                List<Question> list = new LinkedList<>();
                for (QuestionEntity questionEntity : p.list) {
                    list.add(transform(questionEntity));
                }
                questionList.list = list;
            }
        }
        return questionList;
    }

    public Question transform(QuestionEntity questionEntity) {
        Question question = null;
        if (questionEntity != null) {
            question = new Question();
            question.id = questionEntity.id;
            question.parentId = questionEntity.parentId;
            question.title = questionEntity.title;
            question.description = questionEntity.description;
            question.imageUrl = questionEntity.imageUrl;
            question.answerCount = questionEntity.answerCount;
            question.textColor = questionEntity.textColor;
            question.author = mUserMapper.transform(questionEntity.author);
            question.tags = mTagMapper.transform(questionEntity.tags);
            question.createTime = questionEntity.createTime;
            question.followed = questionEntity.followed;
            question.socialStat = mSocialMapper.transform(questionEntity.socialStat);
            question.abtest = questionEntity.abtest;
            question.pvid = questionEntity.pvid;
            question.answered = questionEntity.answered;
            question.shareInfoMap = TransformUtils.getModel(questionEntity.shareInfoMap);
            // The nested answer is converted through transform(AnswerEntity), which in turn
            // converts that answer's question. The recursion depth follows how deeply the entities
            // nest.
            question.answer = transform(questionEntity.answer);

            // A new IdNamePair is created only when the entity has a category. Otherwise category
            // stays at its default.
            if (questionEntity.category != null) {
                question.category = new IdNamePair();
                question.category.id = questionEntity.category.id;
                question.category.name = questionEntity.category.name;
            }

            // medias stays unset when the source list is null, unlike Answer, which always gets a
            // list. Each element, including a null one, goes through the media mapper.
            if (questionEntity.medias != null) {
                question.medias = Lists.newArrayList();
                for (MediaEntity mediaEntity : questionEntity.medias) {
                    question.medias.add(mMediaMapper.transform(mediaEntity));
                }
            }

        }
        return question;
    }

    /**
     * Returns null for null input. The image list is copied into a new LinkedList, so the model's
     * list is separate from the entity's.
     */
    public Answer transform(AnswerEntity a) {
        Answer answer = null;
        if (a != null) {
            answer = new Answer();
            answer.id = a.id;
            answer.question = transform(a.question);
            answer.author = mUserMapper.transform(a.author);
            answer.description = a.description;
            if (a.images != null) {
                answer.images = new LinkedList<>();
                answer.images.addAll(a.images);
            }
            // Answer media is always a non-null list. It is empty when the entity has no media.
            answer.medias = Lists.newArrayList();
            if (a.medias != null) {
                for (MediaEntity mediaEntity : a.medias) {
                    answer.medias.add(mMediaMapper.transform(mediaEntity));
                }
            }

            answer.createTime = a.createTime;
            answer.updateTime = a.updateTime;
            answer.socialStat = mSocialMapper.transform(a.socialStat);
            answer.praised = a.praised;
            answer.collected = a.collected;
            answer.abtest = a.abtest;
            answer.pvid = a.pvid;
            answer.shareInfoMap = TransformUtils.getModel(a.shareInfoMap);
            answer.authorReply = mCommentMapper.transform(a.authorReply);
        }
        return answer;
    }

    /**
     * A null page gives null. Each element is added as converted, so a null answer entity becomes
     * a null entry in the list.
     */
    public PaginationAnswer transform(PaginationAnswerEntity p) {
        PaginationAnswer paginationAnswer = null;
        if (p != null) {
            paginationAnswer = new PaginationAnswer();
            paginationAnswer.hasNext = p.hasNext;
            paginationAnswer.total = p.total;
            if (p.list != null) {
                paginationAnswer.list = new LinkedList<>();
                for (AnswerEntity a : p.list) {
                    Answer answer = transform(a);
                    paginationAnswer.list.add(answer);
                }
            }
        }
        return paginationAnswer;
    }

    /**
     * Requires a non-null answer, since it is dereferenced immediately. Only the id and the media
     * list are copied into the entity.
     */
    public AnswerEntity transform(Answer answer) {
        AnswerEntity answerEntity = new AnswerEntity();

        answerEntity.id = answer.id;

        answerEntity.medias = Lists.newArrayList();
        if (answer.medias != null) {
            for (Media media : answer.medias) {
                // Empty text blocks are not sent
                if (media instanceof TextMedia) {
                    if (TextUtils.isEmpty(((TextMedia) media).content)) {
                        continue;
                    }
                }
                // Non-text media and non-empty text media are converted with the second argument
                // set to true. For example, an empty text block, an image, and a text block with
                // content give two media entities.
                answerEntity.medias.add(mMediaMapper.transform(media, true));
            }
        }

        return answerEntity;
    }
}
