/*
 * New-question entry with id, title, answerId and two flags on top of the base fields. equals and
 * hashCode use all five of its own fields but ignore type, pvid and abtest. Entries that differ
 * only in those base fields therefore compare equal and hash alike.
 */
package com.netease.meixue.model.quiz;

public class ComposeQaNewQuestion extends ComposeQaBase {

    public String id;

    public String title;

    public String answerId;

    public boolean followed;

    public boolean newFlag;

    public ComposeQaNewQuestion() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a subclass instance never compares equal.
        if (o == null || getClass() != o.getClass()) return false;

        ComposeQaNewQuestion question = (ComposeQaNewQuestion) o;

        if (followed != question.followed) return false;
        if (newFlag != question.newFlag) return false;
        if (id != null ? !id.equals(question.id) : question.id != null) return false;
        if (title != null ? !title.equals(question.title) : question.title != null) return false;
        return answerId != null ? answerId.equals(question.answerId) : question.answerId == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (answerId != null ? answerId.hashCode() : 0);
        result = 31 * result + (followed ? 1 : 0);
        result = 31 * result + (newFlag ? 1 : 0);
        return result;
    }
}
