/*
 * Answer entry that adds answer fields to the type, pvid and abtest of its base class. equals and
 * hashCode compare all seven fields declared here and ignore the base fields, so two answers that
 * differ only in those are equal.
 */
package com.netease.meixue.model.quiz;

import com.netease.meixue.data.model.Question;
import com.netease.meixue.data.model.SocialStat;
import com.netease.meixue.data.model.User;

import java.util.List;

public class ComposeQaAnswer extends ComposeQaBase {

    public String id;

    public String text;

    public List<String> images;

    public User author;

    public SocialStat socialStat;

    public boolean praised;

    public Question question;

    public ComposeQaAnswer() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain ComposeQaAnswer, which
        // keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        ComposeQaAnswer answer = (ComposeQaAnswer) o;

        if (praised != answer.praised) return false;
        if (id != null ? !id.equals(answer.id) : answer.id != null) return false;
        if (text != null ? !text.equals(answer.text) : answer.text != null) return false;
        if (images != null ? !images.equals(answer.images) : answer.images != null) return false;
        if (author != null ? !author.equals(answer.author) : answer.author != null) return false;
        if (question != null ? !question.equals(answer.question) : answer.question != null) return false;
        return socialStat != null ? socialStat.equals(answer.socialStat)
                : answer.socialStat == null;

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with the usual 31 multiplier, with null hashing
        // to 0. author, question and socialStat depend on their own equals and hashCode.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (author != null ? author.hashCode() : 0);
        result = 31 * result + (praised ? 1 : 0);
        result = 31 * result + (question != null ? question.hashCode() : 0);
        result = 31 * result + (socialStat != null ? socialStat.hashCode() : 0);
        return result;
    }
}
