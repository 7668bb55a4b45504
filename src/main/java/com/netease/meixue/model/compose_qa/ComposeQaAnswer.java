/*
 * Answer entry of the composed Q&A list, compared by value on its own fields.
 */
package com.netease.meixue.model.compose_qa;

import com.netease.meixue.data.model.Question;
import com.netease.meixue.data.model.SocialStat;
import com.netease.meixue.data.model.User;

import java.util.List;

public class ComposeQaAnswer extends ComposeQaBase {

    public String id;
    public String text;
    public List<String> images;
    public User author;
    public boolean praised;
    public Question question;
    public SocialStat socialStat;

    /**
     * Compares praised, then each nullable field, with two nulls counting as equal; the inherited
     * type, abtest and pvid are not compared, so answers that differ only in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance never equals a ComposeQaAnswer.
        if (o == null || getClass() != o.getClass()) return false;

        ComposeQaAnswer that = (ComposeQaAnswer) o;

        if (praised != that.praised) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (images != null ? !images.equals(that.images) : that.images != null) return false;
        if (author != null ? !author.equals(that.author) : that.author != null) return false;
        if (question != null ? !question.equals(that.question) : that.question != null)
            return false;
        return socialStat != null ? socialStat.equals(that.socialStat) : that.socialStat == null;

    }

    /**
     * Combines the same fields as equals with the factor 31; a null field adds 0 and praised adds
     * 1 or 0, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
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
