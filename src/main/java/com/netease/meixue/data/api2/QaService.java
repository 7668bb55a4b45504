package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PaginationAnswer;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.data.model.QuestionCategory;
import com.netease.meixue.data.model.SlideAnswers;

import h.d_2;

/**
 * The answer and question calls page with int cursors.
 */
public interface QaService {

    /**
     * The cursor is an int, and type comes last as a String.
     */
    d_2<PaginationAnswer> getAnswers(String id,
                                     int cursor,
                                     String type);

    /**
     * The response is typed as Object, so using it needs a run-time checked cast.
     */
    d_2<Object> deleteAnswer(String id);

    d_2<Pagination<Answer>> getAnswerList(String id, int cursor);

    /**
     * Compared with getAnswers, this adds userId and pageSize. cursor and pageSize are both ints.
     */
    d_2<PaginationAnswer> getAnswersPage(String id,
                                         String userId,
                                         int cursor,
                                         int pageSize);

    /**
     * cursor, page and pageSize are all ints, so their order is not checked.
     */
    d_2<SlideAnswers> getSlideAnswers(String id,
                                      int cursor,
                                      int page,
                                      int pageSize);

    /**
     * The response is a String, not the saved Answer.
     */
    d_2<String> saveAnswer(String id, Answer answer);

    d_2<Pagination<QuestionCategory>> getQuestionCategories(int cursor);

    d_2<PaginationAnswer> getAnswerDrafts(String userId, int cursor);

    /**
     * This has the same three-String shape as getAnswer. includeAuthor is a String flag.
     */
    d_2<Question> getQuestion(String key,
                              String includeAuthor,
                              String loginUserId);

    d_2<Answer> getAnswer(String id,
                          String includeAuthor,
                          String loginUserId);

    /**
     * articleTypeId, cursor and pageSize are all ints, so any swap among them compiles.
     */
    d_2<Pagination<QaItem>> getQaItems(int articleTypeId,
                                       int cursor,
                                       int pageSize,
                                       String questionType);

    d_2<Pagination<Question>> getQuestions(String userId, int cursor);
}
