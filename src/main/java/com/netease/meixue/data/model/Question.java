/*
 * Plain data holder for a question, with public fields and value-based equals and hashCode
 * covering all twenty fields. equals checks the four primitive fields first, then each reference
 * field in turn, passing each comparison to that field's own equals. hashCode folds the same
 * twenty fields in a fixed order. Objects equal under equals get equal hashes, so a Question can
 * serve as a key in a HashMap or HashSet; changing any field while it is stored there breaks
 * lookup.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class Question {
    public String id;
    public String parentId;
    public String title;
    public String description;
    public String imageUrl;
    public String textColor;
    public int answerCount;
    public User author;
    public List<Tag> tags;
    public long createTime;
    public boolean followed;
    public SocialStat socialStat;
    public String pvid;
    public String abtest;
    public boolean answered;
    public ShareInfoMap shareInfoMap;
    public Answer answer;
    public IdNamePair category;
    public ImageMedia image;
    public List<Media> medias;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain Question, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        Question question = (Question) o;

        // The primitives are compared first because they are cheap, so most mismatches are
        // rejected before any nested equals runs.
        if (answerCount != question.answerCount ||
                createTime != question.createTime ||
                followed != question.followed ||
                answered != question.answered) return false;

        // The null-safe pattern treats two nulls as equal and a null against a non-null as
        // different; every reference field below repeats it.
        if (id != null ? !id.equals(question.id) : question.id != null) return false;

        if (parentId != null ? !parentId.equals(question.parentId) : question.parentId != null)
            return false;

        if (title != null ? !title.equals(question.title) : question.title != null) return false;

        if (description != null ? !description.equals(question.description) : question.description != null)
            return false;

        if (imageUrl != null ? !imageUrl.equals(question.imageUrl) : question.imageUrl != null)
            return false;

        if (textColor != null ? !textColor.equals(question.textColor) : question.textColor != null)
            return false;

        if (author != null ? !author.equals(question.author) : question.author != null)
            return false;

        if (tags != null ? !tags.equals(question.tags) : question.tags != null) return false;

        if (socialStat != null ? !socialStat.equals(question.socialStat) : question.socialStat != null)
            return false;

        if (pvid != null ? !pvid.equals(question.pvid) : question.pvid != null) return false;

        if (abtest != null ? !abtest.equals(question.abtest) : question.abtest != null)
            return false;

        if (shareInfoMap != null ? !shareInfoMap.equals(question.shareInfoMap) : question.shareInfoMap != null)
            return false;

        if (answer != null ? !answer.equals(question.answer) : question.answer != null)
            return false;

        if (category != null ? !category.equals(question.category) : question.category != null)
            return false;

        if (image != null ? !image.equals(question.image) : question.image != null)
            return false;

        // The last field's comparison is returned directly, so reaching here means all earlier
        // fields matched.
        return medias != null ? medias.equals(question.medias) : question.medias == null;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 here and in every step below.
        int result = id != null ? id.hashCode() : 0;
        // Each step multiplies by 31 before adding, so field order matters and int overflow simply
        // wraps; for example, an id hash of 1 and a null parentId give 31 * 1 + 0 = 31.
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + answerCount;
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        result = 31 * result + (author != null ? author.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        // A long is folded into an int by XOR-ing its high and low halves; for example, createTime
        // 2^32 + 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (createTime ^ (createTime >>> 32));
        // Booleans count as 1 or 0, the same rule used for answered below.
        result = 31 * result + (followed ? 1 : 0);
        result = 31 * result + (socialStat != null ? socialStat.hashCode() : 0);
        result = 31 * result + (pvid != null ? pvid.hashCode() : 0);
        result = 31 * result + (abtest != null ? abtest.hashCode() : 0);
        result = 31 * result + (answered ? 1 : 0);
        result = 31 * result + (shareInfoMap != null ? shareInfoMap.hashCode() : 0);
        result = 31 * result + (answer != null ? answer.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (medias != null ? medias.hashCode() : 0);
        return result;
    }
}
