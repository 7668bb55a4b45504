/*
 * Declares Rx calls for questions and answers: several answer listings with int cursors, answer
 * save and delete, question categories and drafts, single question and answer reads, and QA item
 * and question pages.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PaginationAnswer;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.data.model.QuestionCategory;
import com.netease.meixue.data.model.SlideAnswers;

import rx.Observable;

public interface QaService {

    Observable<PaginationAnswer> getAnswers(String id,
                                     int cursor,
                                     String type);

    /**
     * Emits Object, so the compiler checks nothing about the result item.
     */
    Observable<Object> deleteAnswer(String id);

    Observable<Pagination<Answer>> getAnswerList(String id, int cursor);

    Observable<PaginationAnswer> getAnswersPage(String id,
                                         String userId,
                                         int cursor,
                                         int pageSize);

    /**
     * Takes both a cursor and a page number besides the page size.
     */
    Observable<SlideAnswers> getSlideAnswers(String id,
                                      int cursor,
                                      int page,
                                      int pageSize);

    /**
     * Sends an Answer under the given id and emits a String rather than an Answer.
     */
    Observable<String> saveAnswer(String id, Answer answer);

    Observable<Pagination<QuestionCategory>> getQuestionCategories(int cursor);

    Observable<PaginationAnswer> getAnswerDrafts(String userId, int cursor);

    /**
     * Shares its three String parameters with getAnswer, with includeAuthor passed as a String
     * rather than a boolean.
     */
    Observable<Question> getQuestion(String key,
                              String includeAuthor,
                              String loginUserId);

    Observable<Answer> getAnswer(String id,
                          String includeAuthor,
                          String loginUserId);

    Observable<Pagination<QaItem>> getQaItems(int articleTypeId,
                                       int cursor,
                                       int pageSize,
                                       String questionType);

    Observable<Pagination<Question>> getQuestions(String userId, int cursor);
}
