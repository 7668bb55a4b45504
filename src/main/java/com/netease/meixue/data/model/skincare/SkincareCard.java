/*
 * One card in a skincare list, identified by id, image, title and repoId. Equality and hashing are
 * value-based over all four fields and handle nulls, so two separately built cards with the same
 * data compare equal. SkincareItem relies on this when it compares its card lists.
 */
package com.netease.meixue.data.model.skincare;

public class SkincareCard {

    public String id;

    public String imageUrl;

    public String title;

    public String repoId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkincareCard)) return false;

        SkincareCard that = (SkincareCard) o;

        // Each null-safe check treats two nulls as equal and a null against a non-null as unequal,
        // and it returns false at the first field that differs.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null)
            return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        return repoId != null ? repoId.equals(that.repoId) : that.repoId == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold over the same four fields that equals compares, so
        // equal cards always hash alike; a null field adds 0. For example, id "a" with every other
        // field null gives 97, then 3007, 93217 and 2889727.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (repoId != null ? repoId.hashCode() : 0);
        return result;
    }
}
