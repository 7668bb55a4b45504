/*
 * New-question entry compared by value on id, title, answerId, followed and newFlag; the inherited
 * base fields are ignored.
 */
package com.netease.meixue.model.compose_qa;

public class ComposeQaNewQuestion extends ComposeQaBase {

    public String id;
    public String title;
    public String answerId;
    public boolean followed;
    public boolean newFlag;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ComposeQaNewQuestion that = (ComposeQaNewQuestion) o;

        if (followed != that.followed) return false;
        if (newFlag != that.newFlag) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return answerId != null ? answerId.equals(that.answerId) : that.answerId == null;

    }

    /**
     * Uses the same fields as equals in the same order, with null giving 0 and each flag giving 1
     * or 0.
     */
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
