/*
 * Question-and-answer repository over the MeixueApi service, keeping no state besides the service
 * and mapper. Most methods pass the ResultEntity response to BaseRemote's checkResult and take its
 * result. Where the server type differs from the model, a second map step then converts it with
 * QuestionsEntityDataMapper. saveAnswer and getAnswerList instead check hasResult() themselves and
 * throw ApiException with the response code and error message.
 */
package com.netease.meixue.data.repository;

import android.text.TextUtils;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.AnswerEntity;
import com.netease.meixue.data.entity.IdEntity;
import com.netease.meixue.data.entity.PaginationAnswerEntity;
import com.netease.meixue.data.entity.QuestionEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.mapper.QuestionsEntityDataMapper;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PaginationAnswer;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.data.model.QuestionCategory;
import com.netease.meixue.data.model.SlideAnswers;
import com.netease.meixue.data.remote.BaseRemote;
import com.netease.meixue.data.api2.QaService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QuestionRepositoryImpl extends BaseRemote implements QaService {

    /**
     * Set once by the injected constructor and shared by every method.
     */
    private MeixueApi service;
    private QuestionsEntityDataMapper mapper;

    @Inject
    public QuestionRepositoryImpl(MeixueApi service, QuestionsEntityDataMapper mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    // Creates the answer when it has no id yet, otherwise updates it
    @Override
    public rx.Observable<String> saveAnswer(String questionId, Answer answer) {
        // The answer is converted once before branching, so create and update send the same
        // entity. TextUtils.isEmpty treats both a null and an empty id as a new answer. Both
        // branches emit the id carried in the response's IdEntity.
        AnswerEntity answerEntity = mapper.transform(answer);
        return TextUtils.isEmpty(answer.id) ? service.createAnswer(questionId, answerEntity).map(new rx.functions.Func1<ResultEntity<IdEntity>, String>() {
            @Override
            public String call(ResultEntity<IdEntity> entity) {
                if (entity.hasResult()) {
                    return entity.result.id;
                }
                throw new ApiException(entity.code, entity.getErrorMessage());
            }
        }) : service.updateAnswer(questionId, answer.id, answerEntity).map(new rx.functions.Func1<ResultEntity<IdEntity>, String>() {
            @Override
            public String call(ResultEntity<IdEntity> entity) {
                if (entity.hasResult()) {
                    return entity.result.id;
                }
                throw new ApiException(entity.code, entity.getErrorMessage());
            }
        });
    }

    @Override
    public rx.Observable<Question> getQuestion(String type, String questionId, String version) {
        // Two map steps: the first passes the response to checkResult and extracts the result, and
        // the second converts QuestionEntity to Question. The mapper therefore runs only when
        // checkResult returned normally.
        return service.getQuestion(type, questionId, version).map(new rx.functions.Func1<ResultEntity<QuestionEntity>, QuestionEntity>() {
            @Override
            public QuestionEntity call(ResultEntity<QuestionEntity> entity) {
                checkResult(entity);
                return entity.result;
            }
        }).map(new rx.functions.Func1<QuestionEntity, Question>() {
            @Override
            public Question call(QuestionEntity questionEntity) {
                return mapper.transform(questionEntity);
            }
        });
    }

    @Override
    public rx.Observable<PaginationAnswer> getAnswersPage(String type, String questionId, int page, int count) {
        // Same two-step shape as getQuestion, but checkResult gets false as its second argument,
        // as in most list methods here. page and count are forwarded unchanged.
        return service.getQuestionAnswers(type, questionId, page, count).map(new rx.functions.Func1<ResultEntity<PaginationAnswerEntity>, PaginationAnswerEntity>() {
            @Override
            public PaginationAnswerEntity call(ResultEntity<PaginationAnswerEntity> entity) {
                checkResult(entity, false);
                return entity.result;
            }
        }).map(new rx.functions.Func1<PaginationAnswerEntity, PaginationAnswer>() {
            @Override
            public PaginationAnswer call(PaginationAnswerEntity paginationAnswerEntity) {
                return mapper.transform(paginationAnswerEntity);
            }
        });
    }

    @Override
    public rx.Observable<Answer> getAnswer(String type, String answerId, String version) {
        // Mirrors getQuestion for a single answer: the response is checked first, then converted
        // with mapper.transform.
        return service.getAnswer(type, answerId, version).map(new rx.functions.Func1<ResultEntity<AnswerEntity>, AnswerEntity>() {
            @Override
            public AnswerEntity call(ResultEntity<AnswerEntity> entity) {
                checkResult(entity);
                return entity.result;
            }
        }).map(new rx.functions.Func1<AnswerEntity, Answer>() {
            @Override
            public Answer call(AnswerEntity answerEntity) {
                return mapper.transform(answerEntity);
            }
        });
    }

    @Override
    public rx.Observable<Pagination<Question>> getQuestions(String type, int version) {
        // The whole page is converted by transformQuestionPagination rather than item by item.
        return service.getAllQuestions(type, version).map(new rx.functions.Func1<ResultEntity<Pagination<QuestionEntity>>, Pagination<QuestionEntity>>() {
            @Override
            public Pagination<QuestionEntity> call(ResultEntity<Pagination<QuestionEntity>> entity) {
                checkResult(entity);
                return entity.result;
            }
        }).map(new rx.functions.Func1<Pagination<QuestionEntity>, Pagination<Question>>() {
            @Override
            public Pagination<Question> call(Pagination<QuestionEntity> questionEntityPagination) {
                return mapper.transformQuestionPagination(questionEntityPagination);
            }
        });
    }

    @Override
    public rx.Observable<Object> deleteAnswer(String questionId) {
        // The checked result is emitted as a plain Object, with no conversion.
        return service.deleteAnswer(questionId).map(new rx.functions.Func1<ResultEntity<Object>, Object>() {
            @Override
            public Object call(ResultEntity<Object> entity) {
                checkResult(entity, false);
                return entity.result;
            }
        });
    }

    @Override
    public rx.Observable<Pagination<QuestionCategory>> getQuestionCategories(int version) {
        // These responses already carry model types, so after checkResult the result is emitted
        // with no mapper step. getQaItems and getSlideAnswers follow the same pattern.
        return service.getQuestionCategories(version).map(new rx.functions.Func1<ResultEntity<Pagination<QuestionCategory>>, Pagination<QuestionCategory>>() {
            @Override
            public Pagination<QuestionCategory> call(ResultEntity<Pagination<QuestionCategory>> entity) {
                checkResult(entity, false);
                return entity.result;
            }
        });
    }

    @Override
    public rx.Observable<Pagination<QaItem>> getQaItems(int page, int count, int version, String type) {
        return service.getQuestionRecommendFlow(page, count, version, type).map(new rx.functions.Func1<ResultEntity<Pagination<QaItem>>, Pagination<QaItem>>() {
            @Override
            public Pagination<QaItem> call(ResultEntity<Pagination<QaItem>> entity) {
                checkResult(entity, false);
                return entity.result;
            }
        });
    }

    @Override
    public rx.Observable<PaginationAnswer> getAnswerDrafts(String questionId, int cursor) {
        // Drafts arrive as the same PaginationAnswerEntity as in getAnswersPage and go through the
        // same transform; cursor is forwarded to getMyAnswers.
        return service.getMyAnswers(questionId, cursor).map(new rx.functions.Func1<ResultEntity<PaginationAnswerEntity>, PaginationAnswerEntity>() {
            @Override
            public PaginationAnswerEntity call(ResultEntity<PaginationAnswerEntity> entity) {
                checkResult(entity, false);
                return entity.result;
            }
        }).map(new rx.functions.Func1<PaginationAnswerEntity, PaginationAnswer>() {
            @Override
            public PaginationAnswer call(PaginationAnswerEntity paginationAnswerEntity) {
                return mapper.transform(paginationAnswerEntity);
            }
        });
    }

    @Override
    public rx.Observable<SlideAnswers> getSlideAnswers(String questionId, int count, int version, int type) {
        return service.getSlideAnswers(questionId, questionId, count, version, type).map(new rx.functions.Func1<ResultEntity<SlideAnswers>, SlideAnswers>() {
            @Override
            public SlideAnswers call(ResultEntity<SlideAnswers> entity) {
                checkResult(entity, false);
                return entity.result;
            }
        });
    }

    @Override
    public rx.Observable<PaginationAnswer> getAnswers(String questionId, int cursor, String userId) {
        // userId goes first in the service call even though it is the last parameter here. Keep
        // the service's argument order when changing this call.
        return service.getUserAnswers(userId, questionId, cursor).map(new rx.functions.Func1<ResultEntity<PaginationAnswerEntity>, PaginationAnswerEntity>() {
            @Override
            public PaginationAnswerEntity call(ResultEntity<PaginationAnswerEntity> entity) {
                checkResult(entity, false);
                return entity.result;
            }
        }).map(new rx.functions.Func1<PaginationAnswerEntity, PaginationAnswer>() {
            @Override
            public PaginationAnswer call(PaginationAnswerEntity paginationAnswerEntity) {
                return mapper.transform(paginationAnswerEntity);
            }
        });
    }

    @Override
    public rx.Observable<Pagination<Answer>> getAnswerList(String userId, int cursor) {
        // The page is built by hand: hasNext and total are copied, and each answer is converted in
        // order with mapper.transform. A null server list gives an empty, non-null list. For
        // example, a page with total 0 and list null becomes an empty list with hasNext copied.
        return service.getMyFavorAnswers(userId, cursor).map(new rx.functions.Func1<ResultEntity<Pagination<AnswerEntity>>, Pagination<Answer>>() {
            @Override
            public Pagination<Answer> call(ResultEntity<Pagination<AnswerEntity>> entity) {
                if (entity.hasResult()) {
                    Pagination<Answer> answerList = new Pagination<>();
                    answerList.hasNext = entity.result.hasNext;
                    answerList.total = entity.result.total;
                    answerList.list = com.google.common.collect.Lists.newArrayList();

                    if (entity.result.list != null) {
                        for (AnswerEntity answerEntity : entity.result.list) {
                            answerList.list.add(mapper.transform(answerEntity));
                        }
                    }
                    return answerList;
                }
                throw new ApiException(entity.code, entity.getErrorMessage());
            }
        });
    }
}
